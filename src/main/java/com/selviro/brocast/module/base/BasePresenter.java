package com.selviro.brocast.module.base;

/**
 * presenter 基类
 */
public interface BasePresenter {

    /**
     * Loads the next page, or starts the presenter's work where there are no pages.
     */
    void start();

    /**
     * Loads the first page again: true for a pull-to-refresh, false for a first load that shows
     * the loading state.
     */
    void refresh(boolean isRefresh);
}
