// Stand-in for the NetEase live SDK's video event callback: what VideoManager reports to the capture core.
package com.netease.LSMediaCapture;

import android.graphics.Bitmap;

public interface VideoEventListener {
    void onCameraSwitched(boolean isFrontCamera);

    void onFirstFrameAvailable();

    void onCaptureInfo();

    void onSnapshot(Bitmap bitmap);

    void onProcessResult(int length);
}
