/*
 * Receives, on the main thread, each category list a CategoryPresenter loads.
 */
package com.selviro.brocast.module.mine.category;

import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface CategoryView extends BaseView {

    void showCategories(List<NewsTypesInfo> list);
}
