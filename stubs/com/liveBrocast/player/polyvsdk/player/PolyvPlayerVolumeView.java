// Stand-in for the Polyv player demo's volume hint: shows the volume percentage while a drag changes
// it and hides a second after the last change.
package com.liveBrocast.player.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PolyvPlayerVolumeView extends TextView {

    public PolyvPlayerVolumeView(Context context) {
        super(context);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(int volume, boolean end) {
        setText(volume + "%");
        setVisibility(VISIBLE);
        removeCallbacks(hider);
        postDelayed(hider, end ? 0 : 1000);
    }

    public void setViewVolumeValue(int volume, boolean end) {
        show(volume, end);
    }

    public void setVolumeValue(int volume, boolean end) {
        show(volume, end);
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
