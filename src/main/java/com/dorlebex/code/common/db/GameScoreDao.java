/*
 * Converts GameScore objects to and from rows of a SQLite table through greenDAO's AbstractDao.
 * The Java key field id maps to a column named game_id, so hand-written SQL must use game_id,
 * while QueryBuilder conditions can use Properties.Id. The nullable strings userId, deviceId and
 * date are written only when present and read back as null from SQL NULL; the int and long fields
 * fill NOT NULL columns. Ordinals, createTable column order, bind indices and cursor offsets share
 * one layout and must change together.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.GameScore;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps GameScore rows in ht_game_score, keyed by game_id.
 */
public class GameScoreDao extends AbstractDao<GameScore, Long> {

    /**
     * greenDAO's generated statements use this name; it must agree with the name quoted in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "ht_game_score";

    /**
     * Properties of entity GameScore.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property is named id but its column is game_id; generated SQL uses the column name,
         * so a raw query on "id" would not find this column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "game_id");
        public final static Property Type = new Property(1, int.class, "type", false, "type");
        public final static Property Level = new Property(2, int.class, "level", false, "level");
        public final static Property Score = new Property(3, int.class, "score", false, "score");
        public final static Property Duration = new Property(4, int.class, "duration", false, "duration");
        public final static Property UserId = new Property(5, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(6, String.class, "deviceId", false, "device_id");
        /**
         * A String in a TEXT column. This DAO does no date parsing, so the stored format is
         * whatever the caller sets, and SQLite compares and sorts these values as text.
         */
        public final static Property Date = new Property(7, String.class, "date", false, "date");
        public final static Property UploadId = new Property(8, int.class, "uploadId", false, "upload_id");
        public final static Property CreateTime = new Property(9, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(10, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(11, long.class, "uploadTime", false, "upload_time");
    }


    public GameScoreDao(DaoConfig config) {
        super(config);
    }

    public GameScoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true lets startup code call this repeatedly; false makes SQLite reject the
        // statement once the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ht_game_score\" (" + //
                "\"game_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"type\" INTEGER NOT NULL ," + // 1: type
                "\"level\" INTEGER NOT NULL ," + // 2: level
                "\"score\" INTEGER NOT NULL ," + // 3: score
                "\"duration\" INTEGER NOT NULL ," + // 4: duration
                "\"user_id\" TEXT," + // 5: userId
                "\"device_id\" TEXT," + // 6: deviceId
                "\"date\" TEXT," + // 7: date
                "\"upload_id\" INTEGER NOT NULL ," + // 8: uploadId
                "\"create_time\" INTEGER NOT NULL ," + // 9: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 10: updateTime
                "\"upload_time\" INTEGER NOT NULL );"); // 11: uploadTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; true makes
        // it a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_game_score\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameScore entity) {
        // Statements are cached and reused, so stale bindings are cleared; otherwise a null
        // userId, deviceId or date would inherit the previous score's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving a null id unbound stores NULL in the AUTOINCREMENT column, so SQLite picks the
        // next game_id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int fields are widened to long for bindLong; they fill INTEGER NOT NULL columns and
        // are bound every time.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getScore());
        stmt.bindLong(5, entity.getDuration());
        // Nullable strings are bound only when set, leaving NULL in their TEXT columns otherwise.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(7, deviceId);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
        stmt.bindLong(9, entity.getUploadId());
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getUpdateTime());
        stmt.bindLong(12, entity.getUploadTime());
    }

    /**
     * Mirrors the DatabaseStatement overload for plain Android SQLiteStatement objects; indices 1
     * to 12 must match in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GameScore entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getScore());
        stmt.bindLong(5, entity.getDuration());
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(7, deviceId);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
        stmt.bindLong(9, entity.getUploadId());
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getUpdateTime());
        stmt.bindLong(12, entity.getUploadTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the game_id column at offset and returns null for SQL NULL instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GameScore readEntity(Cursor cursor, int offset) {
        // offset shifts every column index, so with offset 3 the score comes from column 6 and
        // userId from column 8.
        GameScore entity = new GameScore( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // type
                cursor.getInt(offset + 2), // level
                cursor.getInt(offset + 3), // score
                cursor.getInt(offset + 4), // duration
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // date
                cursor.getInt(offset + 8), // uploadId
                cursor.getLong(offset + 9), // createTime
                cursor.getLong(offset + 10), // updateTime
                cursor.getLong(offset + 11) // uploadTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GameScore entity, int offset) {
        // Refreshes an existing instance in place, reading the columns in the same order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setScore(cursor.getInt(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUploadId(cursor.getInt(offset + 8));
        entity.setCreateTime(cursor.getLong(offset + 9));
        entity.setUpdateTime(cursor.getLong(offset + 10));
        entity.setUploadTime(cursor.getLong(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(GameScore entity, long rowId) {
        // Writes the row id SQLite assigned into the entity's id, so the inserted object now
        // carries its game_id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GameScore entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameScore entity) {
        // Dereferences entity directly, so a non-null argument is expected; a score without an id
        // reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
