// Stand-in for the player library's danmaku record: what a converter fills from a shown danmaku.
package com.liveBrocast.player.danmaku;

public interface DanmakuData {
    void setType(int type);

    void setTime(long time);

    void setTextSize(float textSize);

    void setTextColor(int textColor);

    void setContent(String content);
}
