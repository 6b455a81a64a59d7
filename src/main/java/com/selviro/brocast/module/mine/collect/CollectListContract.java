/*
 * Presenter contract for collected items: item-view operations plus cancelling a mark.
 */
package com.selviro.brocast.module.mine.collect;

import com.selviro.brocast.module.base.ItemView;

/**
 * <p>
 * Description:收藏我的内容业务接口类
 */


public interface CollectListContract<T> extends ItemView<T> {

    void cancelMark(String markId);
}
