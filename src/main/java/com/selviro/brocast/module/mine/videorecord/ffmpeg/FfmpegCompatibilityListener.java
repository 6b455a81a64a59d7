package com.selviro.brocast.module.mine.videorecord.ffmpeg;

/**
 * Callbacks for the device check; success is not reported.
 */
public interface FfmpegCompatibilityListener {
    void onError(String error);
    void onUnsupported();
}
