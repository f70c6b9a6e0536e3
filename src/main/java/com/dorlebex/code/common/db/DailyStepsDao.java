/*
 * Maps DailySteps totals to and from rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long id. bindValues fills statement slots 1 to 15 in Properties ordinal
 * order, and readEntity reads the same fifteen columns from a cursor at an offset. A day is held
 * both as date text and as separate year, month and day numbers, and nothing here makes the two
 * agree. After an insert, updateKeyAfterInsert copies the new row id into the object.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.DailySteps;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DailySteps rows in ht_daily, one row per user and date.
 */
public class DailyStepsDao extends AbstractDao<DailySteps, Long> {

    public static final String TABLENAME = "ht_daily";

    /**
     * Properties of entity DailySteps.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Each ordinal gives the statement slot (ordinal + 1) and
         * the cursor column (offset + ordinal), so this order must match bindValues and
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        public final static Property Date = new Property(3, String.class, "date", false, "date");
        /**
         * year, month and day are separate int columns next to the date text. bindValues writes
         * whatever the entity holds, so the caller must set both forms.
         */
        public final static Property Year = new Property(4, int.class, "year", false, "year");
        public final static Property Month = new Property(5, int.class, "month", false, "month");
        public final static Property Day = new Property(6, int.class, "day", false, "day");
        public final static Property TotalSteps = new Property(7, int.class, "totalSteps", false, "total_steps");
        /**
         * This is the only float property. It is stored as REAL through bindDouble and read back
         * with getFloat, so it keeps float precision only.
         */
        public final static Property TotalCalorie = new Property(8, float.class, "totalCalorie", false, "total_calorie");
        public final static Property TotalDistance = new Property(9, int.class, "totalDistance", false, "total_distance");
        public final static Property TotalActiveTime = new Property(10, int.class, "totalActiveTime", false, "total_active_time");
        /**
         * uploadId is a plain int with ordinal 11, not a key, and its column is NOT NULL.
         */
        public final static Property UploadId = new Property(11, int.class, "uploadId", false, "upload_id");
        public final static Property CreateTime = new Property(12, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(13, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(14, long.class, "uploadTime", false, "upload_time");
    }


    public DailyStepsDao(DaoConfig config) {
        super(config);
    }

    public DailyStepsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a repeated call keeps the existing table and its rows. With false
        // the statement fails if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only id, user_id, device_id and date may hold NULL. The other eleven columns are NOT
        // NULL and are bound on every write.
        db.execSQL("CREATE TABLE " + constraint + "\"ht_daily\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"user_id\" TEXT," + // 1: userId
                "\"device_id\" TEXT," + // 2: deviceId
                "\"date\" TEXT," + // 3: date
                "\"year\" INTEGER NOT NULL ," + // 4: year
                "\"month\" INTEGER NOT NULL ," + // 5: month
                "\"day\" INTEGER NOT NULL ," + // 6: day
                "\"total_steps\" INTEGER NOT NULL ," + // 7: totalSteps
                "\"total_calorie\" REAL NOT NULL ," + // 8: totalCalorie
                "\"total_distance\" INTEGER NOT NULL ," + // 9: totalDistance
                "\"total_active_time\" INTEGER NOT NULL ," + // 10: totalActiveTime
                "\"upload_id\" INTEGER NOT NULL ," + // 11: uploadId
                "\"create_time\" INTEGER NOT NULL ," + // 12: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 13: updateTime
                "\"upload_time\" INTEGER NOT NULL );"); // 14: uploadTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails. Dropping removes every
        // stored day for every user.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_daily\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DailySteps entity) {
        // The statement is reused and null fields below are skipped. Clearing first makes those
        // slots NULL instead of leaving the previous row's values.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, so SQLite assigns the next AUTOINCREMENT key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        // A null date is left unbound, so slot 4 holds NULL and readEntity returns null for it.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
        // The int fields go through bindLong, which widens them without loss.
        stmt.bindLong(5, entity.getYear());
        stmt.bindLong(6, entity.getMonth());
        stmt.bindLong(7, entity.getDay());
        stmt.bindLong(8, entity.getTotalSteps());
        // bindDouble widens the float, so 0.1f is stored as 0.10000000149011612, and getFloat
        // turns it back into 0.1f.
        stmt.bindDouble(9, entity.getTotalCalorie());
        stmt.bindLong(10, entity.getTotalDistance());
        stmt.bindLong(11, entity.getTotalActiveTime());
        // uploadId is a primitive int, so it is always bound; 0 is stored as 0, never NULL.
        stmt.bindLong(12, entity.getUploadId());
        stmt.bindLong(13, entity.getCreateTime());
        stmt.bindLong(14, entity.getUpdateTime());
        // The three times fill slots 13 to 15 and are the last columns of the table.
        stmt.bindLong(15, entity.getUploadTime());
    }

    /**
     * Same slot order and null handling as the DatabaseStatement version above; change both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DailySteps entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
        stmt.bindLong(5, entity.getYear());
        stmt.bindLong(6, entity.getMonth());
        stmt.bindLong(7, entity.getDay());
        stmt.bindLong(8, entity.getTotalSteps());
        stmt.bindDouble(9, entity.getTotalCalorie());
        stmt.bindLong(10, entity.getTotalDistance());
        stmt.bindLong(11, entity.getTotalActiveTime());
        stmt.bindLong(12, entity.getUploadId());
        stmt.bindLong(13, entity.getCreateTime());
        stmt.bindLong(14, entity.getUpdateTime());
        stmt.bindLong(15, entity.getUploadTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so that a NULL key is returned as null rather than as whatever
        // getLong returns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DailySteps readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. The fifteen constructor
        // arguments must stay in ordinal order.
        DailySteps entity = new DailySteps( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
                cursor.getInt(offset + 4), // year
                cursor.getInt(offset + 5), // month
                cursor.getInt(offset + 6), // day
                cursor.getInt(offset + 7), // totalSteps
                cursor.getFloat(offset + 8), // totalCalorie
                cursor.getInt(offset + 9), // totalDistance
                cursor.getInt(offset + 10), // totalActiveTime
                cursor.getInt(offset + 11), // uploadId
                cursor.getLong(offset + 12), // createTime
                cursor.getLong(offset + 13), // updateTime
                cursor.getLong(offset + 14) // uploadTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DailySteps entity, int offset) {
        // Overwrites every field of an existing object in place, the key included, with the values
        // at the cursor position.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setYear(cursor.getInt(offset + 4));
        entity.setMonth(cursor.getInt(offset + 5));
        entity.setDay(cursor.getInt(offset + 6));
        entity.setTotalSteps(cursor.getInt(offset + 7));
        // REAL is read as float here, so any extra precision in the stored double is dropped.
        entity.setTotalCalorie(cursor.getFloat(offset + 8));
        entity.setTotalDistance(cursor.getInt(offset + 9));
        entity.setTotalActiveTime(cursor.getInt(offset + 10));
        entity.setUploadId(cursor.getInt(offset + 11));
        entity.setCreateTime(cursor.getLong(offset + 12));
        entity.setUpdateTime(cursor.getLong(offset + 13));
        entity.setUploadTime(cursor.getLong(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(DailySteps entity, long rowId) {
        // Example: inserting a DailySteps with a null id, with SQLite returning rowId 365, leaves
        // getId() returning 365.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DailySteps entity) {
        // A null entity gives a null key rather than an exception. hasKey below needs a non-null
        // entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DailySteps entity) {
        // false means the row has no id yet, as before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao update an existing day's row in place, not only insert and delete
        // rows.
        return true;
    }

}
