/*
 * Wraps greenDAO entity access behind the DataAccess interface, with one database helper and one
 * DaoSession held in static fields shared by every subclass. A caller first runs init, which
 * closes any earlier helper and session, opens a helper for the named database file and creates a
 * writable session. After that, each data method replaces the shared session with a fresh one over
 * the helper's writable or readable database and then works through getDao(), which each subclass
 * answers from that session. The boolean methods and load2 swallow SQLiteException and report it
 * as false or null; loadAll2, the paging methods and the query builders let exceptions reach the
 * caller.
 */
package com.selviro.brocast.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selviro.brocast.api.bean.ChatDbRoomNumberDao;
import com.selviro.brocast.api.bean.ChatMessageBeanDao;
import com.selviro.brocast.api.bean.DaoMaster;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.api.bean.DataBeanDao;
import com.selviro.brocast.api.bean.ExtBeanDao;
import com.selviro.brocast.database.DataAccess;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @Description GreenDao基础Dao类
 */
public abstract class BaseEntityDao<M, K> implements DataAccess<M, K> {

    /**
     * Shared by all subclasses and replaced on every data call; getDao() in each subclass reads
     * it, so it must be non-null at that point, which the open methods ensure.
     */
    protected static DaoSession session;
    /**
     * Set by init and set to null by closeSession; the open methods read it without a null check,
     * so init must run before any data method and again after closeSession.
     */
    private static DaoMaster.DevOpenHelper helper;
    private static final String DB_NAME = "selviro01.db";

    public BaseEntityDao() {
    }

    //获得Dao
    public abstract AbstractDao<M, K> getDao();

    public static DaoSession getSession() {
        return session;
    }

    /**
     * Opens the default database file; calling init again first closes the old helper and session
     * through createHelper.
     */
    public static void init(@NonNull Context context) {
        helper = createHelper(context, DB_NAME);
        openWritableSession();
    }

    /**
     * Same as the one-argument init, but with a file name chosen by the caller.
     */
    public static void init(@NonNull Context context, @NonNull String dbName) {
        helper = createHelper(context, dbName);
        openWritableSession();
    }

    /**
     * Builds a new DaoMaster and session over the helper's readable database and makes it the
     * session every subclass sees.
     */
    protected static void openReadableSession() {
        session = new DaoMaster(getReadableDatabase()).newSession();
    }

    protected static void openWritableSession() {
        session = new DaoMaster(getWritableDatabase()).newSession();
    }

    private static SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    private static SQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    /**
     * Closes the current helper and session before returning the new helper, so re-initialising
     * never leaves the old helper open.
     */
    private static DaoMaster.DevOpenHelper createHelper(@NonNull Context context, @Nullable String dbName) {
        closeSession();
        return new DaoMaster.DevOpenHelper(context, dbName, null);
    }

    /**
     * 关闭数据库并清空session
     */
    public static void closeSession() {
        // Closing the helper releases its database connection; setting it to null means the open
        // methods cannot run again until init.
        if (helper != null) {
            helper.close();
            helper = null;
        }

        if (session != null) {
            session.clear();
            session = null;
        }
    }

    /**
     * 清空session
     */
    @Override
    public void clearSession() {
        // Acts on the static session, so clearing it from any one DAO instance clears it for all
        // of them; the next data call opens a new one.
        if (session != null) {
            session.clear();
            session = null;
        }
    }

    /**
     * 重新创建session
     *
     * @return true Successful opening
     */
    @Override
    public boolean open() {
        // Any exception from opening, including a null helper before init, is swallowed and
        // reported as false.
        boolean isOK = false;
        try {
            openWritableSession();
            isOK = true;
        } catch (Exception e) {
        }
        return isOK;
    }

    /**
     * 插入一条记录
     *
     * @param t 需要存储的实体类 一定不能为null
     */
    @Override
    public boolean insert(@NonNull M t) {
        // true only means no SQLiteException was thrown; exceptions of other types propagate to
        // the caller.
        boolean isOK = false;
        if (t != null) {
            try {
                openWritableSession();
                getDao().insert(t);
                isOK = true;
            } catch (SQLiteException e) {
            }
        }
        return isOK;
    }

