/*
 * Contract the news search view implements to receive one loaded news item.
 */
package com.selviro.brocast.module.news.search;

import com.selviro.brocast.api.bean.NewsInfo;
import com.selviro.brocast.module.base.BaseView;

public interface NewsSearchView extends BaseView {
    void onNewsLoaded(NewsInfo newsDetailInfo);
}
