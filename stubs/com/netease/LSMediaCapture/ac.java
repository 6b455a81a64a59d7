// Stand-in for the NetEase live capture core (lsMediaCapture, under the decompiled short names
// LessonLiveActivity calls). The camera preview runs through the first commit's VideoManager and
// Camera1Capturer into the screen's view, through the effect for the filter it chose; there is no
// encoder and no RTMP push here: starting, pausing and stopping the stream only change its state, and
// each step is reported to the message handler on the main thread and, with the upload log on, written
// to the upload log database.
package com.netease.LSMediaCapture;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.LSMediaCapture.a.SdkParamUtils;
import com.netease.LSMediaCapture.b.UploadLogDatabase;
import com.netease.LSMediaCapture.g.VideoManager;
import com.netease.LSMediaCapture.util.net.NetworkInfo2;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;

public class ac implements VideoEventListener {

    /** Stream content. */
    public enum e {AV, VIDEO, AUDIO}

    /** Output format. */
    public enum a_2 {RTMP}

    /** Video quality. */
    public enum g {LOW, MEDIUM, HIGH}

    /** Builder. */
    public static class c_2 {
        Context context;
        ad handler;
        boolean uploadLog;

        public void a(Context context) {
            this.context = context;
        }

        public void a(ad handler) {
            this.handler = handler;
        }

        public void a(ab.a_2 level) {
        }

        public void a(boolean uploadLog) {
            this.uploadLog = uploadLog;
        }
    }

    /** Stream parameters. */
    public static class b_2 {
        e streamType = e.AV;
        a_2 format = a_2.RTMP;
        String recordPath;

        public void a(e streamType) {
            this.streamType = streamType;
        }

        public void a(a_2 format) {
            this.format = format;
        }

        public void a(String recordPath) {
            this.recordPath = recordPath;
        }

        public e a() {
            return streamType;
        }
    }

    private static final String TAG = "lsMediaCapture";
    /** Preview width and height for each quality, LOW to HIGH. */
    private static final int[][] PREVIEW_SIZES = {{320, 240}, {640, 480}, {1280, 720}};
    private static final int PREVIEW_FPS = 20;

    private final Context context;
    private final ad handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final NetworkInfo2 networkInfo;
    private UploadLogDatabase logDatabase;
    VideoManager videoManager;
    private NeteaseView view;
    private boolean frontCamera = true;
    private VideoEffect.FilterType filterType = VideoEffect.FilterType.none;
    private g quality = g.MEDIUM;
    private String url;
    private boolean streaming;

    public ac(c_2 builder) {
        context = builder.context;
        handler = builder.handler;
        networkInfo = new NetworkInfo2(context);
        if (builder.uploadLog) {
            logDatabase = new UploadLogDatabase();
            logDatabase.open(context);
        }
    }

    /** Sets what the camera preview started by a(b_2, String) shows in, and how. */
    public void a(NeteaseView view, boolean frontCamera, VideoEffect.FilterType filterType, g quality) {
        this.view = view;
        this.frontCamera = frontCamera;
        this.filterType = filterType;
        this.quality = quality;
    }

    /**
     * Checks the push url and starts the camera preview unless the stream is audio only. A filter
     * other than none turns the effect on, which takes the camera frames through a texture.
     */
    public boolean a(b_2 para, String pushUrl) {
        if (TextUtils.isEmpty(pushUrl)) {
            report(42, null);
            return false;
        }
        if (!pushUrl.startsWith("rtmp://")) {
            report(41, pushUrl);
            return false;
        }
        url = pushUrl;
        Logger.getInstance().info(TAG, "init " + SdkParamUtils.buildCommonParams(networkInfo.getNetworkKey(), url));
        if (para.a() != e.AUDIO && videoManager == null) {
            try {
                videoManager = new VideoManager(context, filterType != VideoEffect.FilterType.none, frontCamera);
                videoManager.callback = this;
                videoManager.renderView = view;
                videoManager.setFilterType(filterType);
                int[] size = PREVIEW_SIZES[quality.ordinal()];
                videoManager.updateFrameSize(size[0], size[1], PREVIEW_FPS);
            } catch (RuntimeException ex) {
                videoManager = null;
                report(7, ex.getMessage());
            }
        }
        return true;
    }

    /** Starts the stream. */
    public void e() {
        if (url == null) {
            report(3, "not initialized");
            return;
        }
        streaming = true;
        report(24, url);
    }

    /** Stops the stream. */
    public void f() {
        if (streaming) {
            streaming = false;
            report(25, url);
        }
    }

    /** Pauses the video; with no push here this is only logged. */
    public void h() {
        Logger.getInstance().info(TAG, "pause video " + url);
    }

    /** Pauses the audio; with no push here this is only logged. */
    public void j() {
        Logger.getInstance().info(TAG, "pause audio " + url);
    }

    /** Resumes the video; with no push here this is only logged. */
    public void q() {
        Logger.getInstance().info(TAG, "resume video " + url);
    }

    /** Resumes the audio; with no push here this is only logged. */
    public void s() {
        Logger.getInstance().info(TAG, "resume audio " + url);
    }

    /** Follows a screen rotation. */
    public void y() {
        if (videoManager != null) {
            videoManager.capturer.setRotation();
        }
    }

    /** Stops the camera preview. */
    public void b() {
        if (videoManager != null) {
            videoManager.release();
            report(26, null);
        }
    }

    /** Releases the camera thread. */
    public void c() {
        if (videoManager != null) {
            videoManager.capturer.dispose();
            videoManager = null;
        }
    }

    /** Releases the core. */
    public void a(boolean release) {
        streaming = false;
        if (logDatabase != null) {
            logDatabase.close();
            logDatabase = null;
        }
    }

    @Override
    public void onFirstFrameAvailable() {
        report(23, null);
    }

    @Override
    public void onCaptureInfo() {
        report(7, null);
    }

    @Override
    public void onCameraSwitched(boolean isFrontCamera) {
    }

    @Override
    public void onSnapshot(Bitmap bitmap) {
    }

    @Override
    public void onProcessResult(int length) {
    }

    private void report(final int what, final Object param) {
        if (logDatabase != null) {
            ContentValues row = new ContentValues();
            row.put("sdkInfo", SdkParamUtils.buildCommonParams(networkInfo.getNetworkKey(), url).toString());
            row.put("sdkLog", what + " " + param);
            row.put("createTime", String.valueOf(System.currentTimeMillis()));
            logDatabase.database.insert("upload_log", null, row);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.a(what, param);
            }
        });
    }
}
