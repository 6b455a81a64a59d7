/*
 * Points BaseEntityDao's operations at ExtBean rows keyed by Long, the table that query mType 1
 * filters.
 */
package com.selviro.brocast.database.dao;

import com.selviro.brocast.api.bean.ExtBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * @Description ExtBean 的数据访问类
 */
public class ExtDao extends BaseEntityDao<ExtBean, Long> {

    @Override
    public AbstractDao<ExtBean, Long> getDao() {
        return session.getExtBeanDao();
    }

}
