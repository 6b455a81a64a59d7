package com.netease.vcloud.video.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.SurfaceView;

/**
 * Capture source lifecycle: init, configure, then frames go to the FrameListener until stop.
 */
public interface Decoder {

    /**
     * Default buffer queue length used when no size is given through setBufferSize.
     */
    int DEFAULT_QUEUE_SIZE = 10;

    /**
     * Initializes the capture device.
     * @param context
     * @param listener - receives the captured frames
     * @param dummySurface
     */
    void init(Context context, FrameListener listener, SurfaceView dummySurface);

    /**
     * Configures the device with a width, height and format.
     *
     * @param width
     * @param height
     * @param format
     */
    void configure(int width, int height, int format);

    /**
     * Sets the producer and consumer queue lengths and the byte size of each buffer.
     */
    void setBufferSize(int producerQueueSize, int consumerQueueSize, int size);

    /**
     * Returns the surface texture.
     *
     * @return
     */
    SurfaceTexture getSurfaceTexture();

    /**
     * @throws InterruptedException
     */
    void await() throws InterruptedException;

    void stop();

}
