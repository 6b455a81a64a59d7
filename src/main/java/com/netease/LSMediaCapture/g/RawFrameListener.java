/*
 * Receives camera buffers before effect processing, with their width and height.
 */
package com.netease.LSMediaCapture.g;

public interface RawFrameListener {
    public void onRawFrame(byte[] data, int width, int height);
}