    /**
     * 插入一条记录，表存在时替换这条数据
     *
     * @param t 需要存储的实体类 一定不能为null
     */
    @Override
    public boolean insertOrReplace2(@NonNull M t) {
        boolean isOK = false;
        if (t != null) {
            try {
                openWritableSession();
                // A row with the same primary key is overwritten instead of causing a constraint
                // failure.
                getDao().insertOrReplace(t);
                isOK = true;
            } catch (SQLiteException e) {
            }
        }
        return isOK;
    }


    /**
     * 删除一条记录 如果没有相同的这条数据则 无操作<br>
     *
     * @param t 需要删除的实体类 一定不能为null
     * @return isOK 是否成功删除
     */
    @Override
    public boolean delete2(@NonNull M t) {
        boolean isOK = false;
        if (t != null) {
            try {
                openWritableSession();
                // Returns true even when no row matched, since a missing row is not an error.
                getDao().delete(t);
                isOK = true;
            } catch (SQLiteException e) {
            }
        }
        return isOK;
    }


    /**
     * 删除一条记录 如果没有相同的这条数据则 无操作<br>
     *
     * @param tId 需要删除的主键 一定不能为null或者""
     * @return isOK 是否成功删除
     */
    @Override
    public boolean deleteByKey2(K tId) {
        boolean isOK = false;
        try {
            //必须先判断
            if (!tId.toString().isEmpty()) {
                openWritableSession();
                getDao().deleteByKey(tId);
                isOK = true;
            }
        } catch (SQLiteException e) {
        }
        return isOK;
    }


    /**
     * 删除多条记录 如果没有相同的这条数据则 无操作<br>
     *
     * @param tIds 需要批量删除的主键 一定不能为null或者<br>
     * @return isOK 是否成功删除
     */
    @Override
    public boolean deleteByKeys(K... tIds) {
        boolean isOK = false;
        try {
            // No guard on the arguments: an empty array still opens a session and is handed to
            // deleteByKeyInTx.
            openWritableSession();
            getDao().deleteByKeyInTx(tIds);
            isOK = true;
        } catch (SQLiteException e) {
        }
        return isOK;
    }

    /**
     * 删除多条记录 如果没有相同的这条数据则 无操作<br>
     *
     * @param tList 需要批量删除的实体类集合 一定不能为null
     * @return isOK 是否成功删除
     */
    @Override
    public boolean deleteInTx2(List<M> tList) {
        boolean isOK = false;
        try {
            //必须判断size
            if (tList != null && tList.size() != 0) {
                openWritableSession();
                getDao().deleteInTx(tList);
                isOK = true;
            }
        } catch (SQLiteException e) {
        }
        return isOK;
    }


    /**
     * 删除所有记录 如果表中没有记录则 无操作<br>
     *
     * @return isOK 是否成功删除
     */
    @Override
    public boolean deleteAll2() {
        boolean isOK = false;
        try {
            openWritableSession();
            // Clears the entity's whole table; an already empty table still yields true.
            getDao().deleteAll();
            isOK = true;
        } catch (SQLiteException e) {
        }
        return isOK;
    }


    /**
     * 更新一条记录 如果没有相同的一条数据则无操作<br>
     *
     * @param t 需要更新的实体类 一定不能为null
     * @return isOK 是否成功更新
     */
    @Override
    public boolean update2(@NonNull M t) {
        boolean isOK = false;
        if (t != null) {
            try {
                openWritableSession();
                // Matches the row by the entity's key; if no row has that key nothing changes and
                // true is still returned.
                getDao().update(t);
                isOK = true;
            } catch (SQLiteException e) {
            }

        }
        return isOK;
    }

    /**
     * 更新多条记录 如果没有相同的一条数据则无操作<br>
     *
     * @param tList 需要更新的实体类集合 一定不能为null<br>
     * @return isOK 是否成功更新
     */
    @Override
    public boolean updateAll(M... tList) {
        boolean isOK = false;
        // The varargs array is null only when a caller passes null explicitly; unlike updateInTx2,
        // an empty array is not rejected.
        if (tList != null) {
            try {
                openWritableSession();
                getDao().updateInTx(tList);
                isOK = true;
            } catch (SQLiteException e) {
            }

        }
        return isOK;
    }


