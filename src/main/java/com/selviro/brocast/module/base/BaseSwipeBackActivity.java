package com.selviro.brocast.module.base;

import android.view.MotionEvent;

/**
 * Activity 基类 that closes when the user swipes right from the left edge of the screen.
 */
public abstract class BaseSwipeBackActivity<T extends BasePresenter> extends BaseActivity<T> {

    private static final int EDGE_DP = 20;

    private float downX;
    private boolean fromEdge;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Only a touch that starts within 20 dp of the left edge can close the screen;
                // density turns dp into pixels, e.g. 60 px at density 3.
                fromEdge = downX < EDGE_DP * getResources().getDisplayMetrics().density;
                break;
            case MotionEvent.ACTION_UP:
                // A swipe over a third of the screen width closes the screen.
                if (fromEdge && event.getX() - downX > getResources().getDisplayMetrics().widthPixels / 3f) {
                    fromEdge = false;
                    finish();
                    return true;
                }
                fromEdge = false;
                break;
            default:
                break;
        }
        // Every touch that does not close the screen still reaches the views.
        return super.dispatchTouchEvent(event);
    }
}
