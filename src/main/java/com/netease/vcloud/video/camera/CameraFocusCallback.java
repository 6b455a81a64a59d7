/*
 * Autofocus callback passed to the camera's autoFocus calls; it logs only failed attempts and does
 * nothing on success.
 */
package com.netease.vcloud.video.camera;

import android.hardware.Camera;

import com.netease.vcloud.video.VideoLogger;

/*package*/ class CameraFocusCallback implements Camera.AutoFocusCallback {

    final Camera1Capturer capturer;

    CameraFocusCallback(Camera1Capturer capturer)
    {
        this.capturer = capturer;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if(!success) {
            VideoLogger.d("Camera1Capturer", "Camera focusCallBack success false");
        }
    }
}
