// Replacement for OmRecorder's pull transport (short names as AudioRecorderActivity uses them): pulls
// chunks from the microphone, hands each to the listener, and writes them out unless paused. Reads are
// held to real time, as on a device where AudioRecord.read blocks.
package omrecorder;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.OutputStream;

public abstract class g {

    /** Hears every chunk pulled, paused or not. */
    public interface d {
        void a(omrecorder.b_2 audioChunk);
    }

    final c_2 source;
    private final d listener;
    volatile boolean pulling;
    volatile boolean paused;

    g(c_2 source, d listener) {
        this.source = source;
        this.listener = listener;
    }

    /** Pulls until pulling is cleared; returns the number of bytes written to out. */
    long start(OutputStream out) throws IOException {
        AudioRecord record = source.open();
        int size = source.bufferSize();
        byte[] buffer = new byte[size];
        long bytesPerSecond = (long) source.frequency * source.channels() * source.bitsPerSample() / 8;
        long pulled = 0;
        long written = 0;
        long startTime = System.nanoTime() / 1000000;
        record.startRecording();
        try {
            while (pulling) {
                int n = record.read(buffer, 0, size);
                if (n <= 0) {
                    continue;
                }
                if (!paused) {
                    out.write(buffer, 0, n);
                    written += n;
                }
                if (listener != null) {
                    listener.a(new omrecorder.b_2(buffer, n));
                }
                pulled += n;
                long due = startTime + pulled * 1000 / bytesPerSecond - System.nanoTime() / 1000000;
                if (due > 0) {
                    try {
                        Thread.sleep(due);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        } finally {
            record.stop();
            record.release();
        }
        return written;
    }

    /** The transport AudioRecorderActivity makes. */
    public static class b_2 extends g {
        public b_2(c_2 source, d listener) {
            super(source, listener);
        }
    }
}
