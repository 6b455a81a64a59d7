/*
 * Delivers one camera texture frame from the capturer to its frame observer. A stopped capturer
 * only drops the frame; otherwise the first delivered frame also fires the start event once.
 */
package com.netease.vcloud.video.camera;

import android.graphics.SurfaceTexture;
import android.os.SystemClock;

import com.netease.vcloud.video.VideoLogger;

/*package*/ class TextureFrameTask implements Runnable {

    final Camera1Capturer capturer;
    final SurfaceTexture texture;

    TextureFrameTask(Camera1Capturer capturer,SurfaceTexture texture)
    {
        this.capturer = capturer;
        this.texture = texture;
    }

    @Override
    public void run() {
        if (!capturer.started.get()) {
            VideoLogger.e("Camera1Capturer","onTextureFrameAvailable: Camera is stopped");
            try {
                // Latches the pending image so it is consumed and discarded; errors are ignored
                // since the camera is already stopped.
                texture.updateTexImage();
            } catch (Exception exe) {
                //swallow this exception
            }
            return;
        }

        // The flag is set only when a listener exists, so onStart fires on the first frame after a
        // listener appears.
        if(capturer.events != null && !capturer.firstFrameNotified)
        {
            capturer.events.onStart();
            capturer.firstFrameNotified = true;
        }

        // The timestamp is elapsedRealtime milliseconds times 1000, i.e. microseconds: 5000 ms
        // gives 5,000,000.
        capturer.frameObserver.onTexture(
                10,
                texture,
                capturer.captureFormat.width,
                capturer.captureFormat.height,
                capturer.cameraInfo.orientation,
                capturer.displayOrientation,
                CameraUtils.isFrontFacing(capturer.cameraInfo),
                SystemClock.elapsedRealtime() * 1000);
    }

}
