/*
 * Initialises an EffectProcessor, sets a brightness and releases it, and only then feeds it a
 * frame, collecting whatever any thread throws uncaught meanwhile; the test passes only if nothing
 * was thrown.
 */
package com.netease.vcloud.video.effect.filter;

import static org.junit.Assert.assertTrue;

import com.netease.vcloud.video.effect.VideoEffect;
import com.selviro.brocast.JobTestSupport;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 31's effects: a colour filter is put back after a frame size change, on its own thread. */
@RunWith(RobolectricTestRunner.class)
public class EffectProcessorTest {

    @Test
    public void aFrameOfANewSizeAfterReleaseRestoresNothing() throws Exception {
        List<Throwable> crashes = JobTestSupport.uncaughtDuring(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                EffectProcessor effect = new EffectProcessor();
                effect.initWithNewContext(RuntimeEnvironment.getApplication());
                effect.setBrightness(0.5f);
                effect.release();
                // Six bytes make one 2x2 NV21 frame: four luma bytes and two chroma bytes.
                effect.processBuffer(VideoEffect.DataFormat.NV21, new byte[6], 2, 2);
                // The pause keeps the collecting handler installed while work on other threads
                // runs.
                Thread.sleep(500);
                return null;
            }
        });
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
