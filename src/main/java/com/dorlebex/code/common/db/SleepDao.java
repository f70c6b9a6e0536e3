/*
 * Persists Sleep entities to the ht_sleep SQLite table through greenDAO's AbstractDao, keyed by
 * the nullable Long sleepId. The static createTable and dropTable build and remove the schema. On
 * writes, greenDAO calls a bindValues overload to copy entity fields into statement parameters; on
 * reads, it calls readEntity or readKey with a cursor offset. Eighteen columns follow one sequence
 * across the Properties ordinals, the CREATE TABLE order, the bind indices (ordinal plus one) and
 * the cursor offsets (offset plus ordinal), so a column that is added or moved must change in all
 * four places. After an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.Sleep;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Sleep rows in ht_sleep, one night per user and date.
 */
public class SleepDao extends AbstractDao<Sleep, Long> {

    /**
     * The same name is also written inline in createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "ht_sleep";

    /**
     * Properties of entity Sleep.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property whose primary-key flag (the fourth argument) is true. Its
         * ordinal 0 pairs with bind index 1 and cursor position offset+0.
         */
        public final static Property SleepId = new Property(0, Long.class, "sleepId", true, "sleep_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        /**
         * startTime, endTime and the duration columns are Java ints. They are read back with
         * getInt and widened to long when bound.
         */
        public final static Property StartTime = new Property(3, int.class, "startTime", false, "start_time");
        public final static Property EndTime = new Property(4, int.class, "endTime", false, "end_time");
        public final static Property TotalTime = new Property(5, int.class, "totalTime", false, "total_time");
        public final static Property DeepSleepTime = new Property(6, int.class, "deepSleepTime", false, "deep_sleep_time");
        public final static Property LightSleepTime = new Property(7, int.class, "lightSleepTime", false, "light_sleep_time");
        public final static Property AwakeSleepTime = new Property(8, int.class, "awakeSleepTime", false, "awake_sleep_time");
        public final static Property Date = new Property(9, String.class, "date", false, "date");
        public final static Property Year = new Property(10, int.class, "year", false, "year");
        public final static Property Month = new Property(11, int.class, "month", false, "month");
        public final static Property Day = new Property(12, int.class, "day", false, "day");
        /**
         * Unlike the int sleep figures, the three record times are longs and are read with
         * getLong.
         */
        public final static Property CreateTime = new Property(13, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(14, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(15, long.class, "uploadTime", false, "upload_time");
        /**
         * Both state columns are plain ints, and nothing in this DAO checks their range.
         */
        public final static Property WakeUpState = new Property(16, int.class, "wakeUpState", false, "wake_up_state");
        public final static Property BedtimeState = new Property(17, int.class, "bedtimeState", false, "bedtime_state");
    }


    public SleepDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session form passes the owning DaoSession to AbstractDao; the one-argument form above
     * has no session.
     */
    public SleepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing if the table already exists. With
        // false, SQLite raises an error if ht_sleep is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because sleep_id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns it when the bound
        // value is NULL and never reuses the ids of deleted rows. Only user_id, device_id and date
        // may be NULL, which matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"ht_sleep\" (" + //
                "\"sleep_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sleepId
                "\"user_id\" TEXT," + // 1: userId
                "\"device_id\" TEXT," + // 2: deviceId
                "\"start_time\" INTEGER NOT NULL ," + // 3: startTime
                "\"end_time\" INTEGER NOT NULL ," + // 4: endTime
                "\"total_time\" INTEGER NOT NULL ," + // 5: totalTime
                "\"deep_sleep_time\" INTEGER NOT NULL ," + // 6: deepSleepTime
                "\"light_sleep_time\" INTEGER NOT NULL ," + // 7: lightSleepTime
                "\"awake_sleep_time\" INTEGER NOT NULL ," + // 8: awakeSleepTime
                "\"date\" TEXT," + // 9: date
                "\"year\" INTEGER NOT NULL ," + // 10: year
                "\"month\" INTEGER NOT NULL ," + // 11: month
                "\"day\" INTEGER NOT NULL ," + // 12: day
                "\"create_time\" INTEGER NOT NULL ," + // 13: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 14: updateTime
                "\"upload_time\" INTEGER NOT NULL ," + // 15: uploadTime
                "\"wake_up_state\" INTEGER NOT NULL ," + // 16: wakeUpState
                "\"bedtime_state\" INTEGER NOT NULL );"); // 17: bedtimeState
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error. Either way, a
        // drop removes every stored sleep row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_sleep\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Sleep entity) {
        // Clearing first is what turns skipped nullable fields into NULL. A reused statement would
        // otherwise keep the previous entity's userId, deviceId or date.
        stmt.clearBindings();

        // A null sleepId leaves parameter 1 unbound, so an insert gets an auto-assigned key.
        Long sleepId = entity.getSleepId();
        if (sleepId != null) {
            stmt.bindLong(1, sleepId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        // Primitive fields are always bound. Index 4 holds startTime at ordinal 3, and so on up to
        // bedtimeState at index 18.
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getTotalTime());
        stmt.bindLong(7, entity.getDeepSleepTime());
        stmt.bindLong(8, entity.getLightSleepTime());
        stmt.bindLong(9, entity.getAwakeSleepTime());
        // date is nullable text, unlike the year, month and day ints bound after it. Nothing here
        // checks that the string and the three ints agree.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(10, date);
        }
        stmt.bindLong(11, entity.getYear());
        stmt.bindLong(12, entity.getMonth());
        stmt.bindLong(13, entity.getDay());
        stmt.bindLong(14, entity.getCreateTime());
        stmt.bindLong(15, entity.getUpdateTime());
        stmt.bindLong(16, entity.getUploadTime());
        stmt.bindLong(17, entity.getWakeUpState());
        stmt.bindLong(18, entity.getBedtimeState());
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but to a raw Android
     * SQLiteStatement. Both overloads must use identical indices, so edit them together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Sleep entity) {
        stmt.clearBindings();

        Long sleepId = entity.getSleepId();
        if (sleepId != null) {
            stmt.bindLong(1, sleepId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getTotalTime());
        stmt.bindLong(7, entity.getDeepSleepTime());
        stmt.bindLong(8, entity.getLightSleepTime());
        stmt.bindLong(9, entity.getAwakeSleepTime());
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(10, date);
        }
        stmt.bindLong(11, entity.getYear());
        stmt.bindLong(12, entity.getMonth());
        stmt.bindLong(13, entity.getDay());
        stmt.bindLong(14, entity.getCreateTime());
        stmt.bindLong(15, entity.getUpdateTime());
        stmt.bindLong(16, entity.getUploadTime());
        stmt.bindLong(17, entity.getWakeUpState());
        stmt.bindLong(18, entity.getBedtimeState());
    }

