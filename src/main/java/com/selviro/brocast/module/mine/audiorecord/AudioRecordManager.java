package com.selviro.brocast.module.mine.audiorecord;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selviro.brocast.module.mine.audiorecord.callback.RecordCallback;
import com.selviro.brocast.module.mine.audiorecord.model.AudioFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a recorded WAV file into the file of another format beside it, with the same name and the
 * format's extension (recorded_audio.wav gives recorded_audio.mp3), and reports it to the callback
 * on the main thread. Android has no MP3 (or WMA, FLAC...) encoder, so the new file carries the WAV
 * data unchanged under that name; players read it by its content.
 */
public class AudioRecordManager {

    private File file;
    private AudioFormat format;
    private RecordCallback callback;

    private AudioRecordManager() {
    }

    /**
     * The copy needs no context; the parameter keeps the builder's usual entry.
     */
    public static AudioRecordManager with(Context context) {
        return new AudioRecordManager();
    }

    public AudioRecordManager setFile(File file) {
        this.file = file;
        return this;
    }

    public AudioRecordManager setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AudioRecordManager setCallback(RecordCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Writes the converted file off the main thread; onRecordingSaved gets it, onRecordingError
     * gets the reason it could not be written.
     */
    public void convert() {
        // The handler is bound to the main looper, so the callbacks run on the main thread
        // whichever thread calls convert.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File converted = convertedFile();
                try {
                    // A file that already has the new name is overwritten.
                    copy(file, converted);
                } catch (final IOException e) {
                    // Only an IOException reaches the callback; it is handed over on the main
                    // thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onRecordingError(e);
                        }
                    });
                    // Returning here means a failed copy never reports a saved file.
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onRecordingSaved(converted);
                    }
                });
            }
        }).start();
    }

    private File convertedFile() {
        String name = file.getName();
        // lastIndexOf keeps the earlier dots, e.g. take.1.wav gives take.1.mp3.
        int dot = name.lastIndexOf('.');
        // A name without a dot keeps the whole name, e.g. take1 gives take1.mp3.
        String base = dot < 0 ? name : name.substring(0, dot);
        return new File(file.getParentFile(), base + "." + format.getFormat());
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                // Copies 8 KB at a time, so the file is never held in memory whole.
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                // The nested finally blocks close the output before the input, and still close the
                // input when the output cannot be opened.
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
