package com.selviro.brocast.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class HighlightBuilder {

    private Context context;
    private String text;
    private String keyword;
    private int colorRes;
    private SpannableStringBuilder spannable;

    private int start = 0;
    private int end = 0;


    /**
     * The color argument is the keyword to highlight and selector is a colour resource id.
     */
    public HighlightBuilder(Context context, String text, String color, int selector) {
        this.context = context;
        this.text = text;
        this.keyword = color;
        this.colorRes = selector;
    }

    /**
     * Leaves the text plain when text or keyword is empty, or when the keyword is absent; only the
     * first match is coloured. For example, "abcab" with "ab" colours 0 to 2.
     */
    public HighlightBuilder highlight(){
        spannable = new SpannableStringBuilder(TextUtils.isEmpty(text) ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)){
            return this;
        }else{

            if (text.contains(keyword)){
                start = text.indexOf(keyword);
                end = start + keyword.length();

                spannable = new SpannableStringBuilder(text);

                // Replaces the resource id with the resolved colour, so a second call would pass a
                // colour value as a resource id.
                colorRes = context.getResources().getColor(colorRes);

                ForegroundColorSpan span = new ForegroundColorSpan(colorRes);
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }else{
                return this;
            }
        }
        return this;
    }

    /**
     * Null until highlight has run.
     */
    public SpannableStringBuilder getSpannable() {
        return spannable != null ? spannable : null;
    }

}
