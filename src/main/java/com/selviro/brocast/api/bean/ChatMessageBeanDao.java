/*
 * Maps ChatMessageBean objects to rows of CHAT_MESSAGE_BEAN through greenDAO. Properties gives
 * each field its ordinal and column, and createTable builds matching columns. bindValues writes an
 * entity into an insert or update statement, and readEntity turns a cursor row back into an
 * entity. All of these use the same order of 11 columns, so a field added or moved must change in
 * each of them together. The key is the Long id; an insert without one gets a row id from SQLite,
 * which updateKeyAfterInsert writes back.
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
 * DAO for table "CHAT_MESSAGE_BEAN".
 */
public class ChatMessageBeanDao extends AbstractDao<ChatMessageBean, Long> {

    public static final String TABLENAME = "CHAT_MESSAGE_BEAN";

    /**
     * Properties of entity ChatMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are the ordinal, the Java type, the field name, whether it is the
         * primary key and the column name. The ordinal is the cursor offset, and the statement
         * bind index is one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChatType = new Property(1, String.class, "chatType", false, "CHAT_TYPE");
        public final static Property E_id = new Property(2, Long.class, "e_id", false, "E_ID");
        public final static Property Msg = new Property(3, String.class, "msg", false, "MSG");
        public final static Property MsgType = new Property(4, String.class, "msgType", false, "MSG_TYPE");
        public final static Property To = new Property(5, String.class, "to", false, "TO");
        /**
         * roomType is a primitive boolean with no null state, stored as 0 or 1 in a NOT NULL
         * column.
         */
        public final static Property RoomType = new Property(6, boolean.class, "roomType", false, "ROOM_TYPE");
        public final static Property Delay = new Property(7, String.class, "delay", false, "DELAY");
        public final static Property Room_number = new Property(8, String.class, "room_number", false, "ROOM_NUMBER");
        public final static Property Hospital_id = new Property(9, String.class, "hospital_id", false, "HOSPITAL_ID");
        public final static Property SendState = new Property(10, String.class, "sendState", false, "SEND_STATE");
    }

    /**
     * Only the two-argument constructor sets this; with the one-argument constructor it stays
     * null, and attachEntity passes null on.
     */
    private DaoSession daoSession;


    public ChatMessageBeanDao(DaoConfig config) {
        super(config);
    }

    public ChatMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call also succeeds on a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every identifier is quoted, which lets the SQL keyword TO serve as a column name.
        // AUTOINCREMENT on _id keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAT_TYPE\" TEXT," + // 1: chatType
                "\"E_ID\" INTEGER," + // 2: e_id
                "\"MSG\" TEXT," + // 3: msg
                "\"MSG_TYPE\" TEXT," + // 4: msgType
                "\"TO\" TEXT," + // 5: to
                "\"ROOM_TYPE\" INTEGER NOT NULL ," + // 6: roomType
                "\"DELAY\" TEXT," + // 7: delay
                "\"ROOM_NUMBER\" TEXT," + // 8: room_number
                "\"HOSPITAL_ID\" TEXT," + // 9: hospital_id
                "\"SEND_STATE\" TEXT);"); // 10: sendState
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageBean entity) {
        // Cleared first, so a null field skipped below binds as NULL instead of keeping the
        // previous entity's value in a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so on insert SQLite assigns the next id.
            stmt.bindLong(1, id);
        }

        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(2, chatType);
        }

        Long e_id = entity.getE_id();
        if (e_id != null) {
            stmt.bindLong(3, e_id);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(4, msg);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(5, msgType);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(6, to);
        }
        // Always bound, because the column is NOT NULL: true binds 1, false binds 0.
        stmt.bindLong(7, entity.getRoomType() ? 1L: 0L);

        String delay = entity.getDelay();
        if (delay != null) {
            stmt.bindString(8, delay);
        }

        String room_number = entity.getRoom_number();
        if (room_number != null) {
            stmt.bindString(9, room_number);
        }

        String hospital_id = entity.getHospital_id();
        if (hospital_id != null) {
            stmt.bindString(10, hospital_id);
        }

        String sendState = entity.getSendState();
        if (sendState != null) {
            stmt.bindString(11, sendState);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(2, chatType);
        }

        Long e_id = entity.getE_id();
        if (e_id != null) {
            stmt.bindLong(3, e_id);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(4, msg);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(5, msgType);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(6, to);
        }
        stmt.bindLong(7, entity.getRoomType() ? 1L: 0L);

        String delay = entity.getDelay();
        if (delay != null) {
            stmt.bindString(8, delay);
        }

        String room_number = entity.getRoom_number();
        if (room_number != null) {
            stmt.bindString(9, room_number);
        }

        String hospital_id = entity.getHospital_id();
        if (hospital_id != null) {
            stmt.bindString(10, hospital_id);
        }

        String sendState = entity.getSendState();
        if (sendState != null) {
            stmt.bindString(11, sendState);
        }
    }

    /**
     * Gives each loaded or inserted message the session, so its ext can be resolved.
     */
    @Override
    protected final void attachEntity(ChatMessageBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, at ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatMessageBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, or later
        // when they follow other columns. roomType is read without a null check, and any nonzero
        // value is true.
        ChatMessageBean entity = new ChatMessageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chatType
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // e_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // to
            cursor.getShort(offset + 6) != 0, // roomType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // delay
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // room_number
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hospital_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // sendState
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessageBean entity, int offset) {
        // Refills an existing entity in place with the same per-column null handling as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChatType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setE_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMsg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The column is NOT NULL, so no null check is needed; for example, a stored 1 gives true.
        entity.setRoomType(cursor.getShort(offset + 6) != 0);
        entity.setDelay(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRoom_number(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHospital_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSendState(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessageBean entity, long rowId) {
        // rowId is SQLite's id for the new row, which for this INTEGER PRIMARY KEY column is the
        // _id itself. The entity therefore carries its key after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMessageBean entity) {
        // Unlike hasKey, this accepts a null entity and then returns null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessageBean entity) {
        // Expects a non-null entity; a null id marks a message that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to rewrite a stored message by its id.
        return true;
    }

}
