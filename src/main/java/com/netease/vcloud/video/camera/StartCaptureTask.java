/*
 * Camera-thread task for startCapture: resets the open retry counter to zero, then opens and
 * configures the camera at the requested size and fps.
 */
package com.netease.vcloud.video.camera;

class StartCaptureTask implements Runnable {
    final Camera1Capturer capturer;
    final int width, height, fps;

    StartCaptureTask(Camera1Capturer _capturer, int _width, int _height, int _fps) {
        capturer = _capturer;
        width = _width;
        height = _height;
        fps = _fps;
    }

    @Override
    public void run() {
        capturer.openRetryCount = 0;
        capturer.startCaptureOnCameraThread(width, height, fps);
    }
}
