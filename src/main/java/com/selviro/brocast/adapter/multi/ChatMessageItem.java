/*
 * Wraps one NewMsgInfo chat message as a list entry whose item type picks its layout; the four
 * codes, 0 to 3, mark text or image messages as from-user or to-user. The message can be replaced
 * after construction, and setItemType only delegates to the base entity.
 */
package com.selviro.brocast.adapter.multi;

import com.selviro.brocast.api.bean.NewMsgInfo;
import com.liveBrocast.recycler.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChatMessageItem extends MultiItemEntity {
    public static final int TEM_TYPE_FROM_USER_IMG = 2;
    public static final int TEM_TYPE_FROM_USER_MSG = 0;
    public static final int TEM_TYPE_TO_USER_IMG = 3;
    public static final int TEM_TYPE_TO_USER_MSG = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatItemType {};

    private NewMsgInfo mSocketMessage;

    public NewMsgInfo getSocketMessage() {
        return mSocketMessage;
    }

    public void setSocketMessage(NewMsgInfo socketMessage) {
        mSocketMessage = socketMessage;
    }

    public ChatMessageItem( int itemType,NewMsgInfo socketMessage) {
        super(itemType);
        this.mSocketMessage = socketMessage;
    }

    @Override
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }
}
