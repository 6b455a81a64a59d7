/*
 * Presenter contract for feedback that adds showFaqDetail for presenting one FAQ entry.
 */
package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.module.base.BasePresenter;

public interface FeedBackPresenterContract extends BasePresenter {
    void showFaqDetail(boolean refresh, FeedBackFaqInfo item);
}
