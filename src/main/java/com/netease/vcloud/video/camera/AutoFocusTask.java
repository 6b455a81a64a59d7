/*
 * Shake listener that asks the capturer's camera to autofocus, reporting the result to the
 * capturer's focus callback; any failure is logged, never thrown.
 */
package com.netease.vcloud.video.camera;

import com.netease.vcloud.video.VideoLogger;

/*package*/ class AutoFocusTask implements ShakeDetector.ShakeListener {

    final Camera1Capturer capturer;

    AutoFocusTask(Camera1Capturer capturer)
    {
        this.capturer = capturer;
    }

    @Override
    public void onShake() {
        try {
            capturer.camera.autoFocus(capturer.autoFocusCallback);
        } catch (Exception e) {
            VideoLogger.logException("Camera1Capturer", "Set Camera Focus fail", e);
        }
    }

}
