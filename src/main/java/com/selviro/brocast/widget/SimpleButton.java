/*
 * An AppCompatButton subclass that forwards the three standard view constructors and adds no
 * behaviour.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 普通文字按钮（启动页的跳过按钮）
 */
public class SimpleButton extends AppCompatButton {

    public SimpleButton(Context context) {
        super(context);
    }

    public SimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
