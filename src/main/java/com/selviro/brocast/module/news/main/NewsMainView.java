package com.selviro.brocast.module.news.main;

import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

/**
 * 新闻主页
 */

public interface NewsMainView extends BaseView {

    /**
     * 展示标题
     */
    void showNewsTypes(List<NewsTypesInfo> dataList);
}
