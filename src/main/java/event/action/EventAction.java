/*
 * Single-method callback that receives one event of type T.
 */
package event.action;

/**
 * 事件回调：订阅某类事件时传入，事件发生时收到该事件
 */
public interface EventAction<T> {
    void call(T event);
}
