/*
 * Passes CameraController status events on to the VideoManager callback when one is set. The
 * first-frame start event and info events are forwarded, but the info text is not. Fail, progress
 * and stop events are ignored.
 */
package com.netease.LSMediaCapture.g;

import com.netease.LSMediaCapture.Logger;
import com.netease.vcloud.video.player.CameraController;

final class CaptureEventHandler implements CameraController.StatusListener {

    final VideoManager manager;
    CaptureEventHandler(VideoManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStart() {
        Logger.getInstance().log("VideoManager", "VideoCapturer onFirstFrameAvailable");
        if (this.manager.callback != null) {
            this.manager.callback.onFirstFrameAvailable();
        }
    }

    @Override
    public final void onInfo(String message) {
        if (manager.callback != null) {
            manager.callback.onCaptureInfo();
        }
    }

    @Override
    public final void onFail(String message) {
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onStop() {
    }
}
