/*
 * View contract for the paged article list: a PagedView of item lists with an empty-state hook and
 * a delete-success callback.
 */
package com.selviro.brocast.module.mine.article;

import com.selviro.brocast.adapter.multi.ViewPointItem;
import com.selviro.brocast.module.base.PagedView;

import java.util.List;

public interface ViewPointListView extends PagedView<List<ViewPointItem>> {
    void setupSwipeRefresh();

    void onDeleteSuccess();
}
