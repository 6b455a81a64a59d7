// Thin short-name type for FFmpeg-Android's FFmpegNotSupportedException (served by
// com.writingminds:FFmpegAndroid 0.3.2).
package com.github.hiteshsondhi88.libffmpeg.a;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

public class b_2 extends FFmpegNotSupportedException {
    public b_2(String message) {
        super(message);
    }
}
