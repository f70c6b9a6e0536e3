/*
 * Maps SleepSegment objects to rows of the ht_sleep_segment table for greenDAO. createTable and
 * dropTable manage the schema. The bindValues overloads copy the eight fields into statement
 * parameters 1 to 8 in column order, and the readEntity methods copy the same columns back from a
 * cursor. The table has no primary key, so the key type is Void and every key hook returns null or
 * false.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.SleepSegment;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SleepSegmentDao extends AbstractDao<SleepSegment, Void> {

    public static final String TABLENAME = "ht_sleep_segment";

    /**
     * Properties of entity SleepSegment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable, the bind index minus one, and the
         * cursor offset used by readEntity, so all four must move together; the false flag marks
         * no column as a primary key.
         */
        public final static Property SleepSegId = new Property(0, Long.class, "sleepSegId", false, "sleep_seg_id");
        public final static Property SleepId = new Property(1, Long.class, "sleepId", false, "sleep_id");
        public final static Property StartTime = new Property(2, int.class, "startTime", false, "start_time");
        public final static Property EndTime = new Property(3, int.class, "endTime", false, "end_time");
        public final static Property SleepStatus = new Property(4, int.class, "sleepStatus", false, "sleep_status");
        public final static Property CreateTime = new Property(5, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(6, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(7, long.class, "uploadTime", false, "upload_time");
    }


    public SleepSegmentDao(DaoConfig config) {
        super(config);
    }

    public SleepSegmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, IF NOT EXISTS makes creating an existing table a no-op instead of an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // sleep_seg_id and sleep_id are nullable INTEGER columns with no PRIMARY KEY, which is why
        // the key type is Void; the other columns are NOT NULL because their fields are
        // primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"ht_sleep_segment\" (" + //
                "\"sleep_seg_id\" INTEGER," + // 0: sleepSegId
                "\"sleep_id\" INTEGER," + // 1: sleepId
                "\"start_time\" INTEGER NOT NULL ," + // 2: startTime
                "\"end_time\" INTEGER NOT NULL ," + // 3: endTime
                "\"sleep_status\" INTEGER NOT NULL ," + // 4: sleepStatus
                "\"create_time\" INTEGER NOT NULL ," + // 5: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 6: updateTime
                "\"upload_time\" INTEGER NOT NULL );"); // 7: uploadTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_sleep_segment\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepSegment entity) {
        // The statement may be reused, so clearing first makes a null id skipped below become NULL
        // rather than the previous entity's value.
        stmt.clearBindings();

        // A null boxed id is left unbound, which SQLite stores as NULL.
        Long sleepSegId = entity.getSleepSegId();
        if (sleepSegId != null) {
            stmt.bindLong(1, sleepSegId);
        }

        Long sleepId = entity.getSleepId();
        if (sleepId != null) {
            stmt.bindLong(2, sleepId);
        }
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());
        stmt.bindLong(5, entity.getSleepStatus());
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getUpdateTime());
        stmt.bindLong(8, entity.getUploadTime());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepSegment entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; both
        // must keep the parameter order of createTable.
        stmt.clearBindings();

        Long sleepSegId = entity.getSleepSegId();
        if (sleepSegId != null) {
            stmt.bindLong(1, sleepSegId);
        }

        Long sleepId = entity.getSleepId();
        if (sleepId != null) {
            stmt.bindLong(2, sleepId);
        }
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());
        stmt.bindLong(5, entity.getSleepStatus());
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getUpdateTime());
        stmt.bindLong(8, entity.getUploadTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so every row yields a null key.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public SleepSegment readEntity(Cursor cursor, int offset) {
        // Column index is offset plus ordinal; with offset 3, startTime comes from column 5. The
        // isNull checks keep a NULL id as null in the entity.
        SleepSegment entity = new SleepSegment( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sleepSegId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sleepId
                cursor.getInt(offset + 2), // startTime
                cursor.getInt(offset + 3), // endTime
                cursor.getInt(offset + 4), // sleepStatus
                cursor.getLong(offset + 5), // createTime
                cursor.getLong(offset + 6), // updateTime
                cursor.getLong(offset + 7) // uploadTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SleepSegment entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor form, so
        // the two must stay aligned.
        entity.setSleepSegId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSleepId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStartTime(cursor.getInt(offset + 2));
        entity.setEndTime(cursor.getInt(offset + 3));
        entity.setSleepStatus(cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setUpdateTime(cursor.getLong(offset + 6));
        entity.setUploadTime(cursor.getLong(offset + 7));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(SleepSegment entity, long rowId) {
        // The insert's rowId is dropped because the entity has no key field to hold it.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(SleepSegment entity) {
        return null;
    }

    @Override
    public boolean hasKey(SleepSegment entity) {
        // Always false, so greenDAO's save() treats each SleepSegment as new and inserts it.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
