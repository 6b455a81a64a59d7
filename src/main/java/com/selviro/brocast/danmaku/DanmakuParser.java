/*
 * Turns the JSON array held by a DanmakuDataSource into a Danmakus collection, creating one
 * library danmaku per DanmakuInfo entry with its time, text size, colour and text. Any other data
 * source, or no source at all, yields an empty collection.
 */
package com.selviro.brocast.danmaku;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.e.a.f;
import com.selviro.brocast.api.bean.DanmakuInfo;

import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.util.DanmakuUtils;

public class DanmakuParser extends BaseDanmakuParser {

    @Override
    protected IDanmakus parse() {
        if (mDataSource != null && mDataSource instanceof DanmakuDataSource) {
            return parseDanmakus(((DanmakuDataSource) mDataSource).getContent());
        }
        return new Danmakus();
    }

    private Danmakus parseDanmakus(String jsoncontent) {

        f.e(jsoncontent);

        Danmakus danmakus = new Danmakus();
        // Empty content yields an empty collection. A parse or field error is printed, and the
        // items added before it are still returned.
        if (!TextUtils.isEmpty(jsoncontent)) {
            try {
                List<DanmakuInfo> list = JSON.parseArray(jsoncontent, DanmakuInfo.class);
                f.c(list.toString());

                for (int i = 0, count = list.size(); i < count; i++) {
                    BaseDanmaku item = mContext.mDanmakuFactory.createDanmaku(list.get(i).getType(), mContext);
                    // A null item from the factory is skipped, while index keeps the list
                    // position, so gaps can appear. For example, if only entries 0 and 2 are
                    // valid, they get indices 0 and 2.
                    if (item != null) {
                        item.setTime(list.get(i).getTime());
                        item.textSize = (list.get(i).getTextSize());
                        item.textColor = (list.get(i).getTextColor());
                        item.textShadowColor = (Color.BLACK);
                        DanmakuUtils.fillText(item, list.get(i).getContent());
                        item.index = (i);
                        item.setTimer(mTimer);
                        danmakus.addItem(item);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return danmakus;
    }
}
