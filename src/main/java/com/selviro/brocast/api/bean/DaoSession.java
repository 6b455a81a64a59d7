/*
 * Holds the four DAOs for one session. The constructor copies each registered DaoConfig, gives the
 * copy its own identity scope, builds the DAO on it and registers it by entity class, so the
 * generic session methods can find it. Callers take a DAO from the getters, and clear empties the
 * entity caches of all four at once.
 */
package com.selviro.brocast.api.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatDbRoomNumberDaoConfig;
    private final DaoConfig chatMessageBeanDaoConfig;
    private final DaoConfig dataBeanDaoConfig;
    private final DaoConfig extBeanDaoConfig;

    private final ChatDbRoomNumberDao chatDbRoomNumberDao;
    private final ChatMessageBeanDao chatMessageBeanDao;
    private final DataBeanDao dataBeanDao;
    private final ExtBeanDao extBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone leaves the master's shared config untouched, so each session has its own identity
        // scope. The get fails if DaoMaster never registered this DAO class.
        chatDbRoomNumberDaoConfig = daoConfigMap.get(ChatDbRoomNumberDao.class).clone();
        chatDbRoomNumberDaoConfig.initIdentityScope(type);

        chatMessageBeanDaoConfig = daoConfigMap.get(ChatMessageBeanDao.class).clone();
        chatMessageBeanDaoConfig.initIdentityScope(type);

        dataBeanDaoConfig = daoConfigMap.get(DataBeanDao.class).clone();
        dataBeanDaoConfig.initIdentityScope(type);

        extBeanDaoConfig = daoConfigMap.get(ExtBeanDao.class).clone();
        extBeanDaoConfig.initIdentityScope(type);

        chatDbRoomNumberDao = new ChatDbRoomNumberDao(chatDbRoomNumberDaoConfig, this);
        chatMessageBeanDao = new ChatMessageBeanDao(chatMessageBeanDaoConfig, this);
        dataBeanDao = new DataBeanDao(dataBeanDaoConfig, this);
        extBeanDao = new ExtBeanDao(extBeanDaoConfig, this);

        // Maps each entity class to its DAO, so session-level insert, load or delete calls given a
        // ChatMessageBean or a DataBean go to the right table.
        registerDao(ChatDbRoomNumber.class, chatDbRoomNumberDao);
        registerDao(ChatMessageBean.class, chatMessageBeanDao);
        registerDao(DataBean.class, dataBeanDao);
        registerDao(ExtBean.class, extBeanDao);
    }

    /**
     * Only drops cached objects. Rows in the database stay, and later loads read them fresh.
     */
    public void clear() {
        chatDbRoomNumberDaoConfig.clearIdentityScope();
        chatMessageBeanDaoConfig.clearIdentityScope();
        dataBeanDaoConfig.clearIdentityScope();
        extBeanDaoConfig.clearIdentityScope();
    }

    public ChatDbRoomNumberDao getChatDbRoomNumberDao() {
        return chatDbRoomNumberDao;
    }

    public ChatMessageBeanDao getChatMessageBeanDao() {
        return chatMessageBeanDao;
    }

    public DataBeanDao getDataBeanDao() {
        return dataBeanDao;
    }

    public ExtBeanDao getExtBeanDao() {
        return extBeanDao;
    }

}
