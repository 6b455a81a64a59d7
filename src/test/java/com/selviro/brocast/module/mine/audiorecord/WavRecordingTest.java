/*
 * Drives the recorder built by e.b directly, with no activity, and checks the WAV file it leaves
 * behind. The test calls d, c, d and b on it with real 300 ms sleeps between the calls. It then
 * reads the file back and checks each header field against mono, 8000 Hz, 16-bit data and the data
 * length. A list collects one value per chunk callback, so the test can show the callback ran at
 * least once.
 */
package com.selviro.brocast.module.mine.audiorecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selviro.brocast.module.mine.audiorecord.model.AudioSampleRate;
import com.selviro.brocast.module.mine.audiorecord.model.AudioSource;
import com.selviro.brocast.module.mine.audiorecord.model.ChannelConfig;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import omrecorder.b_2;
import omrecorder.e;
import omrecorder.g;
import omrecorder.h;

/** Job 20's recording as AudioRecorderActivity drives it: record, pause, resume, stop into a WAV file. */
@RunWith(RobolectricTestRunner.class)
public class WavRecordingTest {

    @Test
    public void pausedAudioIsLeftOutAndTheHeaderDescribesTheData() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recorded_audio.wav");
        final List<Double> amplitudes = new ArrayList<>();
        // The recorder reads from the source that AudioUtils builds for microphone, mono and 8000
        // Hz, and the header checks below expect exactly those settings.
        h recorder = e.b(new g.b_2(AudioUtils.createRecorder(AudioSource.MIC, ChannelConfig.MONO, AudioSampleRate.HZ_8000),
                new g.d() {
                    @Override
                    public void a(b_2 audioChunk) {
                        amplitudes.add(audioChunk.a());
                    }
                }), file);
        recorder.d();
        // Thread.sleep waits on the wall clock, not the Robolectric looper, so how much audio is
        // captured depends on real time, and the size check below can only be a wide range.
        Thread.sleep(300);
        recorder.c();
        Thread.sleep(300);
        recorder.d();
        Thread.sleep(300);
        recorder.b();

        byte[] wav = Files.readAllBytes(file.toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        // The RIFF size at offset 4 counts every byte after the first 8.
        assertEquals(wav.length - 8, header.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8, StandardCharsets.US_ASCII));
        assertEquals(1, header.getShort(20));
        assertEquals(1, header.getShort(22));
        assertEquals(8000, header.getInt(24));
        // Byte rate is 8000 samples a second × 1 channel × 2 bytes a sample = 16000.
        assertEquals(16000, header.getInt(28));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(wav, 36, 4, StandardCharsets.US_ASCII));
        int data = header.getInt(40);
        // The data size must equal the file length less the 44-byte header, so nothing may follow
        // the samples.
        assertEquals(wav.length - 44, data);
        // About 600 ms recorded at 16000 bytes a second; the 300 ms pause is left out.
        assertTrue("data bytes " + data, data > 4800 && data < 12800);
        assertFalse(amplitudes.isEmpty());
    }
}
