package com.selviro.brocast.module.base;

/**
 * Presenter of a keyword-filtered list: the first page by load, the following ones by
 * loadMore.
 */
public interface MessageView extends BasePresenter {

    /**
     * Each call takes the keyword, so every page uses the filter the caller passes.
     */
    void load(boolean refresh, String keyword);

    void loadMore(String keyword);
}
