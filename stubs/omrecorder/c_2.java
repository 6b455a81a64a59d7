// Replacement for OmRecorder's audio source (under the decompiled short names AudioUtils uses): the
// microphone settings an android.media.AudioRecord is made from.
package omrecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;

public abstract class c_2 {

    final int audioSource;
    final int encoding;
    final int channel;
    final int frequency;

    c_2(int audioSource, int encoding, int channel, int frequency) {
        this.audioSource = audioSource;
        this.encoding = encoding;
        this.channel = channel;
        this.frequency = frequency;
    }

    int bufferSize() {
        return AudioRecord.getMinBufferSize(frequency, channel, encoding);
    }

    AudioRecord open() {
        return new AudioRecord(audioSource, frequency, channel, encoding, bufferSize());
    }

    int channels() {
        return channel == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    int bitsPerSample() {
        return encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    /** The source AudioUtils makes: a source, an encoding, a channel layout and a sample rate. */
    public static class a_2 extends c_2 {
        public a_2(int audioSource, int encoding, int channel, int frequency) {
            super(audioSource, encoding, channel, frequency);
        }
    }
}
