package com.netease.vcloud.video.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.SurfaceView;

/**
 * Capture source lifecycle: initialize, startCapture, then frames go to the FrameListener until
 * stopCapture2.
 */
public interface Decoder {

    /**
     * Default buffer queue length.
     */
    int DEFAULT_QUEUE_SIZE = 10;

    /**
     * Initializes the capture device.
     * @param context
     * @param listener - receives the captured frames
     * @param dummySurface
     */
    void initialize(Context context, FrameListener listener, SurfaceView dummySurface);

    /**
     * Starts capture at a width, height and frame rate.
     *
     * @param width
     * @param height
     * @param fps
     */
    void startCapture(int width, int height, int fps);

    /**
     * Restarts the preview at a new size and frame rate.
     */
    void postPreview(int width, int height, int fps);

    /**
     * Returns the surface texture.
     *
     * @return
     */
    SurfaceTexture getSurfaceTexture();

    /**
     * @throws InterruptedException
     */
    void stopCapture2() throws InterruptedException;

    void dispose();

}
