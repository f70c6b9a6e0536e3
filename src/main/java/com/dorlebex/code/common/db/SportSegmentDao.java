/*
 * Persists SportSegment rows in ht_sport_segment through greenDAO, keyed by the Long sportSegId
 * column. The bindValues overloads write fourteen fields into parameters 1 to 14, and readEntity
 * reads them back from a cursor offset. updateKeyAfterInsert stores the id SQLite assigns, so
 * getKey and hasKey can find it later. Each row carries a nullable sportId stored as a plain
 * INTEGER, and createTable declares no foreign-key constraint on it.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.SportSegment;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SportSegmentDao extends AbstractDao<SportSegment, Long> {

    public static final String TABLENAME = "ht_sport_segment";

    /**
     * Properties of entity SportSegment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * sportSegId is the primary key at ordinal 0, which readKey, getKey and
         * updateKeyAfterInsert all depend on.
         */
        public final static Property SportSegId = new Property(0, Long.class, "sportSegId", true, "sport_seg_id");
        /**
         * sportId is boxed so a segment can be saved without a sport id; it then maps to NULL in
         * sport_id.
         */
        public final static Property SportId = new Property(1, Long.class, "sportId", false, "sport_id");
        public final static Property DeltaTimestamp = new Property(2, long.class, "deltaTimestamp", false, "delta_timestamp");
        public final static Property DeltaStep = new Property(3, int.class, "deltaStep", false, "delta_step");
        public final static Property DeltaCalorie = new Property(4, float.class, "deltaCalorie", false, "delta_calorie");
        public final static Property DeltaDistance = new Property(5, float.class, "deltaDistance", false, "delta_distance");
        public final static Property DeltaPace = new Property(6, float.class, "deltaPace", false, "delta_pace");
        /**
         * The heartRate field maps to the column heartrate, with no underscore, so queries should
         * use this Property rather than a hand-written column name.
         */
        public final static Property HeartRate = new Property(7, int.class, "heartRate", false, "heartrate");
        public final static Property Altitude = new Property(8, float.class, "altitude", false, "altitude");
        /**
         * Latitude and longitude are float fields over REAL columns, so coordinates keep float
         * precision, about seven significant digits.
         */
        public final static Property Latitude = new Property(9, float.class, "latitude", false, "latitude");
        public final static Property Longitude = new Property(10, float.class, "longitude", false, "longitude");
        public final static Property CreateTime = new Property(11, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(12, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(13, long.class, "uploadTime", false, "upload_time");
    }

    public SportSegmentDao(DaoConfig config) {
        super(config);
    }

    public SportSegmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // sport_seg_id uses AUTOINCREMENT, so an insert with no id gets a fresh value that SQLite
        // does not reuse after deletes; every column after sport_id is NOT NULL, matching its
        // primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"ht_sport_segment\" (" + //
                "\"sport_seg_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sportSegId
                "\"sport_id\" INTEGER," + // 1: sportId
                "\"delta_timestamp\" INTEGER NOT NULL ," + // 2: deltaTimestamp
                "\"delta_step\" INTEGER NOT NULL ," + // 3: deltaStep
                "\"delta_calorie\" REAL NOT NULL ," + // 4: deltaCalorie
                "\"delta_distance\" REAL NOT NULL ," + // 5: deltaDistance
                "\"delta_pace\" REAL NOT NULL ," + // 6: deltaPace
                "\"heartrate\" INTEGER NOT NULL ," + // 7: heartRate
                "\"altitude\" REAL NOT NULL ," + // 8: altitude
                "\"latitude\" REAL NOT NULL ," + // 9: latitude
                "\"longitude\" REAL NOT NULL ," + // 10: longitude
                "\"create_time\" INTEGER NOT NULL ," + // 11: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 12: updateTime
                "\"upload_time\" INTEGER NOT NULL );"); // 13: uploadTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes all stored segments; with ifExists false, a missing table raises an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_sport_segment\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SportSegment entity) {
        // The statement is reused, so clearing old bindings makes a null sportSegId or sportId
        // become NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long sportSegId = entity.getSportSegId();
        // A null sportSegId leaves parameter 1 NULL so SQLite allocates the id during insert.
        if (sportSegId != null) {
            stmt.bindLong(1, sportSegId);
        }

        Long sportId = entity.getSportId();
        if (sportId != null) {
            stmt.bindLong(2, sportId);
        }
        // Indexes run ordinal plus one; deltaTimestamp is a long, so bindLong takes it without
        // narrowing.
        stmt.bindLong(3, entity.getDeltaTimestamp());
        stmt.bindLong(4, entity.getDeltaStep());
        stmt.bindDouble(5, entity.getDeltaCalorie());
        stmt.bindDouble(6, entity.getDeltaDistance());
        stmt.bindDouble(7, entity.getDeltaPace());
        stmt.bindLong(8, entity.getHeartRate());
        // altitude, latitude and longitude bind at 9 to 11 in column order; swapping two would
        // silently store values in the wrong columns.
        stmt.bindDouble(9, entity.getAltitude());
        stmt.bindDouble(10, entity.getLatitude());
        stmt.bindDouble(11, entity.getLongitude());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getUploadTime());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SportSegment entity) {
        // Same parameter layout as the DatabaseStatement overload, for Android's SQLiteStatement;
        // keep both in step with createTable.
        stmt.clearBindings();

        Long sportSegId = entity.getSportSegId();
        if (sportSegId != null) {
            stmt.bindLong(1, sportSegId);
        }

        Long sportId = entity.getSportId();
        if (sportId != null) {
            stmt.bindLong(2, sportId);
        }
        stmt.bindLong(3, entity.getDeltaTimestamp());
        stmt.bindLong(4, entity.getDeltaStep());
        stmt.bindDouble(5, entity.getDeltaCalorie());
        stmt.bindDouble(6, entity.getDeltaDistance());
        stmt.bindDouble(7, entity.getDeltaPace());
        stmt.bindLong(8, entity.getHeartRate());
        stmt.bindDouble(9, entity.getAltitude());
        stmt.bindDouble(10, entity.getLatitude());
        stmt.bindDouble(11, entity.getLongitude());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getUploadTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads sport_seg_id at the given offset; with offset 14, after another fourteen-column
        // table in a join, the key comes from column 14.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SportSegment readEntity(Cursor cursor, int offset) {
        // getFloat narrows each REAL to float, so a stored double is rounded to float precision on
        // load.
        SportSegment entity = new SportSegment( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sportSegId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sportId
                cursor.getLong(offset + 2), // deltaTimestamp
                cursor.getInt(offset + 3), // deltaStep
                cursor.getFloat(offset + 4), // deltaCalorie
                cursor.getFloat(offset + 5), // deltaDistance
                cursor.getFloat(offset + 6), // deltaPace
                cursor.getInt(offset + 7), // heartRate
                cursor.getFloat(offset + 8), // altitude
                cursor.getFloat(offset + 9), // latitude
                cursor.getFloat(offset + 10), // longitude
                cursor.getLong(offset + 11), // createTime
                cursor.getLong(offset + 12), // updateTime
                cursor.getLong(offset + 13) // uploadTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SportSegment entity, int offset) {
        // Same column-to-field mapping as the constructor form above; both must change together.
        entity.setSportSegId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSportId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDeltaTimestamp(cursor.getLong(offset + 2));
        entity.setDeltaStep(cursor.getInt(offset + 3));
        entity.setDeltaCalorie(cursor.getFloat(offset + 4));
        entity.setDeltaDistance(cursor.getFloat(offset + 5));
        entity.setDeltaPace(cursor.getFloat(offset + 6));
        entity.setHeartRate(cursor.getInt(offset + 7));
        entity.setAltitude(cursor.getFloat(offset + 8));
        entity.setLatitude(cursor.getFloat(offset + 9));
        entity.setLongitude(cursor.getFloat(offset + 10));
        entity.setCreateTime(cursor.getLong(offset + 11));
        entity.setUpdateTime(cursor.getLong(offset + 12));
        entity.setUploadTime(cursor.getLong(offset + 13));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(SportSegment entity, long rowId) {
        // Writes the new rowId into sportSegId so the object matches its row; inserting after ids
        // 1 to 5 yields 6.
        entity.setSportSegId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(SportSegment entity) {
        if (entity != null) {
            return entity.getSportSegId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportSegment entity) {
        // A non-null sportSegId makes greenDAO's save() update the existing row; a null id makes
        // it insert.
        return entity.getSportSegId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
