// Replacement for OmRecorder's audio chunk: one block of 16-bit PCM read from the microphone.
package omrecorder;

public final class b_2 {

    private final byte[] data;
    private final int length;

    b_2(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    /** The loudest sample of the chunk as a percentage of full scale. */
    public double a() {
        int max = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            max = Math.max(max, Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8))));
        }
        return max * 100.0 / Short.MAX_VALUE;
    }
}
