package com.selviro.brocast.module.mine.audiorecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.module.mine.audiorecord.model.AudioSampleRate;
import com.selviro.brocast.module.mine.audiorecord.model.AudioSource;
import com.selviro.brocast.module.mine.audiorecord.model.ChannelConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 20: record, pause, resume, retry and keep the recording, against the 600 s limit. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderJobTest {

    @Test
    public void recordingCountsDownPausesResumesRetriesAndIsReturned() throws Exception {
        // Granted up front so the capture tap records without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File wav = new File(host.getCacheDir(), "recorded_audio.wav");
        AudioRecorder.with(host).setFilePath(wav.getPath()).setRequestCode(0).setSource(AudioSource.MIC)
                .setChannel(ChannelConfig.MONO).setSampleRate(AudioSampleRate.HZ_8000).record();
        AudioRecorderActivity recorder = (AudioRecorderActivity) JobTestSupport.next(host);
        // Robolectric leaves the window hidden to its views, which stops the chronometer ticking
        recorder.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);

        // the chronometer shows the seconds left of the 600
        tap(recorder.mButtonCapture);
        // 600 less 3 s gives 597; 596 is allowed for a tick that lands on the boundary.
        run(3);
        tap(recorder.mButtonCapture);
        int left = left(recorder);
        assertTrue("left " + left, left == 596 || left == 597);
        run(5);
        // While paused, five more seconds leave the count where it stopped.
        assertEquals(left, left(recorder));
        // resuming counts on from where it paused
        tap(recorder.mButtonCapture);
        run(3);
        // Three resumed seconds take 2 to 4 off the paused count, allowing for tick timing.
        assertTrue("left " + left(recorder), left - left(recorder) >= 2 && left - left(recorder) <= 4);

        // a retry records anew from the full limit
        tap(JobTestSupport.withText(recorder.getWindow().getDecorView(), "重录"));
        run(2);
        // After 2 s of a new recording the count is 598, and at least 597 allows for one tick of
        // slack.
        assertTrue("left " + left(recorder), left(recorder) >= 597);
        assertEquals(R.mipmap.player_stop, shadowOf(recorder.mButtonCapture.getDrawable()).getCreatedFromResId());

        // at the limit recording pauses by itself
        run(600);
        assertEquals(R.mipmap.player_record, shadowOf(recorder.mButtonCapture.getDrawable()).getCreatedFromResId());

        tap(JobTestSupport.withText(recorder.getWindow().getDecorView(), "完成"));
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        byte[] data = Files.readAllBytes(wav.toPath());
        // The RIFF magic shows the kept file was written as WAV.
        assertEquals("RIFF", new String(data, 0, 4, StandardCharsets.US_ASCII));
    }

    /** A tap on a shown label or icon, then the 100 ms the screen waits before it acts on it. */
    private static void tap(View shown) throws Exception {
        JobTestSupport.tap(shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int left(AudioRecorderActivity recorder) {
        // The chronometer must show a bare number; parseInt throws on anything else.
        return Integer.parseInt(recorder.mTextChrono.getText().toString());
    }

    private static void run(int seconds) {
        // Advances the main looper's clock, which drives the chronometer's ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
