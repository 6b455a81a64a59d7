/*
 * Only hands the wrapped adapter to the library's slide-in adapter; callers set this wrapper on
 * the RecyclerView in place of the inner adapter.
 */
package com.selviro.brocast.adapter;

import android.support.v7.widget.RecyclerView;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

/**
 * 列表项从底部滑入的包装适配器（数据、类型和刷新都交给被包装的适配器）
 */
public class SlideInBottomAdapter extends SlideInBottomAnimationAdapter {

    public SlideInBottomAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
