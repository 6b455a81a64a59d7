package com.selviro.brocast.module.base;

import rx.Observable;

/**
 * view 基类: the states a presenter shows while it loads.
 */
public interface BaseView {

    void showLoadingState();

    void hideLoadingState();

    /**
     * Shows the failed state; retrying loads the data again.
     */
    void showRetryState();

    void showEmptyState();

    /**
     * Ends a pull-to-refresh.
     */
    void stopRefresh();

    void showStatus(int resId);

    /**
     * Ties a request to the view: it is unsubscribed when the view is destroyed.
     */
    <T> Observable.Transformer<T, T> bindLifecycle();
}
