package com.netease.vcloud.video.effect.filter;

import static org.junit.Assert.assertNull;

import com.netease.vcloud.video.effect.VideoEffect;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 31's effects: a colour filter is put back after a frame size change, on its own thread. */
@RunWith(RobolectricTestRunner.class)
public class EffectProcessorTest {

    @Test
    public void aFrameOfANewSizeAfterReleaseRestoresNothing() throws InterruptedException {
        final AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                failure.set(e);
            }
        });
        try {
            EffectProcessor effect = new EffectProcessor();
            effect.initWithNewContext(RuntimeEnvironment.getApplication());
            effect.setBrightness(0.5f);
            effect.release();
            effect.processBuffer(VideoEffect.DataFormat.NV21, new byte[6], 2, 2);
            Thread.sleep(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertNull(failure.get());
    }
}
