/*
 * Lazy singleton that converts a BaseDanmaku into the app's DanmakuInfo, which toDanmaku returns
 * as the DanmakuData the base converter expects.
 */
package com.selviro.brocast.danmaku;

import com.selviro.brocast.api.bean.DanmakuInfo;
import com.liveBrocast.player.danmaku.DanmakuConverter;
import com.liveBrocast.player.danmaku.DanmakuData;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuInfoConverter extends DanmakuConverter {

    private static volatile DanmakuInfoConverter instance;

    private DanmakuInfoConverter() {
    }

    /**
     * Uses double-checked locking, and the volatile field ensures another thread never sees a
     * partly built instance.
     */
    public static DanmakuInfoConverter getInstance() {
        if (instance == null) {
            synchronized (DanmakuInfoConverter.class) {
                if (instance == null) {
                    instance = new DanmakuInfoConverter();
                }
            }
        }
        return instance;
    }


    /**
     * Field copying is left to the inherited fillData, and a new DanmakuInfo is created on each
     * call.
     */
    public DanmakuInfo toDanmakuInfo(BaseDanmaku danmaku) {
        DanmakuInfo danmuku = new DanmakuInfo();
        fillData(danmuku, danmaku);
        return danmuku;
    }

    @Override
    public DanmakuData toDanmaku(BaseDanmaku danmaku) {
        return toDanmakuInfo(danmaku);
    }
}
