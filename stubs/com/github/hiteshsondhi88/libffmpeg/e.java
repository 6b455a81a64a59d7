// Thin short-name type for FFmpeg-Android's execute callback (served by
// com.writingminds:FFmpegAndroid 0.3.2): a() start, a(text) progress, b(text) success, c(text)
// failure, b() finish.
package com.github.hiteshsondhi88.libffmpeg;

public abstract class e implements FFmpegExecuteResponseHandler {

    public abstract void a();

    public abstract void a(String message);

    public abstract void b(String message);

    public abstract void b();

    public abstract void c(String message);

    @Override
    public void onStart() {
        a();
    }

    @Override
    public void onProgress(String message) {
        a(message);
    }

    @Override
    public void onSuccess(String message) {
        b(message);
    }

    @Override
    public void onFinish() {
        b();
    }

    @Override
    public void onFailure(String message) {
        c(message);
    }
}
