// Replacement for the recycler library's multi-type adapter: each item's type (MultiItemEntity)
// picks the row layout registered for it with addItemType in attachItemType().
package com.liveBrocast.recycler.adapter;

import android.content.Context;
import android.util.SparseIntArray;

import com.liveBrocast.recycler.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(Context context) {
        this(context, null);
    }

    public BaseMultiItemQuickAdapter(Context context, List<T> data) {
        super(context, data);
        attachItemType();
    }

    /** Registers the layout of every item type with addItemType. */
    protected abstract void attachItemType();

    @Override
    protected abstract void convert(BaseViewHolder holder, T item);

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int attachLayoutRes() {
        return 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }
}
