package com.selviro.brocast.database;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库访问接口: what every entity DAO offers (M the entity, K its key).
 */
public interface DataAccess<M, K> {

    void clearSession();

    boolean open();

    boolean insert(M t);

    boolean insertOrReplace2(M t);

    boolean delete2(M t);

    boolean deleteByKey2(K tId);

    /**
     * Called with no keys, tIds is an empty array, not null.
     */
    boolean deleteByKeys(K... tIds);

    boolean deleteInTx2(List<M> tList);

    boolean deleteAll2();

    boolean update2(M t);

    boolean updateAll(M... tList);

    boolean updateInTx2(List<M> tList);

    M load2(K tId);

    List<M> loadAll2();

    /**
     * One page (from 0) of the rows addressed to toId; mType picks the table's column.
     */
    List<M> query(int currPage, int pageSize, int mType, String toId);

    /**
     * The last page index (from 0) of the rows addressed to roomNumber.
     */
    long getPageCount(int pageSize, String roomNumber);

    boolean refresh2(M t);

    void runInTransaction(Runnable runnable);

    boolean insertInTx2(List<M> tList);

    boolean insertOrReplaceInTx2(List<M> tList);

    /**
     * greenDAO's builder, for queries the methods above do not cover.
     */
    QueryBuilder<M> queryBuilder2();

    /**
     * args fill the ? placeholders of sql in order, so values need no quoting in the string.
     */
    List<M> queryRaw2(String sql, String... args);
}
