package com.selviro.brocast.module.mine.videorecord.ffmpeg;

/**
 * Callbacks for the device check.
 */
public interface FfmpegCompatibilityListener {
    void onError(String error);
    void onSuccess();
}
