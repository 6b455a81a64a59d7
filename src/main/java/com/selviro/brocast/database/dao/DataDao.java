/*
 * Points BaseEntityDao's operations at DataBean rows keyed by Long, the table that query mType 2
 * filters.
 */
package com.selviro.brocast.database.dao;

import com.selviro.brocast.api.bean.DataBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * @Description DataBean 的数据访问类
 */
public class DataDao extends BaseEntityDao<DataBean, Long> {

    @Override
    public AbstractDao<DataBean, Long> getDao() {
        return session.getDataBeanDao();
    }

}
