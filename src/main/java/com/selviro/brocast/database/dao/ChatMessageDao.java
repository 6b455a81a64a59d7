/*
 * Points BaseEntityDao's operations at chat message rows keyed by Long, read from the shared
 * static session.
 */
package com.selviro.brocast.database.dao;

import com.selviro.brocast.api.bean.ChatMessageBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * @Description 主要对聊天消息模块
 */
public class ChatMessageDao extends BaseEntityDao<ChatMessageBean, Long> {

    @Override
    public AbstractDao<ChatMessageBean, Long> getDao() {
        return session.getChatMessageBeanDao();
    }

}
