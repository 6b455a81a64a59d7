/*
 * Digit box filled only through addText, removeLast and clearText. The numeric password input type
 * shows each digit as a dot, and a length filter caps the text at six characters. When addText
 * brings the text to exactly six, the whole password goes to the listener once.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 6位数字密码输入框：文字只由自定义数字键盘加入（系统键盘不弹出），显示为圆点，
 * 输满6位时回调OnPasswordFullListener
 */
public class PasswordEditText extends AppCompatEditText {

    public static final int PASSWORD_LENGTH = 6;

    private OnPasswordFullListener onPasswordFullListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter also cuts text that arrives through setText or append, so the text never
        // exceeds six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        // Not focusable, so taps don't focus the box; text changes only through the methods below.
        setFocusable(false);
        setCursorVisible(false);
    }

    public void addText(String number) {
        // A full box ignores further digits, so the full callback is not repeated.
        if (getText().length() >= PASSWORD_LENGTH) {
            return;
        }
        append(number);
        // Example: with five digits, addText("7") makes six and passes all six. After removeLast
        // and another digit, the callback fires again.
        if (getText().length() == PASSWORD_LENGTH && onPasswordFullListener != null) {
            onPasswordFullListener.onPasswordFull(getText().toString());
        }
    }

    public void removeLast() {
        int length = getText().length();
        // No-op on an empty box.
        if (length > 0) {
            getText().delete(length - 1, length);
        }
    }

    public void clearText() {
        // Clearing does not notify the listener.
        setText("");
    }

    public void setOnPasswordFullListener(OnPasswordFullListener listener) {
        onPasswordFullListener = listener;
    }

    /**
     * Called with the whole password once the sixth digit is in. The name is the one the lesson
     * screen implements (it checks the password there).
     */
    public interface OnPasswordFullListener {
        void onPasswordFull(String password);
    }
}
