// Stand-in for the Polyv player demo's brightness hint: shows the brightness percentage while a drag
// changes it and hides a second after the last change. PolyvPlayerVolumeView is the same hint for the
// volume.
package com.liveBrocast.player.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PolyvPlayerLightView extends TextView {

    public PolyvPlayerLightView(Context context) {
        super(context);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(int percent, boolean end) {
        setText(percent + "%");
        setVisibility(VISIBLE);
        removeCallbacks(hider);
        postDelayed(hider, end ? 0 : 1000);
    }

    public void setViewLightValue(int brightness, boolean end) {
        show(brightness, end);
    }

    public void setLightValue(int brightness, boolean end) {
        show(brightness, end);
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
}
