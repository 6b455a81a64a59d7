package com.selviro.brocast.module.base;

import c.d.c_2;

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
    <T> void subscribeEvent(Class<T> eventType, c_2<T> action);

    /**
     * 取消订阅
     */
    void clearSubscriptions();
}
