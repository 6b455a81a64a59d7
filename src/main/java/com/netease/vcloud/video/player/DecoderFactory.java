package com.netease.vcloud.video.player;

import com.netease.vcloud.video.player.camera.CameraDecoder;

public class DecoderFactory {

    /**
     * Always returns a CameraDecoder; the listener receives start, progress and failure events.
     */
    public static Decoder create(boolean front, CameraController.StatusListener listener, boolean landScape) {
        return new CameraDecoder(front, listener, landScape);
    }
}
