package com.selviro.brocast.api.bean;

/**
 * Reply to praising a lesson: the new praise state.
 */
public class PraiseLessonInfo {
    /**
     * The lesson's praise state after the request; show this instead of toggling.
     */
    private int type;

    public int getType() {
        return type;
    }
}
