/*
 * Callback that draws a frame given by texture id, size and rotation.
 */
package com.netease.LSMediaCapture.g;

public interface DrawListener {
    public void drawFrame(int textureId, int width, int height, int rotation);
}
