/*
 * Camera-thread task for a switch request: moves to the next camera, starts an autofocus pass,
 * clears switchPending so later switches are accepted, then reports whether the camera now in use
 * faces front. If capture had stopped, the flag is still cleared and onReady still fires.
 */
package com.netease.vcloud.video.camera;

import com.netease.vcloud.video.player.CameraController;

class SwitchCameraTask implements Runnable {
    final Camera1Capturer capturer;
    final CameraController.StateCallback callback;

    SwitchCameraTask(Camera1Capturer _capturer, CameraController.StateCallback _callback) {
        capturer = _capturer;
        callback = _callback;
    }

    @Override
    public void run() {
        capturer.switchCameraOnCameraThread();
        capturer.release();
        synchronized (capturer.switchLock) {
            capturer.switchPending = false;
        }
        if (callback != null) {
            callback.onReady(CameraUtils.isFrontFacing(capturer.cameraInfo));
        }
    }
}
