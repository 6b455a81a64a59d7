// Stand-in for the player library's danmaku converter: turns a shown danmaku back into the app's
// record, the reverse of DanmakuParser.
package com.liveBrocast.player.danmaku;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class DanmakuConverter {

    public abstract DanmakuData toDanmaku(BaseDanmaku danmaku);

    protected void fillData(DanmakuData data, BaseDanmaku danmaku) {
        data.setType(danmaku.getType());
        data.setTime(danmaku.getTime());
        data.setTextSize(danmaku.textSize);
        data.setTextColor(danmaku.textColor);
        data.setContent(String.valueOf(danmaku.text));
    }
}
