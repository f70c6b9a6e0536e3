/*
 * Persists Target entities in the ht_target table through greenDAO's AbstractDao, keyed by the
 * nullable Long targetId. Each row holds a userId, an int type, a float value and three long
 * record times. Seven columns share one order across the Properties ordinals, the CREATE TABLE
 * text, the bind indices (ordinal plus one) and the cursor offsets (offset plus ordinal), and
 * these must change together. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.Target;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Target rows in ht_target.
 */
public class TargetDao extends AbstractDao<Target, Long> {

    public static final String TABLENAME = "ht_target";

    /**
     * Properties of entity Target.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property TargetId = new Property(0, Long.class, "targetId", true, "target_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property Type = new Property(2, int.class, "type", false, "type");
        /**
         * value is a Java float kept in a REAL column, so it passes through double on the way in.
         */
        public final static Property Value = new Property(3, float.class, "value", false, "value");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(6, long.class, "uploadTime", false, "upload_time");
    }


    public TargetDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session form passes the owning DaoSession to AbstractDao.
     */
    public TargetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only target_id and user_id may be NULL. target_id is filled in by SQLite when it is left
        // unbound on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"ht_target\" (" + //
                "\"target_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: targetId
                "\"user_id\" TEXT," + // 1: userId
                "\"type\" INTEGER NOT NULL ," + // 2: type
                "\"value\" REAL NOT NULL ," + // 3: value
                "\"create_time\" INTEGER NOT NULL ," + // 4: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 5: updateTime
                "\"upload_time\" INTEGER NOT NULL );"); // 6: uploadTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored target. With ifExists false, a missing table is an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_target\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Target entity) {
        // Clearing makes a null targetId or userId go in as NULL instead of the previous entity's
        // value.
        stmt.clearBindings();

        Long targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindLong(1, targetId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getType());
        // The float is widened to double for REAL storage, and readEntity narrows it back with
        // getFloat. The round trip is exact: 0.1f binds as 0.10000000149011612 and reads back as
        // 0.1f.
        stmt.bindDouble(4, entity.getValue());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getUpdateTime());
        stmt.bindLong(7, entity.getUploadTime());
    }

    /**
     * Mirrors the DatabaseStatement overload parameter for parameter, so keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Target entity) {
        stmt.clearBindings();

        Long targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindLong(1, targetId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindDouble(4, entity.getValue());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getUpdateTime());
        stmt.bindLong(7, entity.getUploadTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Target readEntity(Cursor cursor, int offset) {
        // Only targetId and userId need isNull checks, since every other column is NOT NULL.
        Target entity = new Target( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // targetId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.getInt(offset + 2), // type
                cursor.getFloat(offset + 3), // value
                cursor.getLong(offset + 4), // createTime
                cursor.getLong(offset + 5), // updateTime
                cursor.getLong(offset + 6) // uploadTime
        );
        return entity;
    }

    /**
     * Refills an existing Target from the row, using the same offsets as the constructing
     * readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, Target entity, int offset) {
        entity.setTargetId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setValue(cursor.getFloat(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
        entity.setUploadTime(cursor.getLong(offset + 6));
    }

    /**
     * Copies SQLite's new row id into targetId, which is the INTEGER PRIMARY KEY column.
     */
    @Override
    protected final Long updateKeyAfterInsert(Target entity, long rowId) {
        entity.setTargetId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Target entity) {
        if (entity != null) {
            return entity.getTargetId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(Target entity) {
        return entity.getTargetId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
