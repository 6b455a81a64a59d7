package com.selviro.brocast.api.bean;

/**
 * Reply to collecting an article: the new collect state.
 */
public class RemarkInfo {
    /**
     * The collect state after the request; display it rather than flipping locally.
     */
    private int type;

    public int getType() {
        return type;
    }
}
