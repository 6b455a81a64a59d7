package com.selviro.brocast.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selviro.brocast.utils.app.AppContextHolder;

/**
 * 吐司工具类：文字或字符串资源，显示在当前打开的页面上
 */
public class ToastUtils {

    private static final long STATUS_SHOW_MILLIS = 2000;

    private ToastUtils() {
        throw new AssertionError();
    }

    public static void show(String text) {
        Toast.makeText(AppContextHolder.INSTANCE.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(AppContextHolder.INSTANCE.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    /**
     * Shows the message in the screen's status label for a moment, then hides the label again.
     */
    public static void showStatusToast(Context context, int resId, final TextView statusView) {
        statusView.setText(context.getString(resId));
        statusView.setVisibility(View.VISIBLE);
        statusView.postDelayed(new Runnable() {
            @Override
            public void run() {
                statusView.setVisibility(View.GONE);
            }
        }, STATUS_SHOW_MILLIS);
    }
}
