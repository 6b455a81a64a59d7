/*
 * Numeric keypad laid out as four rows of three TextViews built from a label grid. Each key's
 * click goes through onKeyClick, which turns the label into one of three listener calls: digit,
 * delete or clear. Nothing is shown or stored here; the listener owns the typed value.
 */
package com.selviro.brocast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入课程密码的数字键盘：1-9，清空，0，删除。按键在代码里创建。
 */
public class CustomerKeyboard extends LinearLayout {

    private static final String KEY_CLEAR = "清空";
    private static final String KEY_DELETE = "删除";
    /**
     * Rows run top to bottom, and each label is both the shown text and the value dispatched, so
     * changing a special label also changes how its taps are recognised.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {KEY_CLEAR, "0", KEY_DELETE}};

    private OnCustomerKeyboardClickListener listener;

    public CustomerKeyboard(Context context) {
        this(context, null);
    }

    public CustomerKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 14dp converted to pixels, e.g. 28 px at density 2.0, applied above and below every key.
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setPadding(0, padding, 0, padding);
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKeyClick(key);
                    }
                });
                // Zero width with weight 1 splits each row into three equal columns.
                rowLayout.addView(keyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * A tapped label is compared with the two special labels, and any other label is passed on as
     * a digit. Taps made before a listener is set are dropped.
     */
    private void onKeyClick(String key) {
        if (listener == null) {
            return;
        }
        if (KEY_DELETE.equals(key)) {
            listener.onDeleteClick();
        } else if (KEY_CLEAR.equals(key)) {
            listener.onClearClick();
        } else {
            listener.onNumberClick(key);
        }
    }

    public void setOnCustomerKeyboardClickListener(OnCustomerKeyboardClickListener listener) {
        this.listener = listener;
    }

    /**
     * A digit key adds its number, the delete key removes the last one and the clear key clears the
     * password.
     */
    public interface OnCustomerKeyboardClickListener {
        void onNumberClick(String number);

        void onDeleteClick();

        void onClearClick();
    }
}
