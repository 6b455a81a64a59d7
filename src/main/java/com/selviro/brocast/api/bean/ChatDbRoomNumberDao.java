/*
 * Maps ChatDbRoomNumber entities to a two-column SQLite table (an autoincrement _id and a
 * ROOM_NUMBER text column) for greenDAO's AbstractDao. createTable and dropTable issue the DDL.
 * bindValues writes an entity into a prepared statement, while readEntity and readKey rebuild one
 * from a cursor, all following the column order fixed in Properties. After an insert the new row
 * id is copied back into the entity, so it then counts as having a key.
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
 * DAO for table "CHAT_DB_ROOM_NUMBER".
 */
public class ChatDbRoomNumberDao extends AbstractDao<ChatDbRoomNumber, Long> {

    /**
     * Must match the quoted table name used in the create and drop SQL below.
     */
    public static final String TABLENAME = "CHAT_DB_ROOM_NUMBER";

    /**
     * Properties of entity ChatDbRoomNumber.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (0 or 1) is the column position used by the cursor readers and, plus one,
         * the parameter index in bindValues; true marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoomNumber = new Property(1, String.class, "roomNumber", false, "ROOM_NUMBER");
    }

    public ChatDbRoomNumberDao(DaoConfig config) {
        super(config);
    }

    public ChatDbRoomNumberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "CHAT_DB_ROOM_NUMBER"
        // (...), so a repeat call does nothing; with false SQLite raises an error if the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_DB_ROOM_NUMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROOM_NUMBER\" TEXT);"); // 1: roomNumber
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_DB_ROOM_NUMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatDbRoomNumber entity) {
        // Clearing first stops a value bound for the previous entity from staying on a parameter
        // that is skipped here because this entity's field is null; an unbound parameter is NULL,
        // so a null id lets AUTOINCREMENT choose the row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String roomNumber = entity.getRoomNumber();
        if (roomNumber != null) {
            stmt.bindString(2, roomNumber);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; both must
     * keep the same parameter order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatDbRoomNumber entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String roomNumber = entity.getRoomNumber();
        if (roomNumber != null) {
            stmt.bindString(2, roomNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts where this entity's columns start in the cursor: with offset 3, _id is
        // read from column 3 and ROOM_NUMBER from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public ChatDbRoomNumber readEntity(Cursor cursor, int offset) {
        ChatDbRoomNumber entity = new ChatDbRoomNumber( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // roomNumber
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ChatDbRoomNumber entity, int offset) {
        // Refills an existing entity in place; a NULL column overwrites any earlier value with
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatDbRoomNumber entity, long rowId) {
        // Stores the row id SQLite assigned on insert, so later update or delete calls can find
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatDbRoomNumber entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ChatDbRoomNumber entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write changes back to existing rows of this entity.
        return true;
    }
    
}