    /**
     * offset is where this entity's columns begin in the cursor row, and the key is the first of
     * those columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Sleep readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, because getLong on a NULL column yields
        // 0, which would be taken for a real key. NOT NULL columns are read directly.
        Sleep entity = new Sleep( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sleepId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
                cursor.getInt(offset + 3), // startTime
                cursor.getInt(offset + 4), // endTime
                cursor.getInt(offset + 5), // totalTime
                cursor.getInt(offset + 6), // deepSleepTime
                cursor.getInt(offset + 7), // lightSleepTime
                cursor.getInt(offset + 8), // awakeSleepTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // date
                cursor.getInt(offset + 10), // year
                cursor.getInt(offset + 11), // month
                cursor.getInt(offset + 12), // day
                cursor.getLong(offset + 13), // createTime
                cursor.getLong(offset + 14), // updateTime
                cursor.getLong(offset + 15), // uploadTime
                cursor.getInt(offset + 16), // wakeUpState
                cursor.getInt(offset + 17) // bedtimeState
        );
        return entity;
    }

    /**
     * Refills an existing Sleep in place from the row, using the same offsets as the constructing
     * readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, Sleep entity, int offset) {
        entity.setSleepId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.getInt(offset + 3));
        entity.setEndTime(cursor.getInt(offset + 4));
        entity.setTotalTime(cursor.getInt(offset + 5));
        entity.setDeepSleepTime(cursor.getInt(offset + 6));
        entity.setLightSleepTime(cursor.getInt(offset + 7));
        entity.setAwakeSleepTime(cursor.getInt(offset + 8));
        entity.setDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setYear(cursor.getInt(offset + 10));
        entity.setMonth(cursor.getInt(offset + 11));
        entity.setDay(cursor.getInt(offset + 12));
        entity.setCreateTime(cursor.getLong(offset + 13));
        entity.setUpdateTime(cursor.getLong(offset + 14));
        entity.setUploadTime(cursor.getLong(offset + 15));
        entity.setWakeUpState(cursor.getInt(offset + 16));
        entity.setBedtimeState(cursor.getInt(offset + 17));
    }

    /**
     * Receives SQLite's row id after an insert. Since sleep_id is the INTEGER PRIMARY KEY, that
     * row id is the key: rowId 42, for example, sets sleepId to 42 and returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(Sleep entity, long rowId) {
        entity.setSleepId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(Sleep entity) {
        if (entity != null) {
            return entity.getSleepId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so the argument must not be null. A null sleepId
     * counts as having no key.
     */
    @Override
    public boolean hasKey(Sleep entity) {
        return entity.getSleepId() != null;
    }

    /**
     * Reports Sleep instances as mutable, so greenDAO may set keys and field values on them in
     * place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
