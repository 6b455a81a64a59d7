/*
 * Callback for a list load: onListLoaded gets the loaded list, and onEmpty signals that there were
 * no items.
 */
package com.selviro.brocast.module.base;

import java.util.List;

/**
 * 获取列表后的回调
 */

public interface ListCallback<T> {

    void onListLoaded(List<T> list);

    void onEmpty();
}
