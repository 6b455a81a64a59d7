package com.selviro.brocast.api.bean;

/**
 * One danmaku as the JSON source holds it (read with fastjson, hence the setters): its type, the
 * time it shows in ms, text size, text colour and text.
 */
public class DanmakuInfo implements com.liveBrocast.player.danmaku.DanmakuData {
    private int type;
    /**
     * Show time in milliseconds. It is a long, so times past Integer.MAX_VALUE ms (about 24.8
     * days) still fit.
     */
    private long time;
    /**
     * Float, so fractional sizes from the source are kept.
     */
    private float textSize;
    private int textColor;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
