/*
 * Camera error callback that turns the error code into a message, naming a dead camera server
 * specially, logs it and forwards it to the capturer's event listener when one is set.
 */
package com.netease.vcloud.video.camera;

import android.hardware.Camera;

import com.netease.vcloud.video.VideoLogger;

/*package*/ class CameraErrorCallback implements Camera.ErrorCallback {

    final Camera1Capturer capturer;

    CameraErrorCallback(Camera1Capturer capturer)
    {
        this.capturer = capturer;
    }

    @Override
    public void onError(int error, Camera camera) {
        String errorMessage;
        if (error == Camera.CAMERA_ERROR_SERVER_DIED) {
            errorMessage = "Camera server died!";
        } else {
            errorMessage = "Camera error: " + error;
        }
        VideoLogger.e("Camera1Capturer", errorMessage);
        if (capturer.events != null) {
            capturer.events.onInfo(errorMessage);
        }
    }

}
