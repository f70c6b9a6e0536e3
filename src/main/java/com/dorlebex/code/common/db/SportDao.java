/*
 * Persists Sport summaries in the ht_sport table through greenDAO, keyed by a Long id held in the
 * sport_id column. createTable and dropTable manage the schema. The bindValues overloads write 21
 * fields into parameters 1 to 21 in column order, and the readEntity methods read the same 21
 * columns back from a cursor offset. After an insert, updateKeyAfterInsert writes the new row id
 * into the entity, and getKey and hasKey read it back so greenDAO can tell stored entities from
 * new ones.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.Sport;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SportDao extends AbstractDao<Sport, Long> {

    /**
     * TABLENAME and the quoted table name in the SQL strings below are separate literals, so a
     * rename must change all of them.
     */
    public static final String TABLENAME = "ht_sport";

    /**
     * Properties of entity Sport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, mapping the id field to sport_id; its
         * ordinal 0 is also the offset readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "sport_id");
        /**
         * userId, deviceId and date are the only nullable text columns; every other property is a
         * primitive and maps to a NOT NULL column.
         */
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        public final static Property TotalSteps = new Property(3, int.class, "totalSteps", false, "total_steps");
        /**
         * Float properties are stored as SQLite REAL, written with bindDouble and read back with
         * getFloat, so values round-trip at float precision.
         */
        public final static Property TotalCalorie = new Property(4, float.class, "totalCalorie", false, "total_calorie");
        public final static Property TotalDistance = new Property(5, float.class, "totalDistance", false, "total_distance");
        public final static Property TotalAltitude = new Property(6, float.class, "totalAltitude", false, "total_altitude");
        public final static Property AvgPace = new Property(7, float.class, "avgPace", false, "avg_pace");
        public final static Property AvgHeartRate = new Property(8, int.class, "avgHeartRate", false, "avg_heartrate");
        public final static Property MaxHeartRate = new Property(9, int.class, "maxHeartRate", false, "max_heartrate");
        public final static Property SportTime = new Property(10, int.class, "sportTime", false, "sport_time");
        public final static Property StartTime = new Property(11, long.class, "startTime", false, "start_time");
        public final static Property EndTime = new Property(12, long.class, "endTime", false, "end_time");
        public final static Property Year = new Property(13, int.class, "year", false, "year");
        public final static Property Month = new Property(14, int.class, "month", false, "month");
        public final static Property Day = new Property(15, int.class, "day", false, "day");
        public final static Property Date = new Property(16, String.class, "date", false, "date");
        public final static Property SportType = new Property(17, int.class, "sportType", false, "sport_type");
        public final static Property CreateTime = new Property(18, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(19, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(20, long.class, "uploadTime", false, "upload_time");
    }


    public SportDao(DaoConfig config) {
        super(config);
    }

    public SportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, IF NOT EXISTS makes repeated creation a no-op; with false, an existing table
        // raises an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // sport_id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with a null id lets SQLite
        // assign an id that is not reused after a delete, and that id is the rowId passed to
        // updateKeyAfterInsert.
        db.execSQL("CREATE TABLE " + constraint + "\"ht_sport\" (" + //
                "\"sport_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"user_id\" TEXT," + // 1: userId
                "\"device_id\" TEXT," + // 2: deviceId
                "\"total_steps\" INTEGER NOT NULL ," + // 3: totalSteps
                "\"total_calorie\" REAL NOT NULL ," + // 4: totalCalorie
                "\"total_distance\" REAL NOT NULL ," + // 5: totalDistance
                "\"total_altitude\" REAL NOT NULL ," + // 6: totalAltitude
                "\"avg_pace\" REAL NOT NULL ," + // 7: avgPace
                "\"avg_heartrate\" INTEGER NOT NULL ," + // 8: avgHeartRate
                "\"max_heartrate\" INTEGER NOT NULL ," + // 9: maxHeartRate
                "\"sport_time\" INTEGER NOT NULL ," + // 10: sportTime
                "\"start_time\" INTEGER NOT NULL ," + // 11: startTime
                "\"end_time\" INTEGER NOT NULL ," + // 12: endTime
                "\"year\" INTEGER NOT NULL ," + // 13: year
                "\"month\" INTEGER NOT NULL ," + // 14: month
                "\"day\" INTEGER NOT NULL ," + // 15: day
                "\"date\" TEXT," + // 16: date
                "\"sport_type\" INTEGER NOT NULL ," + // 17: sportType
                "\"create_time\" INTEGER NOT NULL ," + // 18: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 19: updateTime
                "\"upload_time\" INTEGER NOT NULL );"); // 20: uploadTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_sport\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Sport entity) {
        // Clearing is needed because the statement is reused; without it a null id, userId,
        // deviceId or date would keep the previous entity's binding instead of becoming NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL so the AUTOINCREMENT column picks the next id on
        // insert; a set id is written as given.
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
        // Parameter numbers are ordinal plus one: totalSteps has ordinal 3 and binds to 4,
        // uploadTime has ordinal 20 and binds to 21.
        stmt.bindLong(4, entity.getTotalSteps());
        // bindDouble widens the float; 12.5f is stored exactly, while 0.1f carries its float
        // rounding into the REAL column.
        stmt.bindDouble(5, entity.getTotalCalorie());
        stmt.bindDouble(6, entity.getTotalDistance());
        stmt.bindDouble(7, entity.getTotalAltitude());
        stmt.bindDouble(8, entity.getAvgPace());
        stmt.bindLong(9, entity.getAvgHeartRate());
        stmt.bindLong(10, entity.getMaxHeartRate());
        stmt.bindLong(11, entity.getSportTime());
        stmt.bindLong(12, entity.getStartTime());
        stmt.bindLong(13, entity.getEndTime());
        stmt.bindLong(14, entity.getYear());
        stmt.bindLong(15, entity.getMonth());
        stmt.bindLong(16, entity.getDay());

        // date binds at 17, between the int day and sportType columns, so adding a column here
        // shifts every later index.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(17, date);
        }
        stmt.bindLong(18, entity.getSportType());
        stmt.bindLong(19, entity.getCreateTime());
        stmt.bindLong(20, entity.getUpdateTime());
        stmt.bindLong(21, entity.getUploadTime());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Sport entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any change to one
        // binding order must be copied to the other.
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
        stmt.bindLong(4, entity.getTotalSteps());
        stmt.bindDouble(5, entity.getTotalCalorie());
        stmt.bindDouble(6, entity.getTotalDistance());
        stmt.bindDouble(7, entity.getTotalAltitude());
        stmt.bindDouble(8, entity.getAvgPace());
        stmt.bindLong(9, entity.getAvgHeartRate());
        stmt.bindLong(10, entity.getMaxHeartRate());
        stmt.bindLong(11, entity.getSportTime());
        stmt.bindLong(12, entity.getStartTime());
        stmt.bindLong(13, entity.getEndTime());
        stmt.bindLong(14, entity.getYear());
        stmt.bindLong(15, entity.getMonth());
        stmt.bindLong(16, entity.getDay());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(17, date);
        }
        stmt.bindLong(18, entity.getSportType());
        stmt.bindLong(19, entity.getCreateTime());
        stmt.bindLong(20, entity.getUpdateTime());
        stmt.bindLong(21, entity.getUploadTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from column offset + 0; a NULL id yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Sport readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the ordinals; with
        // offset 0, column 16 supplies date and column 17 supplies sportType.
        Sport entity = new Sport( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
                cursor.getInt(offset + 3), // totalSteps
                cursor.getFloat(offset + 4), // totalCalorie
                cursor.getFloat(offset + 5), // totalDistance
                cursor.getFloat(offset + 6), // totalAltitude
                cursor.getFloat(offset + 7), // avgPace
                cursor.getInt(offset + 8), // avgHeartRate
                cursor.getInt(offset + 9), // maxHeartRate
                cursor.getInt(offset + 10), // sportTime
                cursor.getLong(offset + 11), // startTime
                cursor.getLong(offset + 12), // endTime
                cursor.getInt(offset + 13), // year
                cursor.getInt(offset + 14), // month
                cursor.getInt(offset + 15), // day
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // date
                cursor.getInt(offset + 17), // sportType
                cursor.getLong(offset + 18), // createTime
                cursor.getLong(offset + 19), // updateTime
                cursor.getLong(offset + 20) // uploadTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Sport entity, int offset) {
        // Overwrites every field of an existing entity from the same columns, as greenDAO does
        // when it refreshes an instance it already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTotalSteps(cursor.getInt(offset + 3));
        entity.setTotalCalorie(cursor.getFloat(offset + 4));
        entity.setTotalDistance(cursor.getFloat(offset + 5));
        entity.setTotalAltitude(cursor.getFloat(offset + 6));
        entity.setAvgPace(cursor.getFloat(offset + 7));
        entity.setAvgHeartRate(cursor.getInt(offset + 8));
        entity.setMaxHeartRate(cursor.getInt(offset + 9));
        entity.setSportTime(cursor.getInt(offset + 10));
        entity.setStartTime(cursor.getLong(offset + 11));
        entity.setEndTime(cursor.getLong(offset + 12));
        entity.setYear(cursor.getInt(offset + 13));
        entity.setMonth(cursor.getInt(offset + 14));
        entity.setDay(cursor.getInt(offset + 15));
        entity.setDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSportType(cursor.getInt(offset + 17));
        entity.setCreateTime(cursor.getLong(offset + 18));
        entity.setUpdateTime(cursor.getLong(offset + 19));
        entity.setUploadTime(cursor.getLong(offset + 20));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Sport entity, long rowId) {
        // Copies the SQLite row id into the entity so a later save() or update() finds the key;
        // the first insert into an empty table gives id 1.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Sport entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Sport entity) {
        // A non-null id, including one set by hand before the first insert, makes greenDAO treat
        // the entity as stored, so save() updates instead of inserting.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write column values into an already loaded entity, which
        // the three-argument readEntity relies on.
        return true;
    }

}
