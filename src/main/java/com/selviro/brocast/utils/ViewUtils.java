package com.selviro.brocast.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
            backgroundDrawable = (GradientDrawable) view.getBackground();
            backgroundDrawable.setColor(Color.parseColor("#aaaaaa"));
        }
    }
}
