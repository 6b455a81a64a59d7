/*
 * Wraps a news category as a list item at one of three levels: 0, 1, or the person level 2. The
 * NewsTypesInfo constructor fills only mNewsTypesInfo and the ChildrenBean constructor fills only
 * mChildrenBean, so the other getter returns null unless its setter is called.
 */
package com.selviro.brocast.adapter.multi;

import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.liveBrocast.recycler.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NewsTypeItem extends MultiItemEntity {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;

    private NewsTypesInfo mNewsTypesInfo;

    public NewsTypesInfo.ChildrenBean getChildrenBean() {
        return mChildrenBean;
    }

    public void setChildrenBean(NewsTypesInfo.ChildrenBean childrenBean) {
        mChildrenBean = childrenBean;
    }

    /**
     * This is null for items built from a whole NewsTypesInfo until setChildrenBean is called.
     */
    private NewsTypesInfo.ChildrenBean mChildrenBean;

    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsTypeItemType {}

    public NewsTypeItem(int itemType, NewsTypesInfo newsTypesInfo) {
        super(itemType);
        this.mNewsTypesInfo = newsTypesInfo;
    }

    public NewsTypeItem(int itemType, NewsTypesInfo.ChildrenBean childrenBean) {
        super(itemType);
        this.mChildrenBean = childrenBean;
    }

    public NewsTypesInfo getNewsTypesInfo() {
        return mNewsTypesInfo;
    }

    public void setNewsTypesInfo(NewsTypesInfo newsTypesInfo) {
        mNewsTypesInfo = newsTypesInfo;
    }

    @Override
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }
}
