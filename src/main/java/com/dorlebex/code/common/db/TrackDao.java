/*
 * Persists Track entities in the ht_track table through greenDAO's AbstractDao, keyed by the
 * nullable Long trackId. Each row is one timed latitude/longitude point for a user, with an
 * optional sportId. Besides the key, userId and sportId are the only nullable fields: bindValues
 * skips them when null, and the readers map NULL back to null. Nine columns share one order across
 * the Properties ordinals, the CREATE TABLE text, the bind indices and the cursor offsets, and
 * these must change together. This schema has no foreign-key constraint tying sport_id to another
 * table.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.Track;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Track rows in ht_track.
 */
public class TrackDao extends AbstractDao<Track, Long> {

    public static final String TABLENAME = "ht_track";

    /**
     * Properties of entity Track.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property TrackId = new Property(0, Long.class, "trackId", true, "track_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        /**
         * sportId is a boxed Long, so unlike time it can be absent.
         */
        public final static Property SportId = new Property(2, Long.class, "sportId", false, "sport_id");
        public final static Property Latitude = new Property(3, double.class, "latitude", false, "latitude");
        public final static Property Longitude = new Property(4, double.class, "longitude", false, "longitude");
        public final static Property Time = new Property(5, long.class, "time", false, "time");
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(7, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(8, long.class, "uploadTime", false, "upload_time");
    }


    public TrackDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session form passes the owning DaoSession to AbstractDao.
     */
    public TrackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // latitude and longitude are NOT NULL REAL, so every point carries coordinates, even if
        // they are 0.0.
        db.execSQL("CREATE TABLE " + constraint + "\"ht_track\" (" + //
                "\"track_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: trackId
                "\"user_id\" TEXT," + // 1: userId
                "\"sport_id\" INTEGER," + // 2: sportId
                "\"latitude\" REAL NOT NULL ," + // 3: latitude
                "\"longitude\" REAL NOT NULL ," + // 4: longitude
                "\"time\" INTEGER NOT NULL ," + // 5: time
                "\"create_time\" INTEGER NOT NULL ," + // 6: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 7: updateTime
                "\"upload_time\" INTEGER NOT NULL );"); // 8: uploadTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored point. With ifExists false, a missing table is an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_track\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Track entity) {
        // Clearing stops a null trackId, userId or sportId from keeping the value bound for the
        // previous entity.
        stmt.clearBindings();

        Long trackId = entity.getTrackId();
        if (trackId != null) {
            stmt.bindLong(1, trackId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // A null sportId leaves parameter 3 unbound, which after clearBindings stores NULL in
        // sport_id.
        Long sportId = entity.getSportId();
        if (sportId != null) {
            stmt.bindLong(3, sportId);
        }
        // Doubles are bound unchanged; a latitude of 52.52, for example, goes in as 52.52 at index
        // 4.
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getUpdateTime());
        stmt.bindLong(9, entity.getUploadTime());
    }

    /**
     * Mirrors the DatabaseStatement overload parameter for parameter, so keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Track entity) {
        stmt.clearBindings();

        Long trackId = entity.getTrackId();
        if (trackId != null) {
            stmt.bindLong(1, trackId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        Long sportId = entity.getSportId();
        if (sportId != null) {
            stmt.bindLong(3, sportId);
        }
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getCreateTime());
        stmt.bindLong(8, entity.getUpdateTime());
        stmt.bindLong(9, entity.getUploadTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Track readEntity(Cursor cursor, int offset) {
        // sportId is checked with isNull before getLong, because getLong on NULL would yield 0 and
        // lose the difference between no sport and sport 0.
        Track entity = new Track( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // trackId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // sportId
                cursor.getDouble(offset + 3), // latitude
                cursor.getDouble(offset + 4), // longitude
                cursor.getLong(offset + 5), // time
                cursor.getLong(offset + 6), // createTime
                cursor.getLong(offset + 7), // updateTime
                cursor.getLong(offset + 8) // uploadTime
        );
        return entity;
    }

    /**
     * Refills an existing Track in place, using the same offsets as the constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, Track entity, int offset) {
        entity.setTrackId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSportId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLatitude(cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.getDouble(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
        entity.setUpdateTime(cursor.getLong(offset + 7));
        entity.setUploadTime(cursor.getLong(offset + 8));
    }

    /**
     * Copies SQLite's new row id into trackId, which is the INTEGER PRIMARY KEY column.
     */
    @Override
    protected final Long updateKeyAfterInsert(Track entity, long rowId) {
        entity.setTrackId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Track entity) {
        if (entity != null) {
            return entity.getTrackId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Track entity) {
        return entity.getTrackId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
