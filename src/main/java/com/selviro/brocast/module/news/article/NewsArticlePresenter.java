/*
 * Presenter contract adding praise, remark and collect loads to BasePresenter, each keyed by an
 * article id.
 */
package com.selviro.brocast.module.news.article;

import com.selviro.brocast.module.base.BasePresenter;

public interface NewsArticlePresenter extends BasePresenter{
    void loadPraise(String articleId);
    void loadRemark(String articleId);
    void loadCollect(String articleId);
}
