/*
 * Horizontal row of two equal tappable text items, camera then album, built in code. Each item
 * reports its fixed value to a single listener, and taps made before a listener is set are
 * ignored.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 图片来源选择：拍照（回调值1）或相册（回调值2）。子View在代码里创建。
 */
public class HeadIconSelectorView extends LinearLayout {

    /**
     * Values passed to onHeadIconClick; ChatBottomView reports the same ones.
     */
    public static final int FROM_CAMERA = 1;
    public static final int FROM_ALBUM = 2;

    private OnHeadIconClickListener onHeadIconClickListener;

    public HeadIconSelectorView(Context context) {
        this(context, null);
    }

    public HeadIconSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Call order decides position: camera on the left, album on the right.
        addItem("拍照", FROM_CAMERA);
        addItem("相册", FROM_ALBUM);
    }

    private void addItem(String text, final int value) {
        // 16dp on every side, e.g. 48 px at density 3.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    // value is captured per item, so each item always reports the constant it was
                    // added with.
                    onHeadIconClickListener.onHeadIconClick(value);
                }
            }
        });
        // Zero width with weight 1 gives each item half the row.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnHeadIconClickListener(OnHeadIconClickListener listener) {
        onHeadIconClickListener = listener;
    }

    public interface OnHeadIconClickListener {
        void onHeadIconClick(int value);
    }
}
