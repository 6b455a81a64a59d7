/*
 * Callbacks a capture source invokes for start notices, size changes and each frame. A frame
 * arrives either as GL textures or as a byte buffer with its VideoFormat.
 */
package com.netease.vcloud.video.player;

import android.graphics.SurfaceTexture;

public interface FrameListener {

    void onStart();

    void onSizeChanged(int width, int height, int scale);

    void onTexture(int fboTexture, SurfaceTexture oesTexture, int width, int height, int scale, int rotation, boolean mirror, long startTimeUs);

    void onFrame(int id, byte[] frame, VideoFormat format, int width, int height, boolean mirror, long startTimeUs);

    void onStart(boolean success);
}
