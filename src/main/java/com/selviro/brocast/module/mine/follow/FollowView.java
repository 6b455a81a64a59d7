/*
 * View contract for the follow screen that adds a callback receiving the follower and following
 * counts.
 */
package com.selviro.brocast.module.mine.follow;

import com.selviro.brocast.api.bean.FollowInfo;
import com.selviro.brocast.module.base.BaseView;

public interface FollowView extends BaseView {
    void showFollowCount(FollowInfo dataInfo);
}
