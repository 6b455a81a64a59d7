package com.selviro.brocast.utils.wheelView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 两级联动选择器（省、市），从底部弹出。每项显示其toString()；“确定”时回调所选下标。
 * 视图在代码里创建。
 */
public class OptionsPickerView extends PopupWindow {

    private final NumberPicker firstPicker;
    private final NumberPicker secondPicker;
    private ArrayList<Object> firstItems = new ArrayList<>();
    private ArrayList<ArrayList<Object>> secondItems = new ArrayList<>();
    private boolean linkage;
    private OnOptionsSelectListener onOptionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createButton(context, "取消");
        TextView confirm = createButton(context, "确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(bar);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        firstPicker = new NumberPicker(context);
        secondPicker = new NumberPicker(context);
        firstPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        secondPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        pickers.addView(firstPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(secondPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(pickers);

        firstPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fill(secondPicker, secondList(newVal));
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onOptionsSelectListener != null && !firstItems.isEmpty()) {
                    onOptionsSelectListener.onOptionsSelect(firstPicker.getValue(), secondPicker.getValue(), 0);
                }
            }
        });

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    static TextView createButton(Context context, String text) {
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /**
     * With linkage the second list shown is the one at the first list's selected index.
     */
    public void setPicker(ArrayList<Object> options1Items, ArrayList<ArrayList<Object>> options2Items, boolean linkage) {
        this.firstItems = options1Items;
        this.secondItems = options2Items;
        this.linkage = linkage;
        fill(firstPicker, firstItems);
        fill(secondPicker, secondList(0));
    }

    private ArrayList<Object> secondList(int firstIndex) {
        if (firstIndex < secondItems.size()) {
            return secondItems.get(firstIndex);
        }
        return new ArrayList<>();
    }

    private static void fill(NumberPicker picker, ArrayList<Object> items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (items.isEmpty()) {
            picker.setMaxValue(0);
            return;
        }
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
    }

    public void setCyclic(boolean cyclic) {
        firstPicker.setWrapSelectorWheel(cyclic);
        secondPicker.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        onOptionsSelectListener = listener;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
