/*
 * View contract for showing one item, a list or an updated item of type T; it extends
 * BasePresenter.
 */
package com.selviro.brocast.module.base;

import java.util.List;

/**
 * 列表view
 */
public interface ItemView<T> extends BasePresenter {

    void showItem(T item);

    void showItems(List<T> items);

    void updateItem(T item);
}
