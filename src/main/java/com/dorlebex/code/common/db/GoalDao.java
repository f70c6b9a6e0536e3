/*
 * Maps Goal entities to and from the SQLite table ht_goal for greenDAO's AbstractDao, using
 * goal_id as a Long primary key. createTable and dropTable manage the schema. The bindValues
 * overloads write an entity's fields into insert or update statement parameters. The readEntity
 * and readKey methods rebuild entities from cursor rows. All of these depend on one shared column
 * order: goal_id first through day_sleep_min last, with Properties carrying the same ordinals.
 * Changing a column therefore means editing the DDL, both binders, both readers and Properties
 * together.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.Goal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GoalDao extends AbstractDao<Goal, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable, since the DDL strings
     * repeat the name literally instead of using this constant.
     */
    public static final String TABLENAME = "ht_goal";

    public GoalDao(DaoConfig config) {
        super(config);
    }

    public GoalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Column order in this statement defines ordinals 0 to 16, which every binder, reader and
     * Property below relies on; goal_id is INTEGER PRIMARY KEY, so it is SQLite's rowid.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes a no-op when ht_goal is already present,
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ht_goal\" (" +
                "\"goal_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: goalId
                "\"user_id\" TEXT," + // 1: userId
                "\"device_id\" TEXT," + // 2: deviceId
                "\"goal_type\" INTEGER NOT NULL ," + // 3: goalType
                "\"day_step\" INTEGER NOT NULL ," + // 4: dayStep
                "\"day_start_sleep\" INTEGER NOT NULL ," + // 5: dayStartSleep
                "\"day_end_sleep\" INTEGER NOT NULL ," + // 6: dayEndSleep
                "\"day_of_week\" INTEGER NOT NULL ," + // 7: dayOfWeek
                "\"sport_type\" INTEGER NOT NULL ," + // 8: sportType
                "\"values\" REAL NOT NULL ," + // 9: value
                "\"unit\" INTEGER NOT NULL ," + // 10: unit
                "\"create_time\" INTEGER NOT NULL ," + // 11: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 12: updateTime
                "\"upload_time\" INTEGER NOT NULL ," + // 13: uploadTime
                "\"day_distance\" INTEGER NOT NULL ," + // 14: dayDistance
                "\"day_kcals\" INTEGER NOT NULL ," + // 15: dayKcals
                "\"day_sleep_min\" INTEGER NOT NULL );"); // 16: daySleepMin
    }

    /**
     * With ifExists false, dropping a table that does not exist makes execSQL fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_goal\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Goal entity) {
        // The statement may be reused across entities, so old values are cleared first; otherwise
        // a null field skipped below would keep the previous entity's value instead of binding SQL
        // NULL.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 as NULL, so SQLite assigns the next AUTOINCREMENT id on
        // insert.
        Long goalId = entity.getGoalId();
        if (goalId != null) {
            stmt.bindLong(1, goalId);
        }
 
        // The userId and deviceId columns are nullable TEXT, so a null field is simply left
        // unbound and stored as NULL.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        // Parameter positions are 1-based while column ordinals are 0-based, so goal_type at
        // ordinal 3 binds to position 4 and day_sleep_min at ordinal 16 to position 17.
        stmt.bindLong(4, entity.getGoalType());
        stmt.bindLong(5, entity.getDayStep());
        stmt.bindLong(6, entity.getDayStartSleep());
        stmt.bindLong(7, entity.getDayEndSleep());
        stmt.bindLong(8, entity.getDayOfWeek());
        stmt.bindLong(9, entity.getSportType());
        // The float is widened to double for the REAL column "values"; widening is exact, so
        // reading it back with getFloat returns the same float.
        stmt.bindDouble(10, entity.getValue());
        stmt.bindLong(11, entity.getUnit());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getUploadTime());
        stmt.bindLong(15, entity.getDayDistance());
        stmt.bindLong(16, entity.getDayKcals());
        stmt.bindLong(17, entity.getDaySleepMin());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's own SQLiteStatement; both must stay
     * identical in positions and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Goal entity) {
        stmt.clearBindings();
 
        Long goalId = entity.getGoalId();
        if (goalId != null) {
            stmt.bindLong(1, goalId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        stmt.bindLong(4, entity.getGoalType());
        stmt.bindLong(5, entity.getDayStep());
        stmt.bindLong(6, entity.getDayStartSleep());
        stmt.bindLong(7, entity.getDayEndSleep());
        stmt.bindLong(8, entity.getDayOfWeek());
        stmt.bindLong(9, entity.getSportType());
        stmt.bindDouble(10, entity.getValue());
        stmt.bindLong(11, entity.getUnit());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getUploadTime());
        stmt.bindLong(15, entity.getDayDistance());
        stmt.bindLong(16, entity.getDayKcals());
        stmt.bindLong(17, entity.getDaySleepMin());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 5 the
        // key comes from column 5; a NULL there yields null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Goal readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the column order exactly; with offset 0, column 9
        // ("values") feeds value and column 16 feeds daySleepMin.
        Goal entity = new Goal(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // goalId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
            cursor.getInt(offset + 3), // goalType
            cursor.getInt(offset + 4), // dayStep
            cursor.getInt(offset + 5), // dayStartSleep
            cursor.getInt(offset + 6), // dayEndSleep
            cursor.getInt(offset + 7), // dayOfWeek
            cursor.getInt(offset + 8), // sportType
            cursor.getFloat(offset + 9), // value
            cursor.getInt(offset + 10), // unit
            cursor.getLong(offset + 11), // createTime
            cursor.getLong(offset + 12), // updateTime
            cursor.getLong(offset + 13), // uploadTime
            cursor.getInt(offset + 14), // dayDistance
            cursor.getInt(offset + 15), // dayKcals
            cursor.getInt(offset + 16) // daySleepMin
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Goal entity, int offset) {
        // Refills an existing instance in the same order as the constructor path; nullable columns
        // map NULL back to null rather than 0 or empty text.
        entity.setGoalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoalType(cursor.getInt(offset + 3));
        entity.setDayStep(cursor.getInt(offset + 4));
        entity.setDayStartSleep(cursor.getInt(offset + 5));
        entity.setDayEndSleep(cursor.getInt(offset + 6));
        entity.setDayOfWeek(cursor.getInt(offset + 7));
        entity.setSportType(cursor.getInt(offset + 8));
        entity.setValue(cursor.getFloat(offset + 9));
        entity.setUnit(cursor.getInt(offset + 10));
        entity.setCreateTime(cursor.getLong(offset + 11));
        entity.setUpdateTime(cursor.getLong(offset + 12));
        entity.setUploadTime(cursor.getLong(offset + 13));
        entity.setDayDistance(cursor.getInt(offset + 14));
        entity.setDayKcals(cursor.getInt(offset + 15));
        entity.setDaySleepMin(cursor.getInt(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Goal entity, long rowId) {
        // After an insert, SQLite's row id equals goal_id because that column is INTEGER PRIMARY
        // KEY, so it is written back onto the entity.
        entity.setGoalId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Goal entity) {
        // A null entity yields a null key here instead of throwing.
        if(entity != null) {
            return entity.getGoalId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Goal entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getGoalId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write changes to existing rows and refresh instances in
        // place through readEntity.
        return true;
    }
    
    /** Properties of entity Goal.*/
    public static class Properties {
        /**
         * Each Property pairs the cursor ordinal and Java type with the column name; only GoalId
         * is flagged as primary key, and these are used to build query conditions.
         */
        public final static Property GoalId = new Property(0, Long.class, "goalId", true, "goal_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        public final static Property GoalType = new Property(3, int.class, "goalType", false, "goal_type");
        public final static Property DayStep = new Property(4, int.class, "dayStep", false, "day_step");
        public final static Property DayStartSleep = new Property(5, int.class, "dayStartSleep", false, "day_start_sleep");
        public final static Property DayEndSleep = new Property(6, int.class, "dayEndSleep", false, "day_end_sleep");
        public final static Property DayOfWeek = new Property(7, int.class, "dayOfWeek", false, "day_of_week");
        public final static Property SportType = new Property(8, int.class, "sportType", false, "sport_type");
        /**
         * The Java name value maps to the column named "values", so queries must go through this
         * Property rather than the field name.
         */
        public final static Property Value = new Property(9, float.class, "value", false, "values");
        public final static Property Unit = new Property(10, int.class, "unit", false, "unit");
        public final static Property CreateTime = new Property(11, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(12, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(13, long.class, "uploadTime", false, "upload_time");
        public final static Property DayDistance = new Property(14, int.class, "dayDistance", false, "day_distance");
        public final static Property DayKcals = new Property(15, int.class, "dayKcals", false, "day_kcals");
        public final static Property DaySleepMin = new Property(16, int.class, "daySleepMin", false, "day_sleep_min");
    };


}
