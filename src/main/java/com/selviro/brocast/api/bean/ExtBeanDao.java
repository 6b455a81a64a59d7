/*
 * Maps ExtBean to the EXT_BEAN table, which has three columns: _id, TYPE and TO. The column order
 * in Properties, createTable, bindValues and readEntity must match: the bind index is one above
 * the ordinal, and the cursor column is the offset plus the ordinal. Only id, type and to are
 * written or read. readEntity leaves data null, so the sender has to be attached afterwards.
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
 * DAO for table "EXT_BEAN".
 */
public class ExtBeanDao extends AbstractDao<ExtBean, Long> {

    public static final String TABLENAME = "EXT_BEAN";

    /**
     * Properties of entity ExtBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive int, so the column is NOT NULL and always bound. An unset type is stored as
         * 0.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property To = new Property(2, String.class, "to", false, "TO");
    }

    public ExtBeanDao(DaoConfig config) {
        super(config);
    }

    public ExtBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TYPE is NOT NULL to match the primitive field. TO may be NULL, and _id is assigned by
        // AUTOINCREMENT when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EXT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TO\" TEXT);"); // 2: to
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExtBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no null check, since an int cannot be null. Type has ordinal 1, so its bind
        // index is 2.
        stmt.bindLong(2, entity.getType());

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExtBean entity) {
        // Form for the raw Android statement. It must bind the same indices as the
        // DatabaseStatement form above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExtBean readEntity(Cursor cursor, int offset) {
        // type is read with getInt and no isNull check, relying on the NOT NULL column. id and to
        // are checked, so a NULL stays null.
        ExtBean entity = new ExtBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // to
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExtBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(ExtBean entity, long rowId) {
        // Copies the new row id into the entity, so it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExtBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExtBean entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
