/*
 * An EditText that keeps its cursor at the end of the text.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 光标始终保持在文本末尾的编辑框
 */
public class LastInputEditText extends EditText{

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context) {
        super(context);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed cursor is moved, so range selections for copying still work, while a
        // tap in the middle of the text puts the cursor back at the end.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
