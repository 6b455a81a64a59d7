package com.selviro.brocast.module.base;

import rx.functions.Action1;

/**
 * presenter 定义
 */
public interface RxSubscriber extends BasePresenter {

    /**
     * 订阅事件
     *
     * @param eventType 事件类型
     * @param action    回调
     */
    <T> void subscribeEvent(Class<T> eventType, Action1<T> action);

    /**
     * 取消订阅
     */
    void clearSubscriptions();
}
