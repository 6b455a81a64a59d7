/*
 * Delayed camera-thread task that repeats the open after Camera.open failed; unlike
 * StartCaptureTask, it leaves openRetryCount as is, so the retry limit holds.
 */
package com.netease.vcloud.video.camera;

class RetryCaptureTask implements Runnable {
    final Camera1Capturer capturer;
    final int width, height, fps;

    RetryCaptureTask(Camera1Capturer _capturer, int _width, int _height, int _fps) {
        capturer = _capturer;
        width = _width;
        height = _height;
        fps = _fps;
    }

    @Override
    public void run() {
        capturer.startCaptureOnCameraThread(width, height, fps);
    }
}
