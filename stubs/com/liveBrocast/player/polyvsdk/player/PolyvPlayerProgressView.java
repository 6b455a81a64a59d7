// Stand-in for the Polyv player demo's seek hint: shows "position / duration" while a drag seeks and
// hides a second after the last change.
package com.liveBrocast.player.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PolyvPlayerProgressView extends TextView {

    public PolyvPlayerProgressView(Context context) {
        super(context);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(int positionMs, int durationMs, boolean end, boolean forward) {
        setText(time(positionMs) + " / " + time(durationMs));
        setVisibility(VISIBLE);
        removeCallbacks(hider);
        postDelayed(hider, end ? 0 : 1000);
    }

    public void setViewProgressValue(int positionMs, int durationMs, boolean end, boolean forward) {
        show(positionMs, durationMs, end, forward);
    }

    public void showProgress(int positionMs, int durationMs, boolean end, boolean forward) {
        show(positionMs, durationMs, end, forward);
    }

    private final Runnable hider = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public void hide() {
        setVisibility(GONE);
    }

    private static String time(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
