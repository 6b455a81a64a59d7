/*
 * Wraps one FeedBackFaqInfo as a two-type list entry, 1 for messages tagged from-user and 0 for
 * those tagged to-user, so that an adapter can pick a layout for each side; the data can be
 * replaced later, and setItemType only delegates to the base entity.
 */
package com.selviro.brocast.adapter.multi;

import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.liveBrocast.recycler.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FeedbackItem extends MultiItemEntity {
    public static final int TEM_TYPE_FROM_USER_MSG = 1;
    public static final int TEM_TYPE_TO_USER_MSG = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FeedbackItemType {};

    private FeedBackFaqInfo mFeedBackFaqInfo;

    public FeedBackFaqInfo getFeedBackFaqInfo() {
        return mFeedBackFaqInfo;
    }

    public void setFeedBackFaqInfo(FeedBackFaqInfo feedBackFaqInfo) {
        mFeedBackFaqInfo = feedBackFaqInfo;
    }

    public FeedbackItem(int itemType, FeedBackFaqInfo feedBackFaqInfo) {
        super(itemType);
        this.mFeedBackFaqInfo = feedBackFaqInfo;
    }

    @Override
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }
}
