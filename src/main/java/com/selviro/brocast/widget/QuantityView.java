/*
 * Horizontal row of "-", count and "+" built in code, with this view handling clicks on both
 * buttons. onClick either refuses a decrement at the minimum and reports onLimitReached, or calls
 * changeQuantity, which stores, displays and reports the new count.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择："-" 数量 "+"，最少为1。子View在代码里创建。
 */
public class QuantityView extends LinearLayout implements View.OnClickListener {

    private static final int MIN_QUANTITY = 1;

    private final TextView mTvMinus;
    private final TextView mTvQuantity;
    private final TextView mTvPlus;
    /**
     * The count starts at the minimum and changes only through button taps.
     */
    private int quantity = MIN_QUANTITY;
    private OnQuantityChangeListener onQuantityChangeListener;

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mTvMinus = createText("-", padding);
        mTvQuantity = createText(String.valueOf(quantity), padding);
        mTvPlus = createText("+", padding);
        mTvMinus.setOnClickListener(this);
        mTvPlus.setOnClickListener(this);
    }

    private TextView createText(String text, int padding) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // Horizontal padding is twice the vertical: 8dp at density 3.0 gives 24 px top and bottom
        // and 48 px left and right.
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        // Views are added in call order, which sets the left-to-right layout.
        addView(textView);
        return textView;
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the two buttons; clicks from any other view are ignored.
        if (v == mTvMinus) {
            // Example: at 1, "-" leaves the count at 1 and only calls onLimitReached.
            if (quantity <= MIN_QUANTITY) {
                if (onQuantityChangeListener != null) {
                    onQuantityChangeListener.onLimitReached();
                }
                return;
            }
            changeQuantity(quantity - 1);
        } else if (v == mTvPlus) {
            // Increments have no upper limit.
            changeQuantity(quantity + 1);
        }
    }

    private void changeQuantity(int newQuantity) {
        // The old value is kept before the overwrite so the listener sees both: tapping "-" at 3
        // reports (3, 2, false).
        int oldQuantity = quantity;
        quantity = newQuantity;
        mTvQuantity.setText(String.valueOf(quantity));
        if (onQuantityChangeListener != null) {
            // The flag is always false here, because every change in this class comes from a tap.
            onQuantityChangeListener.onQuantityChanged(oldQuantity, newQuantity, false);
        }
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        onQuantityChangeListener = listener;
    }

    public interface OnQuantityChangeListener {
        void onQuantityChanged(int oldQuantity, int newQuantity, boolean programmatically);

        void onLimitReached();
    }
}
