/*
 * Builds the Camera1Capturer implementation of Decoder for the given facing, status listener and
 * orientation.
 */
package com.netease.vcloud.video.player;

import com.netease.vcloud.video.camera.Camera1Capturer;

public class DecoderFactory {

    public static Decoder create(boolean front, CameraController.StatusListener listener, boolean landScape) {
        return new Camera1Capturer(front, listener, landScape);
    }
}
