/*
 * Bottom date-and-time picker built entirely in code: a button bar above three NumberPickers for
 * day, hour and minute. The day picker's values are indexes 0 to 365, labelled with dates counted
 * from midnight of the day the window is constructed. Hour and minute start at the current clock
 * time. Confirming closes the window, builds a Date from that midnight plus the day index and the
 * picked hour and minute, and passes it to the listener set with setOnTimeSelectListener;
 * cancelling only closes.
 */
package com.selviro.brocast.utils.wheelView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择器，从底部弹出：日期（今天起一年内）、时、分。“确定”时回调所选时间。
 * 视图在代码里创建。
 */
public class TimePopupWindow extends PopupWindow {

    /**
     * Number of selectable days including today, so the last entry lies 365 days ahead.
     */
    private static final int DAYS = 366;

    public enum Type {
        ALL
    }

    /**
     * Midnight of the construction day; both the labels and the confirmed Date are offsets from
     * it, so the result's seconds and milliseconds stay zero.
     */
    private final Calendar firstDay = Calendar.getInstance();
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private OnTimeSelectListener onTimeSelectListener;

    public TimePopupWindow(Context context, Type type) {
        super(context);
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        firstDay.set(Calendar.SECOND, 0);
        firstDay.set(Calendar.MILLISECOND, 0);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = OptionsPickerView.createButton(context, "取消");
        TextView confirm = OptionsPickerView.createButton(context, "确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(bar);

        // One label per day index: year-month-day plus the short weekday name in the default
        // locale. Calendar.add carries across month and year ends, so index 31 counted from the
        // 1st of a 31-day month lands on the 1st of the next month.
        String[] days = new String[DAYS];
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd EEE", Locale.getDefault());
        Calendar day = (Calendar) firstDay.clone();
        for (int i = 0; i < DAYS; i++) {
            days[i] = format.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        Calendar now = Calendar.getInstance();
        // The labels array length equals the value range 0..DAYS-1, as setDisplayedValues needs,
        // and index 0 is today.
        dayPicker = createPicker(context, 0, DAYS - 1, 0);
        dayPicker.setDisplayedValues(days);
        hourPicker = createPicker(context, 0, 23, now.get(Calendar.HOUR_OF_DAY));
        minutePicker = createPicker(context, 0, 59, now.get(Calendar.MINUTE));

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        // Weights 2:1:1 give the date column half the width, since its labels are the longest.
        pickers.addView(dayPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        pickers.addView(hourPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(minutePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(pickers);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window closes before the listener runs, and nothing is reported when no
                // listener is set.
                dismiss();
                if (onTimeSelectListener != null) {
                    Calendar selected = (Calendar) firstDay.clone();
                    // Example: day index 2, hour 9 and minute 30 give the date two days after the
                    // construction day at 09:30:00.000.
                    selected.add(Calendar.DAY_OF_MONTH, dayPicker.getValue());
                    selected.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
                    selected.set(Calendar.MINUTE, minutePicker.getValue());
                    onTimeSelectListener.onTimeSelected(selected.getTime());
                }
            }
        });

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the window receives key events such as back.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private static NumberPicker createPicker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change by scrolling rather than typing.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    /**
     * Wrapping lets a wheel scroll past its last value back to its first, e.g. minute 59 on to 0;
     * all three wheels get the same setting.
     */
    public void setCyclic(boolean cyclic) {
        dayPicker.setWrapSelectorWheel(cyclic);
        hourPicker.setWrapSelectorWheel(cyclic);
        minutePicker.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        onTimeSelectListener = listener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(Date date);
    }
}
