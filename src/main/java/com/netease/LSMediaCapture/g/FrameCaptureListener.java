/*
 * Receives camera frames, either as byte buffers in onFrame or as a texture with its
 * SurfaceTexture in onTexture, and runs both through the same pipeline on the shared VideoManager.
 * Each frame is counted in the rate limiter and skipped if the limiter says to drop it or no
 * render view is set. VideoEffect.processFrame then yields one or two output frames, and the
 * result is dropped while a reset is pending. Otherwise any requested snapshot is delivered,
 * effect stages are applied, the frame is drawn and an optional FrameProcessor is fed. The mirror
 * flag together with frontPreview and dualStream decides which output goes where.
 */
package com.netease.LSMediaCapture.g;

import android.graphics.SurfaceTexture;

import com.netease.LSMediaCapture.Logger;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.player.FrameListener;
import com.netease.vcloud.video.player.VideoFormat;

final class FrameCaptureListener implements FrameListener {

    final VideoManager manager;

    FrameCaptureListener(VideoManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStart() {
        Logger.getInstance().log("VideoManager", "VideoCapturer onCapturerStopped : ");
    }

    @Override
    public final void onFrame(int numSamples, byte[] frame, VideoFormat format, int orientation, int width, boolean mirror, long time) {
        VideoEffect.DataFormat srcFormat = VideoEffect.DataFormat.NV21;
        this.manager.frameWidth = format.width;
        this.manager.frameHeight = format.height;
        // Every arriving frame is counted, including ones dropped below, so the limiter's count
        // covers the full camera input.
        this.manager.frameLimiter.onFrame();
        if (!this.manager.frameLimiter.shouldDropFrame() && this.manager.renderView != null) {
            // The effect is created lazily on the first kept frame. Later calls do nothing because
            // videoEffect is no longer null.
            this.manager.initEffect(this.manager.context, this.manager.useFilter);

            if (this.manager.rawFrameListener != null) {
                this.manager.rawFrameListener.onRawFrame(frame, this.manager.frameWidth, this.manager.frameHeight);
            }

            boolean dual = false;
            // A second output frame is asked for only when the input is mirrored and that output
            // is used, either for the mirrored preview or for the dual stream.
            if (mirror && ((this.manager.frontPreview) || (this.manager.dualStream))) {
                dual = true;
            }

            // With the filter on, the NV21 buffer is first converted to RGBA, and processFrame is
            // told its input is RGBA.
            if (this.manager.useFilter) {
                byte[] filterFrame = this.manager.videoEffect.convertToRgba(srcFormat, frame, this.manager.frameWidth, this.manager.frameHeight);
                this.manager.frames = this.manager.videoEffect.processFrame(filterFrame, VideoEffect.DataFormat.RGBA, this.manager.frameWidth, this.manager.frameHeight, orientation, width, this.manager.targetWidth, this.manager.targetHeight, dual, false);
            } else {
                this.manager.frames = this.manager.videoEffect.processFrame(frame, srcFormat, this.manager.frameWidth, this.manager.frameHeight, orientation, width, this.manager.targetWidth, this.manager.targetHeight, dual, false);
            }

            if (this.manager.frames != null) {
                // frames right after a reset are dropped
                if (this.manager.resetPending) {
                    // While a reset is pending, exactly two processed frames are discarded. The
                    // first finds skipCount at 0, raises it to 1 and returns. The second finds 1,
                    // resets skipCount, clears resetPending and returns. The third frame goes
                    // through.
                    if (this.manager.skipCount <= 0) {
                        ++this.manager.skipCount;
                    } else {
                        this.manager.skipCount = 0;
                        this.manager.resetPending = false;
                    }

                    return;
                }

                // The snapshot is taken before any stage is applied. It uses the same frame index
                // the processor path picks, and the flag is cleared after one delivery.
                if (this.manager.snapshotRequested) {
                    if (mirror && this.manager.dualStream) {
                        this.manager.callback.onSnapshot(VideoManager.toBitmap(this.manager.frames[1]));
                    } else {
                        this.manager.callback.onSnapshot(VideoManager.toBitmap(this.manager.frames[0]));
                    }

                    this.manager.snapshotRequested = false;
                }

                // frames[0] gets the enabled stages, with stageTwoEnabled as stage two's flag.
                // Only for mirrored input with frontPreview is frames[1] drawn instead, and it
                // gets stage two's flag inverted.
                this.manager.applyStages(this.manager.frames[0], this.manager.stageTwoEnabled);
                if (mirror && (this.manager.frontPreview)) {
                    this.manager.applyStages(this.manager.frames[1], !this.manager.stageTwoEnabled);
                    this.manager.renderView.drawFrame(this.manager.frames[1].data, this.manager.frames[1].width, this.manager.frames[1].height);
                } else {
                    this.manager.renderView.drawFrame(this.manager.frames[0].data, this.manager.frames[0].width, this.manager.frames[0].height);
                }

                // The one-argument applyStages first adds the stages the preview path skipped, on
                // the frame picked by mirror and dualStream. A nonzero result from the processor
                // is reported to the callback.
                if (this.manager.processor != null) {
                    int len = 0;
                    if (mirror && this.manager.dualStream) {
                        this.manager.applyStages(this.manager.frames[1]);
                        len = this.manager.processor.process(this.manager.frames[1].data,this.manager.frames[1].width,this.manager.frames[1].height);
                    }else {
                        this.manager.applyStages(this.manager.frames[0]);
                        len = this.manager.processor.process(this.manager.frames[0].data,this.manager.frames[0].width,this.manager.frames[0].height);
                    }
                    if (len!=0) {
                        if (this.manager.callback != null) {
                            this.manager.callback.onProcessResult(len);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onTexture(int texId, SurfaceTexture st, int format, int frame, int orientation, int width, boolean mirror, long time) {
        this.manager.initEffect(this.manager.context, this.manager.useFilter);
        // Here the parameters format and frame carry the source width and height.
        this.manager.frameWidth = format;
        this.manager.frameHeight = frame;
        this.manager.frameLimiter.onFrame();
        // The texture is latched on every callback, even for frames dropped below, so texId holds
        // the current camera image when readTexture runs.
        st.updateTexImage();
        if (!this.manager.frameLimiter.shouldDropFrame() && this.manager.renderView != null) {
            int srcW = format;
            int srcH = frame;
            // When the source has the target's aspect ratio but a different width, the texture is
            // read at the target size. For example, a 1280x720 source with a 640x360 target gives
            // equal ratios, so 640x360 is read. Otherwise the source size is kept.
            if (format != this.manager.targetWidth && 1.0F * this.manager.targetWidth / this.manager.targetHeight == format * 1.0F / frame) {
                srcW = this.manager.targetWidth;
                srcH = this.manager.targetHeight;
            }

            boolean dual = false;
            if (mirror && ((this.manager.frontPreview) || (this.manager.dualStream))) {
                dual = true;
            }

            // readTexture returns RGBA bytes, so this path hands processFrame RGBA whatever
            // useFilter is.
            byte[] rgbaFrame = this.manager.videoEffect.readTexture(texId, srcW, srcH);
            this.manager.frames = this.manager.videoEffect.processFrame((byte[])rgbaFrame, VideoEffect.DataFormat.RGBA, srcW, srcH, orientation, width, this.manager.targetWidth, this.manager.targetHeight, dual, false);
            if (this.manager.frames != null) {
                // frames right after a reset are dropped
                if (this.manager.resetPending) {
                    // The same two-frame drop after a reset as in onFrame.
                    if (this.manager.skipCount <= 0) {
                        ++this.manager.skipCount;
                    } else {
                        this.manager.skipCount = 0;
                        this.manager.resetPending = false;
                    }

                    return;
                }

                if (this.manager.snapshotRequested) {
                    if (mirror && this.manager.dualStream) {
                        this.manager.callback.onSnapshot(VideoManager.toBitmap(this.manager.frames[1]));
                    } else {
                        this.manager.callback.onSnapshot(VideoManager.toBitmap(this.manager.frames[0]));
                    }

                    this.manager.snapshotRequested = false;
                }

                this.manager.applyStages(this.manager.frames[0], this.manager.stageTwoEnabled);
                if (mirror && (this.manager.frontPreview)) {
                    this.manager.applyStages(this.manager.frames[1], !this.manager.stageTwoEnabled);
                    this.manager.renderView.drawFrame(this.manager.frames[1].data, this.manager.frames[1].width, this.manager.frames[1].height);
                } else {
                    this.manager.renderView.drawFrame(this.manager.frames[0].data, this.manager.frames[0].width, this.manager.frames[0].height);
                }

                if (this.manager.processor != null) {
                    int len = 0;
                    if (mirror && this.manager.dualStream) {
                        this.manager.applyStages(this.manager.frames[1]);
                        len = this.manager.processor.process(this.manager.frames[1].data,this.manager.frames[1].width,this.manager.frames[1].height);
                    }else {
                        this.manager.applyStages(this.manager.frames[0]);
                        len = this.manager.processor.process(this.manager.frames[0].data,this.manager.frames[0].width,this.manager.frames[0].height);
                    }
                    if (len!=0) {
                        if (this.manager.callback != null) {
                            this.manager.callback.onProcessResult(len);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int rotation) {
    }

    @Override
    public final void onStart(boolean bool) {
        Logger.getInstance().log("VideoManager", "VideoCapturer onCapturerStarted : " + bool);
    }
}
