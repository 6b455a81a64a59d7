/*
 * Checks that HeartbeatTimer calls its listener once per period on the main looper and stops when
 * told to. It does this by moving Robolectric's main looper clock and counting calls in the ticks
 * field.
 */
package com.selviro.brocast.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatTimerTest {

    /**
     * JUnit makes a new test instance for each method, so each test counts from 0.
     */
    private int ticks;

    @Test
    public void ticksOncePerPeriodOnTheMainLooperUntilStopped() {
        HeartbeatTimer timer = new HeartbeatTimer();
        timer.start(2000, new HeartbeatTimer.OnTickListener() {
            @Override
            public void onTick() {
                ticks++;
            }
        });

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, ticks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4001));
        // The clock is now at 6000 ms, with ticks at 2000, 4000 and 6000, so a tick is due exactly
        // at each multiple of the period.
        assertEquals(3, ticks);

        timer.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(3, ticks);
    }

    @Test
    public void theLiveScreensListenerIsCalledTheSameWay() {
        HeartbeatTimer timer = new HeartbeatTimer();
        timer.start(2000, new HeartbeatTimer.OnErrorListener() {
            @Override
            public void onStreamRestart() {
                ticks++;
            }
        });

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        timer.stop();
        // Ticks come at 2000 and 4000 ms; stop comes after the idle, so the 4000 ms tick still
        // counts.
        assertEquals(2, ticks);
    }
}
