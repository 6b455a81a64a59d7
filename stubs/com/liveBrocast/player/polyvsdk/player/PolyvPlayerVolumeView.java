// Stand-in for the Polyv player demo's volume hint: the brightness hint's percentage view, shown while a
// drag changes the volume.
package com.liveBrocast.player.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;

public class PolyvPlayerVolumeView extends PolyvPlayerLightView {

    public PolyvPlayerVolumeView(Context context) {
        super(context);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewVolumeValue(int volume, boolean end) {
        show(volume, end);
    }

    public void setVolumeValue(int volume, boolean end) {
        show(volume, end);
    }
}
