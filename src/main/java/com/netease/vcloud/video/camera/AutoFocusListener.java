/*
 * Receives the camera's autofocus result, logs it with the owner's last focusRect, and passes that
 * rect to the owner's callback on success or null on failure.
 */
package com.netease.vcloud.video.camera;

import android.hardware.Camera;

import com.netease.vcloud.video.VideoLog;

class AutoFocusListener implements Camera.AutoFocusCallback {

    final AreaFocus owner;

    AutoFocusListener(AreaFocus owner) {
        this.owner = owner;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        VideoLog.log(owner.TAG, "Camera AreaFocus success:"+ success+" Rect: "
                + owner.focusRect
        );
        if (owner.callback != null) {
            owner.callback.onFocusResult(success ? owner.focusRect : null);
        }
    }
}
