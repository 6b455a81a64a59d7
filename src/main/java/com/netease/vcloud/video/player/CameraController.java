/*
 * Extends the Decoder capture lifecycle with camera controls such as zoom, exposure, flash,
 * mirroring, rotation and tap-to-focus. It also declares callback types for state messages,
 * capture status and focus results.
 */
package com.netease.vcloud.video.player;

import android.graphics.Rect;

public interface CameraController extends Decoder {

    interface StateCallback {
        public void onMessage(String msg);
        public void onReady(boolean rotated);
    }

    interface StatusListener {
        public void onStart();
        public void onProgress(int timeMS);
        public void onInfo(String info);
        public void onFail(String msg);
        public void onStop();
    }

    /**
     * Receives the screen-pixel square around the tapped point when autofocus succeeds, or null
     * when it fails.
     */
    interface FocusCallback {
        public void onFocusResult(Rect areaRect);
    }

    void release();

    void focusAt(float x, float y, int focusSize);

    void setZoom(int level);

    void setFocusCallback(FocusCallback callback);

    void setStateListener(StateCallback callback);

    void setMirror(boolean needCapture);

    int getZoom();

    int getCameraSize(boolean wide);

    void setRotation();

    int getMaxZoom();

    void setExposure(int compensation);

    int getFlashMode();

    int getFps();

    int getRotation();
}
