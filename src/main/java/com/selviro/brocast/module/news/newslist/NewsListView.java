/*
 * Presenter contract: load a list page, optionally as a refresh, and load slides.
 */
package com.selviro.brocast.module.news.newslist;

import com.selviro.brocast.module.base.BasePresenter;

public interface NewsListView extends BasePresenter {

    void loadData(boolean refresh, String categroyId);

    void loadSliders();
}
