// Stand-in for the Polyv player demo's helper: whether the screen is in landscape.
package com.liveBrocast.player.polyvsdk.util;

import android.content.Context;

public final class PolyvUtils {

    public static boolean isLandscape(Context context) {
        return ScreenUtils.isLandscape(context);
    }
}
