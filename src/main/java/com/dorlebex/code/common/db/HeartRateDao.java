/*
 * Maps HeartRate objects to rows of ht_heart_rate through greenDAO's AbstractDao. The nullable
 * Long heartRateId is the key: SQLite fills it on insert, and updateKeyAfterInsert writes it back.
 * A Property's ordinal is its column's place in the CREATE TABLE statement. Writes bind that
 * column at ordinal + 1, and reads take it from cursor offset + ordinal. isDynamic is the one
 * boolean: it is stored as INTEGER 1 or 0 and turned back into a boolean on read. Changing a
 * column means editing the Property, the DDL, both bindValues overloads and both readEntity
 * methods together.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.HeartRate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps HeartRate rows in ht_heart_rate. date is text "yyyy-MM-dd HH:mm:ss", so text ranges on it order by time.
 */
public class HeartRateDao extends AbstractDao<HeartRate, Long> {

    /**
     * The SQL in createTable and dropTable spells the name out again, so this constant alone does
     * not rename the table.
     */
    public static final String TABLENAME = "ht_heart_rate";

    /**
     * Properties of entity HeartRate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property HeartRateId = new Property(0, Long.class, "heartRateId", true, "heart_rate_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        /**
         * A boolean property backed by an INTEGER NOT NULL column that holds 1 or 0.
         */
        public final static Property IsDynamic = new Property(3, boolean.class, "isDynamic", false, "is_dynamic");
        public final static Property Date = new Property(4, String.class, "date", false, "date");
        public final static Property SecondsOfTime = new Property(5, int.class, "secondsOfTime", false, "seconds_of_time");
        /**
         * The heartRate property lives in column heartrate, without the underscore that other
         * camelCase names get, so hand-written SQL must use heartrate.
         */
        public final static Property HeartRate = new Property(6, int.class, "heartRate", false, "heartrate");
        public final static Property HrArray = new Property(7, String.class, "hrArray", false, "hr_array");
        public final static Property CreateTime = new Property(8, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(9, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(10, long.class, "uploadTime", false, "upload_time");
    }


    public HeartRateDao(DaoConfig config) {
        super(config);
    }

    public HeartRateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS "ht_heart_rate" and does nothing when the table
        // exists. false gives CREATE TABLE "ht_heart_rate", and execSQL fails on an existing
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // String fields become nullable TEXT. The boolean and all numeric primitives become NOT
        // NULL INTEGER, since their Java types cannot be null.
        db.execSQL("CREATE TABLE " + constraint + "\"ht_heart_rate\" (" + //
                "\"heart_rate_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: heartRateId
                "\"user_id\" TEXT," + // 1: userId
                "\"device_id\" TEXT," + // 2: deviceId
                "\"is_dynamic\" INTEGER NOT NULL ," + // 3: isDynamic
                "\"date\" TEXT," + // 4: date
                "\"seconds_of_time\" INTEGER NOT NULL ," + // 5: secondsOfTime
                "\"heartrate\" INTEGER NOT NULL ," + // 6: heartRate
                "\"hr_array\" TEXT," + // 7: hrArray
                "\"create_time\" INTEGER NOT NULL ," + // 8: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 9: updateTime
                "\"upload_time\" INTEGER NOT NULL );"); // 10: uploadTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_heart_rate\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, for greenDAO's Database wrapper. It
     * must stay in step with the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRate entity) {
        // Clears earlier bindings because the statement is reused. Otherwise a null userId,
        // deviceId, date or hrArray would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        // Leaving a null key unbound makes SQLite assign the next AUTOINCREMENT id.
        Long heartRateId = entity.getHeartRateId();
        if (heartRateId != null) {
            stmt.bindLong(1, heartRateId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        // true binds 1 and false binds 0. A primitive boolean is always bound.
        stmt.bindLong(4, entity.getIsDynamic() ? 1L : 0L);
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
        // Parameter index is ordinal + 1: secondsOfTime has ordinal 5 and binds at 6, and
        // heartRate has ordinal 6 and binds at 7.
        stmt.bindLong(6, entity.getSecondsOfTime());
        stmt.bindLong(7, entity.getHeartRate());
        String hrArray = entity.getHrArray();
        if (hrArray != null) {
            stmt.bindString(8, hrArray);
        }
        // The three long times are always bound, including 0, to fit their NOT NULL columns.
        stmt.bindLong(9, entity.getCreateTime());
        stmt.bindLong(10, entity.getUpdateTime());
        stmt.bindLong(11, entity.getUploadTime());
    }

    /**
     * Same parameter order and null handling as the DatabaseStatement overload, for Android's
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRate entity) {
        stmt.clearBindings();

        Long heartRateId = entity.getHeartRateId();
        if (heartRateId != null) {
            stmt.bindLong(1, heartRateId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        stmt.bindLong(4, entity.getIsDynamic() ? 1L : 0L);
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
        stmt.bindLong(6, entity.getSecondsOfTime());
        stmt.bindLong(7, entity.getHeartRate());
        String hrArray = entity.getHrArray();
        if (hrArray != null) {
            stmt.bindString(8, hrArray);
        }
        stmt.bindLong(9, entity.getCreateTime());
        stmt.bindLong(10, entity.getUpdateTime());
        stmt.bindLong(11, entity.getUploadTime());
    }

    /**
     * The key column is the first of this entity's columns, at offset itself. A NULL there gives
     * null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from columns offset through offset + 10. isDynamic is read with getShort
     * and compared to 0, so a stored 1, or any other nonzero value, reads as true and only 0 reads
     * as false.
     */
    @Override
    public HeartRate readEntity(Cursor cursor, int offset) {
        HeartRate entity = new HeartRate( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // heartRateId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
                cursor.getShort(offset + 3) != 0, // isDynamic
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // date
                cursor.getInt(offset + 5), // secondsOfTime
                cursor.getInt(offset + 6), // heartRate
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hrArray
                cursor.getLong(offset + 8), // createTime
                cursor.getLong(offset + 9), // updateTime
                cursor.getLong(offset + 10) // uploadTime
        );
        return entity;
    }

    /**
     * Refreshes an existing object in place, reading the same positions and applying the same
     * boolean rule as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, HeartRate entity, int offset) {
        entity.setHeartRateId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsDynamic(cursor.getShort(offset + 3) != 0);
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSecondsOfTime(cursor.getInt(offset + 5));
        entity.setHeartRate(cursor.getInt(offset + 6));
        entity.setHrArray(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.getLong(offset + 8));
        entity.setUpdateTime(cursor.getLong(offset + 9));
        entity.setUploadTime(cursor.getLong(offset + 10));
    }

    /**
     * Copies SQLite's row id into heartRateId after an insert and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(HeartRate entity, long rowId) {
        entity.setHeartRateId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(HeartRate entity) {
        if (entity != null) {
            return entity.getHeartRateId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity. It gives false while heartRateId is still null.
     */
    @Override
    public boolean hasKey(HeartRate entity) {
        return entity.getHeartRateId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
