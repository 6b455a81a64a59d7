// Thin short-name type for FFmpeg-Android's load-binary callback (served by
// com.writingminds:FFmpegAndroid 0.3.2): a() start, b() finish, c() failure, d() success.
package com.github.hiteshsondhi88.libffmpeg;

public abstract class m implements FFmpegLoadBinaryResponseHandler {

    public abstract void a();

    public abstract void b();

    public abstract void c();

    public abstract void d();

    @Override
    public void onStart() {
        a();
    }

    @Override
    public void onFinish() {
        b();
    }

    @Override
    public void onFailure() {
        c();
    }

    @Override
    public void onSuccess() {
        d();
    }
}
