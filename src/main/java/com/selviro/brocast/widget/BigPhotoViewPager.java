/*
 * Wraps ViewPager's two touch entry points so that an IllegalArgumentException raised by the
 * superclass is swallowed and the event is treated as not taken.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放大查看图片用的ViewPager：图片双指缩放时ViewPager可能收到无效的触点序号而抛出
 * IllegalArgumentException，这里忽略这类事件
 */
public class BigPhotoViewPager extends ViewPager {

    public BigPhotoViewPager(Context context) {
        super(context);
    }

    public BigPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False here means the pager does not intercept, so the child keeps the gesture.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False reports the event as not handled by the pager.
            return false;
        }
    }
}
