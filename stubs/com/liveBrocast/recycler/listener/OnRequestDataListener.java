// Replacement for the recycler library's load-more listener: the adapter asks it for the next page
// when the list has scrolled to its end. Callers name the request onRequestData or onLoadMore; the
// adapter calls onRequestData, which hands on to onLoadMore unless overridden.
package com.liveBrocast.recycler.listener;

public interface OnRequestDataListener {

    default void onRequestData() {
        onLoadMore();
    }

    default void onLoadMore() {
    }
}
