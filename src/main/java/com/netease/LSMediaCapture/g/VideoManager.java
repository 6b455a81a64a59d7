/*
 * Owns one camera capture session and the state its listeners share. The constructor creates the
 * CameraController through DecoderFactory with a CaptureEventHandler for status events, then
 * initializes it with a FrameCaptureListener for frames. The frame listener creates the
 * VideoEffect lazily and processes frames only once renderView is assigned. Beauty, whitening and
 * filter values are cached so that settings made before the effect exists are replayed when it is
 * created. updateFrameSize calls configureOutput, which sets the target size and rate and marks a
 * reset, before capture starts.
 */
package com.netease.LSMediaCapture.g;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import com.netease.LSMediaCapture.Logger;
import com.netease.LSMediaCapture.VideoEventListener;
import com.netease.vcloud.video.VideoLog;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.VideoEffectFactory;
import com.netease.vcloud.video.player.CameraController;
import com.netease.vcloud.video.player.DecoderFactory;
import com.netease.vcloud.video.player.FrameRateDecimator;
import com.netease.vcloud.video.render.NeteaseView;

import java.nio.ByteBuffer;

public final class VideoManager {
    Context context;
    boolean frontCamera;
    public boolean frontPreview;
    public boolean dualStream;
    public boolean useFilter;
    public CameraController capturer;
    public int frameWidth;
    public int frameHeight;
    public int targetWidth;
    public int targetHeight;
    public VideoEffect videoEffect;
    /**
     * Latest output of processFrame, written by the frame listener. Index 1 holds the second
     * output, requested for the mirrored preview or the dual stream.
     */
    public VideoEffect.FrameData[] frames;
    public FrameProcessor processor;
    public RawFrameListener rawFrameListener;
    /**
     * These flags pick the stages the preview path applies. A stage whose flag is false is applied
     * on the processor path instead.
     */
    public boolean stageOneEnabled;
    public boolean stageTwoEnabled;
    public boolean stageThreeEnabled;
    public NeteaseView renderView;
    public int rotation;
    public FrameRateDecimator frameLimiter;
    public CaptureThread captureThread;
    public VideoEventListener callback;

    float beautyLevel;
    int whiteningLevel;
    VideoEffect.FilterType filterType;
    private final String tag;
    /**
     * Set on construction, in configureOutput and on a camera switch. While it is set, the frame
     * listener drops two processed frames, counted in skipCount.
     */
    volatile boolean resetPending;
    int skipCount;
    public volatile boolean snapshotRequested;

    public final class CaptureThread extends Thread {

        private int frameIntervalMs = 50;

        public CaptureThread(int fps) {
            super("Background_VideoCaptureThread");
            // fps must be nonzero, because 1000/fps would throw ArithmeticException. For example,
            // 20 fps gives a 50 ms sleep.
            frameIntervalMs = 1000/fps;
        }

        public boolean running = false;

        @Override
        public final void run() {
            // Loops until stopBackgroundThread clears running, handing the latest frames to the
            // processor every frameIntervalMs whether or not a new camera frame has arrived.
            while (running) {
                if (processor != null) {
                    int len = 0;
                    // Here the second frame is chosen by frontCamera and dualStream, not by the
                    // mirror flag the frame listener uses.
                    if (frontCamera && dualStream) {
                        len = processor.process(frames[1].data,frames[1].width,frames[1].height);
                    }else {
                        len = processor.process(frames[0].data,frames[0].width,frames[0].height);
                    }
                    if (len!=0) {
                        if (callback != null) {
                            callback.onProcessResult(len);
                        }
                    }
                }
                SystemClock.sleep(frameIntervalMs);
            }
        }
    }

    static Bitmap toBitmap(VideoEffect.FrameData frame) {
        Object bitmap = null;
        if (frame != null) {
            int x = frame.width;
            int y = frame.height;
            // ARGB_8888 needs four bytes per pixel, so a 640x360 frame gives 921600 bytes. The
            // frame data is converted as YUV420. A null frame yields a null bitmap.
            byte[] buffer = new byte[x * y * 4];
            VideoEffect.TOARGB(frame.data, VideoEffect.DataFormat.YUV420.ordinal(), x, y, buffer);
            bitmap = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
            ((Bitmap)bitmap).copyPixelsFromBuffer(ByteBuffer.wrap(buffer));
        }

        return (Bitmap)bitmap;
    }

    void initEffect(Context context, boolean useFilter) {
        // Runs once. The cached levels and filter type are pushed into the new effect so that
        // earlier setter calls take effect.
        if (this.videoEffect == null) {
            this.videoEffect = VideoEffectFactory.create();
            this.videoEffect.init(context, useFilter, false);
            this.setBeautyLevel(this.beautyLevel);
            this.setWhiteningLevel(this.whiteningLevel);
            this.setFilterType(this.filterType);
            Logger.getInstance().log("VideoManager", "initEffect useFilter: " + useFilter);
        }

    }

