package com.netease.vcloud.video.player;

import android.os.SystemClock;

import com.netease.vcloud.video.VideoLog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Drops incoming frames so the delivered rate approaches the target fps, using a history of recent
 * frame times.
 */
public class FrameRateDecimator {

    private static final String TAG = "VideoDecimator_J";

    private static final int WINDOW_MS = 2000;
    private static final int FRAME_HISTORY = 90;

    private AtomicInteger targetFps = new AtomicInteger(20);

    // updated in updateMeasuredFps
    private float measuredFps = 0;
    /**
     * Streak counters and carry persist between calls so skips are spread evenly instead of
     * bunched.
     */
    private int keepStreak = 0, dropStreak = 0, skipCarry = 0;

    private long[] frameTimes = new long[FRAME_HISTORY];

    public void setTargetFrameRate(int targetRate) {
        VideoLog.log(TAG, "set target frame rate:" + targetRate );
        targetFps.set(targetRate);
    }

    public void onFrame() {
        long now = SystemClock.elapsedRealtime();

        // slide back
        if (frameTimes[0] != 0) {
            for (int ii = FRAME_HISTORY - 2; ii >= 0; ii--) {
                frameTimes[ii + 1] = frameTimes[ii];
            }
        }

        // push new frame
        frameTimes[0] = now;
        updateMeasuredFps(now);
    }

    private void updateMeasuredFps(long now) {
        // Count the frames inside the time window and evaluate framerate.
        int skipped = 0;

        int ii = 1;
        // Counts earlier frames within the 2 s window; slot 0 is the current frame and the last
        // slot is never counted.
        for( ; ii<FRAME_HISTORY - 1; ii++) {
            if(frameTimes[ii]<=0)
                break;
            if(now - frameTimes[ii] > WINDOW_MS)
                break;

            skipped++;
        }

        if(ii>1) {
            // ii points to the first frame not counted, the oldest counted one is before it
            long elapsed = now - frameTimes[ii - 1];
            measuredFps = 1f;
            if (elapsed > 0) {
                measuredFps = (1000f * skipped) / elapsed;
            }
        } else {
            // No earlier frame in the window, so the rate is 0.
            measuredFps = skipped;
        }
    }

    /**
     * Main decimation method.
     *
     * @return true if frame needs to be skipped to get closer to requested framerate
     */
    public boolean shouldDropFrame() {
        if(measuredFps<=0)
            return false;

        // Rounds to nearest, e.g. 29.6 becomes 30.
        int measured = (int)(measuredFps + 0.5f);
        // a target of 0 drops every frame
        if (targetFps.get() == 0) {
            return true;
        }

        // Higher than needed framerate, skip when necessary;
        // skipCarry handles negative values.
        if (measured > targetFps.get()) {
            int diff = measured - targetFps.get();
            int skip = diff + skipCarry;

            if(skip<0) {
                // reset, consider it a corner case
                skip = 0;
                skipCarry = 0;
            }

            // Skip n out of measured total, skip=0 handled later
            if(skip != 0 && skip*2 < measured) {
                // Skipping less than 1/2, do keep measured/skip frames and skip a frame
                if (keepStreak != 0) {
                    keepStreak = 0;
                    return true;
                } else {
                    int keep = measured / skip;
                    if (dropStreak >= keep) {
                        int left = measured % skip;
                        // Carry is zero or negative here, lowering the next skip count slightly.
                        skipCarry = -left / 3;
                        dropStreak = 1;
                        return true;
                    } else {
                        dropStreak++;
                    }
                }
            }
            // Skipping at least 1/2, do skip skip/target frames and keep one frame
            else {
                dropStreak = 0;
                int keep = skip / targetFps.get();
                if (keepStreak < keep) {
                    keepStreak++;
                    return true;
                } else {
                    // Remainder carried into the next computation so fractional skips are not
                    // lost.
                    skipCarry = skip % targetFps.get();
                    keepStreak = 0;
                }
            }
        }

        // Lower than needed framerate, nothing to do.

        return false;
    }

    /**
     * @return measured framerate, capped at the target framerate
     */
    public int getOutputFrameRate() {
        // Refreshes the estimate so an idle source decays toward 0 instead of reporting a stale
        // rate.
        updateMeasuredFps(SystemClock.elapsedRealtime());
        return Math.min(targetFps.get(), (int) (measuredFps + 0.5f));
    }

    public int getMeasuredFrameRate() {
        updateMeasuredFps(SystemClock.elapsedRealtime());
        return (int) (measuredFps + 0.5f);
    }
}
