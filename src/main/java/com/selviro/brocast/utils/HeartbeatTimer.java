package com.selviro.brocast.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 心跳定时器：start之后每隔period毫秒在主线程回调一次，直到stop（由RepeatTimer按间隔投递）。
 * 点播页通过OnTickListener接收，直播页通过OnErrorListener接收（两页都在回调里发起心跳请求）。
 */
public class HeartbeatTimer {

    private RepeatTimer timer;

    public void start(int period, final OnTickListener listener) {
        schedule(period, new Runnable() {
            @Override
            public void run() {
                listener.onTick();
            }
        });
    }

    public void start(int period, final OnErrorListener listener) {
        schedule(period, new Runnable() {
            @Override
            public void run() {
                listener.onStreamRestart();
            }
        });
    }

    /**
     * A second start replaces the first; the first callback comes one period after start, and
     * the next is posted before each callback runs, so a stop inside the callback ends it.
     */
    private void schedule(int period, final Runnable callback) {
        stop();
        final RepeatTimer repeatTimer = new RepeatTimer(new Handler(Looper.getMainLooper()), null, period);
        repeatTimer.setRunnable(new Runnable() {
            @Override
            public void run() {
                repeatTimer.startDelayed();
                callback.run();
            }
        });
        timer = repeatTimer;
        repeatTimer.startDelayed();
    }

    public void stop() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    public interface OnTickListener {
        void onTick();
    }

    public interface OnErrorListener {
        void onStreamRestart();
    }
}
