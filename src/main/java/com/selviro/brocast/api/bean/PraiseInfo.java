package com.selviro.brocast.api.bean;

/**
 * Reply to praising an article: the new praise state.
 */
public class PraiseInfo {
    /**
     * Display type as returned instead of flipping the previous state locally.
     */
    private int type;

    public int getType() {
        return type;
    }
}
