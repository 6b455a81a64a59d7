/*
 * Camera-thread task behind postPreview: reapplies preview size and fps to the open camera, and
 * does nothing when the chosen format is unchanged.
 */
package com.netease.vcloud.video.camera;

class PreviewStartTask implements Runnable {
    final Camera1Capturer capturer;
    final int width, height, fps;

    PreviewStartTask(Camera1Capturer _capturer, int _width, int _height, int _fps) {
        capturer = _capturer;
        width = _width;
        height = _height;
        fps = _fps;
    }

    @Override
    public void run() {
        capturer.startPreviewOnCameraThread(width, height, fps);
    }
}
