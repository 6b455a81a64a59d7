/*
 * A LinearLayoutManager whose smoothScrollToPosition keeps scrolling until the target item's top
 * edge lines up with the top of the RecyclerView, instead of stopping as soon as the item becomes
 * visible.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * smoothScrollToPosition 时将目标项滚动到顶部对齐
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {


    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context,LinearLayoutManagerWithSmoothScroller.VERTICAL,false);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context,int orientation, boolean reverseLayout) {
        super(context,orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        PositionScroller smoothScroller = new PositionScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class PositionScroller extends LinearSmoothScroller {

        public PositionScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // -1 is LinearSmoothScroller.SNAP_TO_START, so the target's top is aligned with the
            // list's top; this governs vertical lists only, and horizontal scrolling keeps the
            // default preference.
            return -1;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The direction comes from the outer layout manager, which takes its orientation and
            // reverseLayout into account.
            return LinearLayoutManagerWithSmoothScroller.this
                    .computeScrollVectorForPosition(targetPosition);
        }
    }
}