    // Applies the stages skipped for the preview, or every stage when only the dual stream is sent.
    void applyStages(VideoEffect.FrameData frame) {
        // dual is true only when the mirrored preview is off and the dual stream is on, which
        // forces all three stages.
        boolean dual = !this.frontPreview && this.dualStream;
        if (!this.stageOneEnabled || dual) {
            this.applyStageOne(frame);
        }

        if (!this.stageTwoEnabled || dual) {
            this.applyStageTwo(frame, !this.stageTwoEnabled);
        }

        if (!this.stageThreeEnabled || dual) {
            this.applyStageThree(frame);
        }

    }

    /**
     * Applies only the enabled stages and passes bool through as stage two's flag.
     */
    void applyStages(VideoEffect.FrameData frame, boolean bool) {
        if (this.stageOneEnabled) {
            this.applyStageOne(frame);
        }

        if (this.stageTwoEnabled) {
            this.applyStageTwo(frame, bool);
        }

        if (this.stageThreeEnabled) {
            this.applyStageThree(frame);
        }

    }

    public VideoManager(Context context, boolean useMeiShen, boolean isFrontCamera) {
        this.tag = "VideoManager";
        this.filterType = VideoEffect.FilterType.none;
        // Starts with a reset pending, so the first two processed frames after capture starts are
        // dropped.
        this.resetPending = true;
        this.skipCount = 0;
        this.snapshotRequested = false;
        this.stageOneEnabled = true;
        this.stageTwoEnabled = true;
        this.stageThreeEnabled = true;
        VideoLog.setLogger(Logger.getInstance());
        this.useFilter = useMeiShen;
        this.frontCamera = isFrontCamera;
        if (this.frontCamera) {
            this.frontPreview = true;
        }

        this.context = context;
        this.frameLimiter = new FrameRateDecimator();
        // The capturer gets its status listener here and its frame listener in initialize. Both
        // listeners hold a reference to this manager.
        this.capturer = (CameraController)DecoderFactory.create(this.frontCamera, new CaptureEventHandler(this), this.useFilter);
        this.capturer.initialize(context, new FrameCaptureListener(this), null);

        Logger.getInstance().log("VideoManager", "init VideoManager  filter: " + useMeiShen + " frontCamera: " + isFrontCamera);
    }

    public final void updateFrameSize(int width, int height, int fps) {
        if (this.capturer != null) {
            // The target size and rate are set and a reset is marked before capture starts at the
            // new size.
            this.configureOutput(width,height,fps);
            this.capturer.startCapture(width, height, fps);
        }

    }

    public final void release() {
        if (this.renderView != null) {
            this.renderView.release();
        }

        if (this.capturer != null) {
            try {
                // stopCapture2 can be interrupted; the exception is printed and release returns
                // normally.
                this.capturer.stopCapture2();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    public final synchronized void setFilterType(VideoEffect.FilterType type) {
        // A null type leaves the cached filterType unchanged but is still passed to an existing
        // effect.
        if (type != null) {
            this.filterType = type;
        }

        // A change reaches the effect only when the effect exists and useFilter is on. The cached
        // value is kept either way for initEffect.
        if (this.videoEffect != null && this.useFilter) {
            this.videoEffect.setFilterType(type);
        }

    }

    public final synchronized void setBeautyLevel(float value) {
        this.beautyLevel = value;
        if (this.videoEffect != null && this.useFilter) {
            this.videoEffect.setBeautyLevel(value);
        }

    }

    public final synchronized void setWhiteningLevel(int value) {
        this.whiteningLevel = value;
        if (this.videoEffect != null && this.useFilter) {
            this.videoEffect.setWhiteningLevel(value);
        }

    }

    public final float getFrameRate() {
        return this.frameLimiter != null ? this.frameLimiter.getMeasuredFrameRate() : 0.0F;
    }


    public final void configureOutput(int width, int height, int fps) {
        this.resetPending = true;
        this.targetWidth = width;
        this.targetHeight = height;
        this.frameLimiter.setTargetFrameRate(fps);
        if (this.renderView != null) {
            this.renderView.setFrameSize(this.targetWidth, this.targetHeight);
        }
    }

    void applyStageOne(VideoEffect.FrameData frame) {
        if (this.videoEffect != null) {
            this.videoEffect.applyStageOne(frame);
        }

    }

    void applyStageTwo(VideoEffect.FrameData frame, boolean flag) {
        if (this.videoEffect != null) {
            this.videoEffect.applyStageTwo(frame,flag);
        }

    }

    void applyStageThree(VideoEffect.FrameData frame) {
        if (this.videoEffect != null) {
            this.videoEffect.applyStageThree(frame);
        }

    }


    public final void stopBackgroundThread() {
        if (this.captureThread != null) {
            try {
                this.captureThread.running = false;
                // Waits at most 3000 ms. captureThread is set to null even if the thread is still
                // running or the wait was interrupted.
                this.captureThread.join(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Logger.getInstance().logError(this.tag, "stopBackgroundThread failed after 3s ", e);
            }

            this.captureThread = null;
            Logger.getInstance().log(this.tag, "stopBackgroundThread");
        }

    }
}
