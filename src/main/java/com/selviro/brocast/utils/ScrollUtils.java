/*
 * Answers scroll-position checks for nested scrolling: whether an AppBarLayout is fully collapsed
 * and whether a RecyclerView is at its top or bottom.
 */
package com.selviro.brocast.utils;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

/**
 *
 * 主要是针对实现嵌套滚动的类的滚动位置
 *
 */
public class ScrollUtils {

    /**
     * 判断是否大于等于0
     */

    public static boolean isOffsetNonNegative(int i) {
        return i >= 0;
    }

    /**
     * 判断AppBarLayout是否已完全折叠
     */
    public static boolean isAppBarCollapsed(AppBarLayout appBarLayout, int offset) {
        // Math.abs lets a negative offset match; with a range of 300, an offset of -300 gives true
        // and -299 false.
        return appBarLayout.getTotalScrollRange() == Math.abs(offset);
    }
    /**
     * 判断是否在底部
     */
    public static boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // With range 1000 and extent 400, an offset of 600 counts as the bottom. Only this check
        // handles null; isAtTop does not.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }
    /**
     * 判断是否在顶部
     */
    public static boolean isAtTop(RecyclerView recyclerView) {
        return recyclerView.computeVerticalScrollOffset() <= 0;
    }
}
