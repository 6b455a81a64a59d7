/*
 * Receives the progress, failure and success messages of one command run.
 */
package com.selviro.brocast.module.mine.videorecord.ffmpeg;

public interface FfmpegCommandListener {
    void onProgress(String message);
    void onFailure(String error);
    void onSuccess(String message);
}
