// Thin short-name type for FFmpeg-Android's FFmpeg (served by com.writingminds:FFmpegAndroid 0.3.2).
// Loading the binary is handed on to the library; its ffmpeg binaries are Android builds (ARM, x86)
// that cannot run on this host, so here loading ends in the library's failure or "not supported".
// The transcode itself is a plain stand-in: it copies the input file (after -i) to the output file
// (the last argument) on a worker thread and reports start, progress, success or failure and finish
// on the main thread, as the library does.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.a.a_2;
import com.github.hiteshsondhi88.libffmpeg.a.b_2;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class f {

    private final FFmpeg ffmpeg;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    private f(FFmpeg ffmpeg) {
        this.ffmpeg = ffmpeg;
    }

    public static f a(Context context) {
        // The library's debug check masks the application's flags in place (flags &= FLAG_DEBUGGABLE);
        // on a device that is a copy, here it is the installed package's own record, so they are put back.
        ApplicationInfo info = context.getApplicationContext().getApplicationInfo();
        int flags = info.flags;
        FFmpeg ffmpeg = FFmpeg.getInstance(context);
        info.flags = flags;
        return new f(ffmpeg);
    }

    /** Loads the ffmpeg binary for this device. */
    public void a(m handler) throws b_2 {
        try {
            ffmpeg.loadBinary(handler);
        } catch (FFmpegNotSupportedException e) {
            throw new b_2(e.getMessage());
        } catch (LinkageError e) {
            // The library probes ARM CPUs through a native helper that this host cannot load.
            throw new b_2(String.valueOf(e));
        }
    }

    /** Runs one command: here, copies the input to the output. */
    public void a(final String[] cmd, final e handler) throws a_2 {
        if (running) {
            throw new a_2("FFmpeg command is already running");
        }
        running = true;
        handler.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Without "-i", indexOf gives -1, so cmd[0] is copied. The library would instead
                // hand all the arguments to the ffmpeg binary.
                final String input = cmd[Arrays.asList(cmd).indexOf("-i") + 1];
                final String output = cmd[cmd.length - 1];
                String failure = null;
                try {
                    copy(input, output);
                } catch (IOException | RuntimeException e) {
                    failure = String.valueOf(e);
                }
                final String error = failure;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        running = false;
                        if (error == null) {
                            // This sends one progress line and the output path as the success
                            // text. The library passes on the lines ffmpeg prints.
                            handler.onProgress(input + " -> " + output);
                            handler.onSuccess(output);
                        } else {
                            handler.onFailure(error);
                        }
                        handler.onFinish();
                    }
                });
            }
        }, "ffmpeg").start();
    }

    private static void copy(String from, String to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
