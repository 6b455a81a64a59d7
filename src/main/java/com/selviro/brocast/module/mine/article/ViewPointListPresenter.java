/*
 * Presenter contract for the article list, adding deletion by article id to BasePresenter.
 */
package com.selviro.brocast.module.mine.article;

import com.selviro.brocast.module.base.BasePresenter;

public interface ViewPointListPresenter extends BasePresenter {
    void deleteArticle(String articleId);
}