    /**
     * 更新多条记录 如果没有相同的一条数据则无操作<br>
     *
     * @param tList 需要更新的实体类集合 一定不能为null
     * @return isOK 是否成功更新
     */
    @Override
    public boolean updateInTx2(List<M> tList) {
        boolean isOK = false;
        try {
            if (tList != null && tList.size() != 0) {
                openWritableSession();
                getDao().updateInTx(tList);
                isOK = true;
            }
        } catch (SQLiteException e) {
        }
        return isOK;
    }

    /**
     * 根据主键查询一条记录表<br>
     *
     * @param tId 需要查询的主键 一定不能为null<br>
     * @return 返回主键所在数据
     */
    @Override
    public M load2(@NonNull K tId) {
        M m = null;
        try {
            openReadableSession();
            // Returns null both when the key has no row and when a SQLiteException occurred, so
            // callers cannot tell the two apart.
            m = getDao().load(tId);
        } catch (SQLiteException e) {
        }
        return m;
    }

    /**
     * 查询所有记录<br>
     *
     * @return 返回表中所有数据
     */
    @Override
    public List<M> loadAll2() {
        // Unlike load2, exceptions here are not caught.
        openReadableSession();
        return getDao().loadAll();
    }

    /*
     * 分页查询
     * mType: 1 按ExtBean的To查询, 2 按DataBean的To查询, 3 按房间号查询, 其他按聊天消息的To查询
     */
    @Override
    public List<M> query(int currPage, int pageSize, int mType, String toId) {
        openReadableSession();
        // mType must match the subclass whose getDao() is used, since each branch filters on a
        // column of one specific entity.
        if (mType == 1) {
            // Pages are zero-based: currPage 2 with pageSize 10 gives offset 20, returning rows 21
            // to 30.
            return (List<M>) getDao().queryBuilder()
                    .where(ExtBeanDao.Properties.To.eq(toId))
                    .offset((int) (currPage * pageSize))
                    .limit(pageSize)
                    .list();
        } else if (mType == 2) {
            return (List<M>) getDao().queryBuilder()
                    .where(DataBeanDao.Properties.To.eq(toId))
                    .offset((int) (currPage * pageSize))
                    .limit(pageSize)
                    .list();
        } else if (mType == 3) {
            return (List<M>) getDao().queryBuilder()
                    .where(ChatDbRoomNumberDao.Properties.RoomNumber.eq(toId))
                    .offset((int) (currPage * pageSize))
                    .limit(pageSize)
                    .list();
        } else {
            // Any mType other than 1, 2 or 3, including 0, falls through to the chat message To
            // column.
            return (List<M>) getDao().queryBuilder()
                    .where(ChatMessageBeanDao.Properties.To.eq(toId))
                    .offset((int) (currPage * pageSize))
                    .limit(pageSize)
                    .list();
        }
    }

    /*
     * 查询页数
     */
    @Override
    public long getPageCount(int pageSize, String roomNumber) {
        openReadableSession();
        long count;
        // -1 selects the room-number table with a fixed page size of 10; any other value counts
        // chat messages sent to roomNumber, and a pageSize of 0 would make the division below
        // throw ArithmeticException.
        if (pageSize == -1) {
            pageSize = 10;
            count = getDao().queryBuilder()
                    .where(ChatDbRoomNumberDao.Properties.RoomNumber.eq(roomNumber))
                    .count();
        } else {
            count = getDao().queryBuilder()
                    .where(ChatMessageBeanDao.Properties.To.eq(roomNumber))
                    .count();
        }
        long pages = count / pageSize;
        // Yields the zero-based index of the last page, matching query's currPage: count 25 with
        // pageSize 10 gives 2, count 20 gives 20/10 = 2 minus 1 = 1, and count 0 or 5 gives 0.
        return pages > 0 && count % pageSize == 0 ? pages - 1 : pages;
    }


