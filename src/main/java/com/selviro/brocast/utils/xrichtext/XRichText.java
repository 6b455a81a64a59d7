/*
 * A TextView subclass that only forwards the three standard view constructors to AppCompatTextView
 * and adds no behaviour of its own.
 */
package com.selviro.brocast.utils.xrichtext;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 显示富文本（HTML）的TextView，内容由RichTextHelper.setRichText填入
 */
public class XRichText extends AppCompatTextView {

    public XRichText(Context context) {
        super(context);
    }

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
