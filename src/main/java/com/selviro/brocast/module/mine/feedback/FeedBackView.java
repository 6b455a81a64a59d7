/*
 * View contract for feedback screens that adds showData, which takes untyped data.
 */
package com.selviro.brocast.module.mine.feedback;

import com.selviro.brocast.module.base.BaseView;

public interface FeedBackView extends BaseView{

    void showData(Object data);

}