    /**
     * 刷新实体<br>
     * 目的是让从数据库读出来即时更新<br>
     * 一般不轻易使用
     *
     * @param t 不为null
     */
    @Override
    public boolean refresh2(@NonNull M t) {
        boolean isOK = false;
        if (t != null) {
            try {
                openWritableSession();
                // Reloads the given entity's fields from the row with the same key.
                getDao().refresh(t);
                isOK = true;
            } catch (SQLiteException e) {
            }

        }
        return isOK;
    }

    /**
     * 在事务中执行数据库操作
     *
     * @param runnable 数据库操作的一些方法
     */
    @Override
    public void runInTransaction(Runnable runnable) {
        try {
            openWritableSession();
            // The runnable runs inside one database transaction on the freshly opened session; a
            // SQLiteException ends the transaction unsuccessfully and is swallowed, so the caller
            // gets no signal that it failed.
            session.runInTx(runnable);
        } catch (SQLiteException e) {
        }
    }

    /**
     * 插入多条记录 如果表中已经有了时<br>
     *
     * @param tList 需要被插入的实体类 一定不能为null
     * @return isOK 是否成功插入
     */
    @Override
    public boolean insertInTx2(@NonNull List<M> tList) {
        boolean isOK = false;
        try {
            if (tList != null && tList.size() != 0) {
                openWritableSession();
                // Plain insert, so a duplicate key fails the batch with a SQLiteException and
                // false is returned.
                getDao().insertInTx(tList);
                isOK = true;
            }
        } catch (SQLiteException e) {
        }
        return isOK;
    }

    /**
     * 插入多条记录<br>
     * 表存在时，直接插入、存在时覆盖
     *
     * @param tList 需要被插入的实体类集合 一定不能为null
     * @return isOK 是否更新成功
     */
    @Override
    public boolean insertOrReplaceInTx2(@NonNull List<M> tList) {
        boolean isOK = false;
        try {
            if (tList != null && tList.size() != 0) {
                openWritableSession();
                // Like insertInTx2, but rows with existing keys are overwritten, so duplicates do
                // not fail the batch.
                getDao().insertOrReplaceInTx(tList);
                isOK = true;
            }
        } catch (SQLiteException e) {
        }
        return isOK;
    }

    /**
     * 获得QueryBuilder<br>
     */
    @Override
    public QueryBuilder<M> queryBuilder2() {
        openReadableSession();
        // The builder keeps the DAO of the session opened here, even after later calls replace the
        // shared session.
        return getDao().queryBuilder();
    }

    /**
     * 直接通过sql 查询所有记录<br>
     * <p/>
     * sql例如 SELECT * FROM NOTE
     * .
     *
     * @param sql            "SELECT * FROM NOTE WHERE ... = ?", args
     * @return 返回查询数据
     */
    @Override
    public List<M> queryRaw2(String sql, String... args) {
        openReadableSession();
        // greenDAO appends the sql text to the DAO's own select-all statement and binds args to
        // its ? placeholders in order, so it should be a clause such as WHERE; exceptions
        // propagate.
        return getDao().queryRaw(sql, args);
    }

    /**
     * 直接通过sql 查询所有记录<br>
     * <p/>
     * sql例如 SELECT * FROM NOTE
     * .
     *
     * @param where sql where语句(必须是指定的字段名)
     * @param selectionArg 被where语句指定的值
     * @return 查询数据
     */
    public Query<M> queryRawCreate2(String where, Object... selectionArg) {
        openReadableSession();
        // Builds a reusable Query from the where text and values instead of running it; call
        // list() or unique() on the result to execute it.
        return getDao().queryRawCreate(where, selectionArg);
    }

    /**
     * 自定义查询语句<br>
     *
     * @param where     where语句
     * @param selectionArg   被语句指定后的值
     * @return 查询的数据结构
     */
    public Query<M> queryRawCreateListArgs2(String where, Collection<Object> selectionArg) {
        openReadableSession();
        // Same as queryRawCreate2, but takes the values as a collection.
        return getDao().queryRawCreateListArgs(where, selectionArg);
    }
}
