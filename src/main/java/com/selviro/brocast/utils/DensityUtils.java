package com.selviro.brocast.utils;

import android.content.Context;

/**
 * 尺寸单位换算
 */
public class DensityUtils {

    private DensityUtils() {
        throw new AssertionError();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
