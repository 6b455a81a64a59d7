/*
 * Wraps the object returned by f.a for one Activity and turns its callbacks into the two listener
 * interfaces of this package. checkCompatibility adapts an m callback to
 * FfmpegCompatibilityListener. execute splits the command string into an argument array, then
 * adapts an e callback to FfmpegCommandListener. Both calls go through the single ffmpeg field
 * created in the constructor.
 */
package com.selviro.brocast.module.mine.videorecord.ffmpeg;

import android.app.Activity;

import com.github.hiteshsondhi88.libffmpeg.e;
import com.github.hiteshsondhi88.libffmpeg.f;
import com.github.hiteshsondhi88.libffmpeg.m;

public class FfmpegRunner {

    public Activity activity;
    public f ffmpeg;

    public FfmpegRunner(Activity activity){
        this.activity = activity;
        ffmpeg = f.a(activity);
    }

    /**
     * Only the failure paths reach the listener; a library exception is printed and reported
     * as an error.
     */
    public void checkCompatibility(final FfmpegCompatibilityListener listener){
        try {
            ffmpeg.a(new m() {
                @Override
                public void a() {

                }

                @Override
                public void b() {

                }

                @Override
                public void c() {
                    // Of the four m callbacks, only c() and d() are forwarded; a() and b() do
                    // nothing.
                    listener.onError("incompatible with this device");
                }

                @Override
                public void d() {
                    listener.onSuccess();
                }
            });
        } catch (com.github.hiteshsondhi88.libffmpeg.a.b_2 e) {
            e.printStackTrace();
            listener.onError("incompatible with this device");
        }
    }

    public void execute(String command, final FfmpegCommandListener listener) {
        try {
            // arguments are split on single spaces
            String[] cmd = command.split(" ");
            // For example "-i in.mp4 out.mp4" becomes three elements; two spaces in a row give an
            // empty element between them.
            ffmpeg.a(cmd, new e() {
                @Override
                public void a() {

                }

                @Override
                public void a(String message) {
                    listener.onProgress(message);
                }

                @Override
                public void b(String message) {
                    listener.onSuccess(message);
                }


                // Of the five e callbacks, the two no-argument ones do nothing; only the String
                // ones reach the listener.
                @Override
                public void b() {

                }

                @Override
                public void c(String message) {
                    listener.onFailure(message);
                }
            });
        } catch (com.github.hiteshsondhi88.libffmpeg.a.a_2 e) {
            // On this exception the listener gets no callback at all.
            e.printStackTrace();
        }
    }
}
