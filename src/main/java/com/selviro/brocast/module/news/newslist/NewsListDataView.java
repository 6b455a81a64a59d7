/*
 * View contract for a paged list of mixed items, with one extra callback that receives slider
 * data.
 */
package com.selviro.brocast.module.news.newslist;

import com.selviro.brocast.adapter.multi.MixedItem;
import com.selviro.brocast.api.bean.SliderInfo;
import com.selviro.brocast.module.base.PagedView;

import java.util.List;

public interface NewsListDataView extends PagedView<List<MixedItem>> {
    void showSliders(List<SliderInfo> lessonInfo);
}
