// Stand-in for the Polyv player listener IPolyvOnPreparedListener2: playback is ready.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
