/*
 * Camera-thread task for stopCapture2: fully stops and releases the camera, then counts down the
 * latch the caller is waiting on.
 */
package com.netease.vcloud.video.camera;

import java.util.concurrent.CountDownLatch;

class StopCaptureTask implements Runnable {
    final Camera1Capturer capturer;
    final CountDownLatch latch;

    StopCaptureTask(Camera1Capturer _capturer, CountDownLatch _latch) {
        capturer = _capturer;
        latch = _latch;
    }

    @Override
    public void run() {
        capturer.stopCaptureOnCameraThread(true /* stopAndWait */);
        latch.countDown();
    }
}
