package com.selviro.brocast.module.settings;

import com.netease.LSMediaCapture.ac;
import com.netease.vcloud.video.effect.VideoEffect;

/**
 * 直播推流参数：音视频同推、RTMP、前置摄像头、16:9、高清、无滤镜、不本地录制、上传日志
 */
public class LiveSettings {

    private final boolean uploadLog = true;
    private final ac.e streamType = ac.e.AV;
    private final ac.a_2 formatType = ac.a_2.RTMP;
    private final String recordPath = "";
    private final boolean frontCamera = true;
    private final boolean scale_16x9 = true;
    private final ac.g videoQuality = ac.g.HIGH;
    private final VideoEffect.FilterType filterType = VideoEffect.FilterType.none;

    public boolean isUploadLog() {
        return uploadLog;
    }

    public ac.e getStreamType() {
        return streamType;
    }

    public ac.a_2 getFormatType() {
        return formatType;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isScale_16x9() {
        return scale_16x9;
    }

    public ac.g getVideoQuality() {
        return videoQuality;
    }

    public VideoEffect.FilterType getFilterType() {
        return filterType;
    }
}
