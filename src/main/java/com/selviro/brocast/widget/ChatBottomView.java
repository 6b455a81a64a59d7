/*
 * Reuses HeadIconSelectorView unchanged, with the same camera and album items and callback values,
 * under a separate type name.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 聊天输入栏下方的“更多”面板：发送图片时选择拍照或相册
 */
public class ChatBottomView extends HeadIconSelectorView {

    public ChatBottomView(Context context) {
        super(context);
    }

    public ChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
