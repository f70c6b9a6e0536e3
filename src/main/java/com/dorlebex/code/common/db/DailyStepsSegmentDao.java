/*
 * Converts DailyStepsSegment objects to and from rows of a SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id. The Properties ordinals, the column order in
 * createTable, the 1-based bind indices in both bindValues overloads and the cursor offsets in
 * readKey and both readEntity methods describe one layout. A column added or moved must change in
 * all of them together. On insert, a null id leaves parameter 1 unbound so SQLite assigns the row
 * id, and updateKeyAfterInsert then writes that id back into the entity.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.DailyStepsSegment;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DailyStepsSegment rows in ht_daily_segment; daily_id holds the id of the ht_daily row.
 */
public class DailyStepsSegmentDao extends AbstractDao<DailyStepsSegment, Long> {

    /**
     * greenDAO uses this name when it builds its SQL, so it must match the name quoted in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "ht_daily_segment";

    /**
     * Properties of entity DailyStepsSegment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset from the row start and one less than the bind
         * index, so Id (ordinal 0) binds at 1 and CalorieCount (ordinal 3) binds at 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property DailyId = new Property(1, int.class, "dailyId", false, "daily_id");
        public final static Property StepsCount = new Property(2, int.class, "stepsCount", false, "steps_count");
        /**
         * Held as a float in Java but stored in a REAL column, so bindValues widens it with
         * bindDouble and readEntity narrows it back with getFloat.
         */
        public final static Property CalorieCount = new Property(3, float.class, "calorieCount", false, "calorie_count");
        public final static Property DistanceCount = new Property(4, int.class, "distanceCount", false, "distance_count");
        public final static Property StartTime = new Property(5, int.class, "startTime", false, "start_time");
        public final static Property EndTime = new Property(6, int.class, "endTime", false, "end_time");
        public final static Property ActiveTime = new Property(7, int.class, "activeTime", false, "active_time");
        public final static Property CreateTime = new Property(8, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(9, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(10, long.class, "uploadTime", false, "upload_time");
    }


    public DailyStepsSegmentDao(DaoConfig config) {
        super(config);
    }

    public DailyStepsSegmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeated call leaves an existing table untouched; with false,
        // SQLite rejects the statement when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ht_daily_segment\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"daily_id\" INTEGER NOT NULL ," + // 1: dailyId
                "\"steps_count\" INTEGER NOT NULL ," + // 2: stepsCount
                "\"calorie_count\" REAL NOT NULL ," + // 3: calorieCount
                "\"distance_count\" INTEGER NOT NULL ," + // 4: distanceCount
                "\"start_time\" INTEGER NOT NULL ," + // 5: startTime
                "\"end_time\" INTEGER NOT NULL ," + // 6: endTime
                "\"active_time\" INTEGER NOT NULL ," + // 7: activeTime
                "\"create_time\" INTEGER NOT NULL ," + // 8: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 9: updateTime
                "\"upload_time\" INTEGER NOT NULL );"); // 10: uploadTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns a missing table into a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_daily_segment\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DailyStepsSegment entity) {
        // greenDAO reuses prepared statements across entities, so old bindings are cleared first;
        // otherwise a null id here would keep the previous entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        // Only a non-null id is bound. Leaving parameter 1 as NULL lets the AUTOINCREMENT column
        // choose the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDailyId());
        stmt.bindLong(3, entity.getStepsCount());
        stmt.bindDouble(4, entity.getCalorieCount());
        stmt.bindLong(5, entity.getDistanceCount());
        stmt.bindLong(6, entity.getStartTime());
        stmt.bindLong(7, entity.getEndTime());
        stmt.bindLong(8, entity.getActiveTime());
        stmt.bindLong(9, entity.getCreateTime());
        stmt.bindLong(10, entity.getUpdateTime());
        stmt.bindLong(11, entity.getUploadTime());
    }

    /**
     * Binds the same values as the DatabaseStatement overload, for when greenDAO passes a plain
     * Android SQLiteStatement; both must keep the same order and types.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DailyStepsSegment entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDailyId());
        stmt.bindLong(3, entity.getStepsCount());
        stmt.bindDouble(4, entity.getCalorieCount());
        stmt.bindLong(5, entity.getDistanceCount());
        stmt.bindLong(6, entity.getStartTime());
        stmt.bindLong(7, entity.getEndTime());
        stmt.bindLong(8, entity.getActiveTime());
        stmt.bindLong(9, entity.getCreateTime());
        stmt.bindLong(10, entity.getUpdateTime());
        stmt.bindLong(11, entity.getUploadTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset and turns SQL NULL into a null Long rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DailyStepsSegment readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code works
        // when they follow other columns in a joined query; with offset 5, stepsCount is read from
        // column 7.
        DailyStepsSegment entity = new DailyStepsSegment( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // dailyId
                cursor.getInt(offset + 2), // stepsCount
                cursor.getFloat(offset + 3), // calorieCount
                cursor.getInt(offset + 4), // distanceCount
                cursor.getInt(offset + 5), // startTime
                cursor.getInt(offset + 6), // endTime
                cursor.getInt(offset + 7), // activeTime
                cursor.getLong(offset + 8), // createTime
                cursor.getLong(offset + 9), // updateTime
                cursor.getLong(offset + 10) // uploadTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DailyStepsSegment entity, int offset) {
        // Refreshes an existing instance in place, reading the columns in the same order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDailyId(cursor.getInt(offset + 1));
        entity.setStepsCount(cursor.getInt(offset + 2));
        entity.setCalorieCount(cursor.getFloat(offset + 3));
        entity.setDistanceCount(cursor.getInt(offset + 4));
        entity.setStartTime(cursor.getInt(offset + 5));
        entity.setEndTime(cursor.getInt(offset + 6));
        entity.setActiveTime(cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.getLong(offset + 8));
        entity.setUpdateTime(cursor.getLong(offset + 9));
        entity.setUploadTime(cursor.getLong(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(DailyStepsSegment entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it makes the entity keyed, so later
        // updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DailyStepsSegment entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DailyStepsSegment entity) {
        // Unlike getKey, this reads from entity directly, so it expects a non-null argument; a new
        // entity without an id reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
