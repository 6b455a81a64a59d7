package com.netease.vcloud.video.camera;

import android.graphics.SurfaceTexture;
import android.os.SystemClock;

import com.netease.vcloud.video.VideoLogger;

/*package*/ class TextureFrameTask implements Runnable {

    final ActivityViewBinding capturer;
    final SurfaceTexture texture;

    TextureFrameTask(ActivityViewBinding capturer,SurfaceTexture texture)
    {
        this.capturer = capturer;
        this.texture = texture;
    }

    @Override
    public void run() {
        // After stop, the frame is still consumed with updateTexImage so the texture keeps
        // accepting new frames. Errors from the texture at this point are ignored.
        if (!capturer.running.get()) {
            VideoLogger.e("Camera1Capturer","onTextureFrameAvailable: Camera is stopped");
            try {
                texture.updateTexImage();
            } catch (Exception exe) {
                //swallow this exception
            }
            return;
        }

        // The first frame is reported once, and only if a listener is present. If none is set, the
        // flag stays false.
        if(capturer.listener != null && !capturer.firstFrameReported)
        {
            capturer.listener.onFirstFrameAvailable();
            capturer.firstFrameReported = true;
        }

        // The width and height come from the preview size, and the rotation comes from the
        // camera's mounting orientation.
        capturer.frameSink.onTextureFrameCaptured(
                10,
                texture,
                capturer.previewSize.width,
                capturer.previewSize.height,
                capturer.cameraInfo.orientation,
                capturer.mirror,
                CameraUtils.isFrontFacing(capturer.cameraInfo),
                SystemClock.elapsedRealtime());
    }

}
