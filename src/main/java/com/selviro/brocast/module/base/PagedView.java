package com.selviro.brocast.module.base;

/**
 * View of a list loaded page by page.
 */
public interface PagedView<T> extends BaseView {

    /**
     * The first page, replacing what was shown.
     */
    void showList(T data);

    /**
     * A following page, added at the end.
     */
    void appendList(T data);

    /**
     * Loading a following page failed.
     */
    void finishLoad();

    /**
     * There are no more pages.
     */
    void showMore();
}
