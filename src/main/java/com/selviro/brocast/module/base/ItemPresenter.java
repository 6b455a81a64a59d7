/*
 * Presenter contract for showing, listing and updating items of type E, on top of RxSubscriber
 * event handling.
 */
package com.selviro.brocast.module.base;

import java.util.List;

/**
 * 列表presenter
 */
public interface ItemPresenter<E> extends RxSubscriber {

    void showItem(E item);

    void showItems(List<E> items);

    void updateItem(E item);
}
