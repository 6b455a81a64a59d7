/*
 * Wraps a private SQLite file, livesdk.db, holding an upload_log table, and reads its rows back as
 * UploadLogRecord objects. open must succeed before the other methods do anything. Each method
 * checks the database field, so after close they return -1 or null instead of failing.
 */
package com.netease.LSMediaCapture.b;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class UploadLogDatabase {

    /**
     * queryAll reads columns by position 0 to 4 in this order, so reordering or inserting columns
     * breaks the mapping. status starts at 0 unless an insert sets it.
     */
    private final String createTableSql = "CREATE TABLE IF NOT EXISTS upload_log(" +
            "id INTEGER PRIMARY KEY autoincrement," +
            "sdkInfo TEXT," +
            "sdkLog VARCHAR," +
            "status INTEGER DEFAULT 0," +
            "createTime TEXT" +
            ")";
    /**
     * Null until open succeeds and again after close.
     */
    public SQLiteDatabase database;

    /**
     * Returns false if opening or creating the table throws. The field may still hold the open
     * database when only the CREATE statement failed.
     */
    public boolean open(Context ctx) {
        try {
            database = ctx.openOrCreateDatabase("livesdk.db", Context.MODE_PRIVATE, null);
            database.execSQL(createTableSql);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return database != null;
    }

    /**
     * Nulling the field makes a second call do nothing.
     */
    public void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * last_insert_rowid is per connection, so it reflects the latest insert through this handle,
     * or 0 if there has been none. It is -1 when closed or when the query fails.
     */
    public int lastInsertId() {
        int lastId = -1;
        if (database != null) {
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("SELECT last_insert_rowid()", null);
                cursor.moveToFirst();
                lastId = cursor.getInt(0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return lastId;
    }

    /**
     * Rows come newest first by id. The result is null when closed or when the query itself fails,
     * an empty list when the table is empty, and possibly partial if reading stops on an error.
     */
    public List<UploadLogRecord> queryAll() {
        if (database != null) {
            List<UploadLogRecord> result = null;
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("SELECT * FROM upload_log ORDER BY id DESC", null);
                result = new ArrayList<UploadLogRecord>();
                while (cursor.moveToNext()) {
                    UploadLogRecord log = new UploadLogRecord();
                    log.id = cursor.getInt(0);
                    log.sdkInfo = cursor.getString(1);
                    log.sdkLog = cursor.getString(2);
                    log.status = cursor.getInt(3);
                    log.createTime = cursor.getString(4);
                    result.add(log);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return result;
        } else {
            return null;
        }
    }

}
