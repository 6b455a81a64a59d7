/*
 * Applies the outcome of a camera switch to the shared VideoManager state and tells its callback.
 * Success and error both set resetPending, so the frame listener drops the next two processed
 * frames in either case.
 */
package com.netease.LSMediaCapture.g;

import com.netease.LSMediaCapture.Logger;
import com.netease.vcloud.video.player.CameraController;

public final class CameraSwitchListener implements CameraController.StateCallback {

    final VideoManager manager;

    public CameraSwitchListener(VideoManager manager) {
        this.manager = manager;
    }

    @Override public final void onReady(boolean isFrontCamera) {
        // This class only turns frontPreview on and never clears it, so switching back to the rear
        // camera leaves the mirrored preview setting on.
        manager.frontCamera = isFrontCamera;
        if (isFrontCamera) {
            manager.frontPreview = true;
        }

        manager.resetPending = true;
        if (manager.callback != null) {
            manager.callback.onCameraSwitched(isFrontCamera);
        }

        Logger.getInstance().log("VideoManager", "switchCamera done isFrontCamera: " + isFrontCamera);
    }

    @Override public final void onMessage(String message) {
        Logger.getInstance().log("VideoManager", "switchCamera error: " + message);
        manager.resetPending = true;
    }
}
