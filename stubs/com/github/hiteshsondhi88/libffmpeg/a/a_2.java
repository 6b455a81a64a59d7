// Thin short-name type for FFmpeg-Android's FFmpegCommandAlreadyRunningException (served by
// com.writingminds:FFmpegAndroid 0.3.2).
package com.github.hiteshsondhi88.libffmpeg.a;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

public class a_2 extends FFmpegCommandAlreadyRunningException {
    public a_2(String message) {
        super(message);
    }
}
