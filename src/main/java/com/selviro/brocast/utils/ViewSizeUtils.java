package com.selviro.brocast.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View尺寸工具
 */
public class ViewSizeUtils {

    private ViewSizeUtils() {
        throw new AssertionError();
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static int getViewWidth(View view) {
        return view.getWidth();
    }
}
