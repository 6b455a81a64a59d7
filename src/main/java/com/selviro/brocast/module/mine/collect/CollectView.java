/*
 * Paged view for collected-item lists, plus a callback receiving a deletion result.
 */
package com.selviro.brocast.module.mine.collect;

import com.selviro.brocast.module.base.PagedView;

import java.util.List;

import com.selviro.brocast.adapter.multi.CollectItem;

public interface CollectView extends PagedView<List<CollectItem>> {

   void onDeleted(Object deleteResult);
}
