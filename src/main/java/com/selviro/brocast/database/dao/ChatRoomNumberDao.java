/*
 * Points BaseEntityDao's operations at room-number rows keyed by Long, the table that query mType
 * 3 filters.
 */
package com.selviro.brocast.database.dao;

import com.selviro.brocast.api.bean.ChatDbRoomNumber;

import org.greenrobot.greendao.AbstractDao;

/**
 * @Description 主要对聊天房间号模块
 */
public class ChatRoomNumberDao extends BaseEntityDao<ChatDbRoomNumber, Long> {

    @Override
    public AbstractDao<ChatDbRoomNumber, Long> getDao() {
        return session.getChatDbRoomNumberDao();
    }

}
