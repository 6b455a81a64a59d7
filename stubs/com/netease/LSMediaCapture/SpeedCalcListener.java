// Stand-in for the NetEase live SDK's speed test callback: 44 (done, with a summary) or 45 (failed).
package com.netease.LSMediaCapture;

public interface SpeedCalcListener {
    void onEvent(int code, Object info);
}
