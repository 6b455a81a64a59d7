// Replacement for OmRecorder's WAV recorder: records on its own thread into a WAV file; d() starts or
// resumes, c() pauses, b() stops and writes the header's sizes.
package omrecorder;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class h {

    private final g transport;
    private final File file;
    private Thread thread;
    private long dataSize;

    h(g transport, File file) {
        this.transport = transport;
        this.file = file;
    }

    /** Starts recording, or resumes after c(). */
    public void d() {
        transport.paused = false;
        if (thread != null) {
            return;
        }
        transport.pulling = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        out.write(new byte[44]);
                        dataSize = transport.start(out);
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    Log.e("omrecorder", "recording to " + file + " failed", e);
                }
            }
        }, "omrecorder");
        thread.start();
    }

    public void c() {
        transport.paused = true;
    }

    /** Stops recording and completes the WAV header. */
    public void b() {
        if (thread == null) {
            return;
        }
        transport.pulling = false;
        try {
            thread.join();
            writeHeader();
        } catch (InterruptedException | IOException e) {
            Log.e("omrecorder", "finishing " + file + " failed", e);
        }
        thread = null;
    }

    private void writeHeader() throws IOException {
        c_2 source = transport.source;
        int channels = source.channels();
        int bits = source.bitsPerSample();
        RandomAccessFile wav = new RandomAccessFile(file, "rw");
        try {
            wav.writeBytes("RIFF");
            wav.writeInt(Integer.reverseBytes((int) (36 + dataSize)));
            wav.writeBytes("WAVEfmt ");
            wav.writeInt(Integer.reverseBytes(16));
            wav.writeShort(Short.reverseBytes((short) 1));
            wav.writeShort(Short.reverseBytes((short) channels));
            wav.writeInt(Integer.reverseBytes(source.frequency));
            wav.writeInt(Integer.reverseBytes(source.frequency * channels * bits / 8));
            wav.writeShort(Short.reverseBytes((short) (channels * bits / 8)));
            wav.writeShort(Short.reverseBytes((short) bits));
            wav.writeBytes("data");
            wav.writeInt(Integer.reverseBytes((int) dataSize));
        } finally {
            wav.close();
        }
    }
}
