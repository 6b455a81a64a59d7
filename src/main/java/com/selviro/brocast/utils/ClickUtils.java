package com.selviro.brocast.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {

    private static final long MIN_CLICK_INTERVAL = 1000;

    private static int lastClickId;
    private static long lastClickTime;

    private ClickUtils() {
        throw new AssertionError();
    }

    /**
     * True when the same id was clicked less than a second ago; a click on another id always
     * counts as a new one.
     */
    public static boolean isFastDoubleClick(int id) {
        long now = System.currentTimeMillis();
        boolean fast = id == lastClickId && now - lastClickTime < MIN_CLICK_INTERVAL;
        lastClickId = id;
        lastClickTime = now;
        return fast;
    }
}
