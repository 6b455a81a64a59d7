/*
 * BigPhotoViewPager with a flag that turns off touch paging entirely; page changes made from code
 * still work.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止左右滑动的图片ViewPager：setNoScroll(true)后只能通过setCurrentItem翻页
 */
public class PhotoViewPager extends BigPhotoViewPager {

    private boolean noScroll;

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With noScroll set, the superclass is skipped, so it never starts tracking a drag and the
        // touch is left to the children.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also reports the event as not handled, so it passes back up to the
        // parent.
        return !noScroll && super.onTouchEvent(ev);
    }
}
