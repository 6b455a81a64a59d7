/*
 * Maps DataBean to the DATA_BEAN table for greenDAO. Properties fixes each field's ordinal and
 * column, and createTable lays the columns out in that order. bindValues writes field N to bind
 * index N+1, and both readEntity forms read cursor column offset+N, so all four must stay aligned.
 * An insert with a null id leaves the key to AUTOINCREMENT, and updateKeyAfterInsert copies the
 * new row id back into the entity.
 */
package com.selviro.brocast.api.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DATA_BEAN".
 */
public class DataBeanDao extends AbstractDao<DataBean, Long> {

    public static final String TABLENAME = "DATA_BEAN";

    /**
     * Properties of entity DataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position used by readEntity and, plus one, by bindValues. For
         * example, To has ordinal 4, binds at index 5 and reads from offset + 4. Id is the only
         * primary key and is stored as _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property From_uuid = new Property(1, String.class, "from_uuid", false, "FROM_UUID");
        public final static Property From_userimg = new Property(2, String.class, "from_userimg", false, "FROM_USERIMG");
        public final static Property From_username = new Property(3, String.class, "from_username", false, "FROM_USERNAME");
        public final static Property To = new Property(4, String.class, "to", false, "TO");
    }

    public DataBeanDao(DaoConfig config) {
        super(config);
    }

    public DataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every identifier is double-quoted, which lets TO, an SQL keyword, serve as a column
        // name.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_UUID\" TEXT," + // 1: from_uuid
                "\"FROM_USERIMG\" TEXT," + // 2: from_userimg
                "\"FROM_USERNAME\" TEXT," + // 3: from_username
                "\"TO\" TEXT);"); // 4: to
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the drop fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataBean entity) {
        // Clearing first matters because statements are reused. A null field is skipped below and
        // must end up NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id binds nothing, so the insert stores NULL in _id and AUTOINCREMENT picks the
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String from_uuid = entity.getFrom_uuid();
        if (from_uuid != null) {
            stmt.bindString(2, from_uuid);
        }

        String from_userimg = entity.getFrom_userimg();
        if (from_userimg != null) {
            stmt.bindString(3, from_userimg);
        }

        String from_username = entity.getFrom_username();
        if (from_username != null) {
            stmt.bindString(4, from_username);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(5, to);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataBean entity) {
        // Same binding as the DatabaseStatement form, but for the raw Android statement. Any
        // change to the column order must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String from_uuid = entity.getFrom_uuid();
        if (from_uuid != null) {
            stmt.bindString(2, from_uuid);
        }

        String from_userimg = entity.getFrom_userimg();
        if (from_userimg != null) {
            stmt.bindString(3, from_userimg);
        }

        String from_username = entity.getFrom_username();
        if (from_username != null) {
            stmt.bindString(4, from_username);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(5, to);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column comes first, so it sits at offset + 0 within the row being read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DataBean readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull before reading, because getLong or getString
        // on a NULL column need not give null.
        DataBean entity = new DataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // from_uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // from_userimg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // from_username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // to
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DataBean entity, int offset) {
        // Refills an existing entity in place, reading the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFrom_uuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFrom_userimg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrom_username(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(DataBean entity, long rowId) {
        // Writes the database row id into the entity, so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DataBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DataBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
