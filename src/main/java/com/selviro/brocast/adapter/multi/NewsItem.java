/*
 * Sectioned-list entry that is either a header carrying a title string or a content row carrying
 * one NewsItemInfo.
 */
package com.selviro.brocast.adapter.multi;

import com.selviro.brocast.api.bean.NewsItemInfo;
import com.liveBrocast.recycler.entity.MultiSectionEntity;

public class NewsItem extends MultiSectionEntity<NewsItemInfo> {
    public NewsItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public NewsItem(NewsItemInfo t) {
        super(t);
    }

}
