/*
 * View contract on top of BaseView for showing a news item's detail, praise and remark data, each
 * delivered by the presenter.
 */
package com.selviro.brocast.module.news.article;

import com.selviro.brocast.api.bean.NewsDetailInfo;
import com.selviro.brocast.api.bean.PraiseInfo;
import com.selviro.brocast.api.bean.RemarkInfo;
import com.selviro.brocast.module.base.BaseView;

public interface NewsArticleView extends BaseView {
    void showDetail(NewsDetailInfo data);
    void showPraise(PraiseInfo data);
    void showRemark(RemarkInfo data);
}
