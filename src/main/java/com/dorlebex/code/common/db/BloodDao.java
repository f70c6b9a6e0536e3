/*
 * Maps Blood readings to and from rows of one SQLite table through greenDAO's AbstractDao, keyed
 * by a nullable Long id. bindValues fills statement slots 1 to 9 in Properties ordinal order, and
 * readEntity reads the same nine columns from a cursor at an offset. The reading itself is kept as
 * text, so readings of different kinds share one table and are told apart only by type. After an
 * insert, updateKeyAfterInsert copies the new row id into the object.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.Blood;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Blood rows in ht_blood. type 1 is blood pressure, 2 blood oxygen, 3 temperature; the value text is
 * held in the column named values. avgValue is not stored.
 */
public class BloodDao extends AbstractDao<Blood, Long> {

    public static final String TABLENAME = "ht_blood";

    /**
     * Properties of entity Blood.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is named blood_id, so queries use Properties.Blood_id and the entity
         * uses getBlood_id and setBlood_id.
         */
        public final static Property Blood_id = new Property(0, Long.class, "blood_id", true, "blood_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        public final static Property Type = new Property(3, int.class, "type", false, "type");
        /**
         * The column is TEXT and bindValues stores strings in it, so ordering or range queries on
         * it compare text, not numbers. For example, "9" sorts after "10".
         */
        public final static Property Value = new Property(4, String.class, "value", false, "values");
        public final static Property CreateTime = new Property(5, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(6, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(7, long.class, "uploadTime", false, "upload_time");
        /**
         * Date is the last column, after the three times, so it binds to slot 9 and is read from
         * offset + 8.
         */
        public final static Property Date = new Property(8, String.class, "date", false, "date");
    }


    public BloodDao(DaoConfig config) {
        super(config);
    }

    public BloodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a second call keeps the existing table and its rows. With false it
        // fails when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // values is an SQL keyword, so it works as a column name only because every name here is
        // double-quoted.
        db.execSQL("CREATE TABLE " + constraint + "\"ht_blood\" (" + //
                "\"blood_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: blood_id
                "\"user_id\" TEXT," + // 1: userId
                "\"device_id\" TEXT," + // 2: deviceId
                "\"type\" INTEGER NOT NULL ," + // 3: type
                "\"values\" TEXT," + // 4: value
                "\"create_time\" INTEGER NOT NULL ," + // 5: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 6: updateTime
                "\"upload_time\" INTEGER NOT NULL ," + // 7: uploadTime
                "\"date\" TEXT);"); // 8: date
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_blood\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Blood entity) {
        // The statement is reused and null fields are skipped below. Clearing first makes each
        // skipped slot NULL instead of holding the previous row's value.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, so SQLite picks the next AUTOINCREMENT key on insert.
        Long blood_id = entity.getBlood_id();
        if (blood_id != null) {
            stmt.bindLong(1, blood_id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        stmt.bindLong(4, entity.getType());
        // A null value leaves slot 5 NULL, and readEntity reads that NULL back as a null string,
        // not an empty one.
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
        // The three times are primitive longs in NOT NULL columns, so they are bound on every
        // write.
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getUpdateTime());
        stmt.bindLong(8, entity.getUploadTime());
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(9, date);
        }
    }

    /**
     * Same slot order and null handling as the DatabaseStatement version above; change both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Blood entity) {
        stmt.clearBindings();

        Long blood_id = entity.getBlood_id();
        if (blood_id != null) {
            stmt.bindLong(1, blood_id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        stmt.bindLong(4, entity.getType());
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getUpdateTime());
        stmt.bindLong(8, entity.getUploadTime());
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(9, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so that a NULL key is returned as null rather than as whatever
        // getLong returns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Blood readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. The constructor arguments
        // follow the ordinal order, date last.
        Blood entity = new Blood( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // blood_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
                cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // value
                cursor.getLong(offset + 5), // createTime
                cursor.getLong(offset + 6), // updateTime
                cursor.getLong(offset + 7), // uploadTime
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Blood entity, int offset) {
        // Overwrites every field of an existing object in place, the key included.
        entity.setBlood_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setUpdateTime(cursor.getLong(offset + 6));
        entity.setUploadTime(cursor.getLong(offset + 7));
        entity.setDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Blood entity, long rowId) {
        // Example: inserting a Blood with a null id, with SQLite returning rowId 120, leaves
        // getBlood_id() returning 120.
        entity.setBlood_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Blood entity) {
        // A null entity gives a null key rather than an exception. hasKey below needs a non-null
        // entity.
        if (entity != null) {
            return entity.getBlood_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Blood entity) {
        // false means the reading has no id yet, as before its first insert.
        return entity.getBlood_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao update existing rows, not only insert and delete them.
        return true;
    }

}
