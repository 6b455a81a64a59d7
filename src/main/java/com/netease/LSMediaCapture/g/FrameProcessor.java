/*
 * Consumer of processed frame bytes; a nonzero result is reported as onProcessResult.
 */
package com.netease.LSMediaCapture.g;

public interface FrameProcessor {
    public int process(byte[] data, int width, int height);
}
