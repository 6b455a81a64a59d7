/*
 * Recolors views whose background is a GradientDrawable, using the app color from UserInfoUtils,
 * and suppresses taps that follow too quickly.
 */
package com.selviro.brocast.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * 类描述：View相关工具类
 */

public class ViewUtils {
    public static GradientDrawable backgroundDrawable;

    /**
     * 设置View的背景颜色（必须是shape类型的view）
     *
     * @param view
     */
    public static void setViewBackground(View view) {
        if (!TextUtils.isEmpty(UserInfoUtils.getAppColor())) {
            // The cast fails unless the background is a GradientDrawable; the last drawable
            // changed is kept in the shared static field.
            backgroundDrawable = (GradientDrawable) view.getBackground();
            backgroundDrawable.setColor(Color.parseColor(UserInfoUtils.getAppColor()));
        }
    }

    /**
     * 设置Button的背景颜色为灰色（必须是shape类型的view）
     *
     * @param view
     */
    public static void setButtonBackground(Button view) {
        if (!TextUtils.isEmpty(UserInfoUtils.getAppColor())) {
            // mutate() gives this button its own drawable state, so the gray does not spread to
            // other views that share the background; the gray is set only when an app color
            // exists.
            backgroundDrawable = (GradientDrawable) view.getBackground().mutate();
            backgroundDrawable.setColor(Color.parseColor("#aaaaaa"));
        }
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * 防止重复点击：距上次点击不到1秒的点击被吞掉（点击监听不变）
     *
     * @param view
     */
    public static void preventDoubleClick(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private long lastUpTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long now = SystemClock.uptimeMillis();
                    // Returning true on ACTION_UP consumes the event before the view's own
                    // handling, so no click fires; with ups at 5000 and 5600 ms, the second is
                    // dropped and lastUpTime stays 5000.
                    if (now - lastUpTime < 1000) {
                        return true;
                    }
                    lastUpTime = now;
                }
                return false;
            }
        });
    }
}
