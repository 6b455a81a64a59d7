package com.selviro.brocast.adapter.multi;

import com.selviro.brocast.api.bean.VideoListInfo;
import com.selviro.brocast.api.bean.ViewPointInfo;
import com.liveBrocast.recycler.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Row entry for ViewPointMultiListAdapter, holding either a ViewPointInfo or a VideoListInfo
 * together with the type code that picks its layout. That adapter reads getViewPointInfo for types
 * 1 and 3 and getVideoListInfo for type 2. Each constructor fills only its own bean, so the type
 * and the constructor must agree: new ViewPointItem(ITEM_TYPE_LESSON, viewPointInfo) hands the
 * adapter a null VideoListInfo.
 */
public class ViewPointItem extends MultiItemEntity {
    public static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_LESSON = 2;
    public static final int ITEM_TYPE_PIC_NORMAL = 3;

    private ViewPointInfo mViewPointInfo;
    private VideoListInfo mVideoListInfo;

    public ViewPointItem(int itemType, ViewPointInfo viewPointInfo) {
        super(itemType);
        this.mViewPointInfo = viewPointInfo;
    }

    public ViewPointItem( int itemType, VideoListInfo videoListInfo) {
        super(itemType);
        this.mVideoListInfo = videoListInfo;
    }

    public ViewPointInfo getViewPointInfo() {
        return mViewPointInfo;
    }

    public void setViewPointInfo(ViewPointInfo viewPointInfo) {
        mViewPointInfo = viewPointInfo;
    }

    public VideoListInfo getVideoListInfo() {
        return mVideoListInfo;
    }

    public void setVideoListInfo(VideoListInfo videoListInfo) {
        mVideoListInfo = videoListInfo;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewPointItemType {}

    @Override
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }
}
