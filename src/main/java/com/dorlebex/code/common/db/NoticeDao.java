/*
 * Maps Notice objects to rows of ht_notice through greenDAO's AbstractDao. The key is a nullable
 * Long noticeId: SQLite assigns it on insert, and updateKeyAfterInsert copies it back. The
 * position of each column is shared by the Property ordinal, the CREATE TABLE order, the bind
 * index (ordinal + 1) and the cursor index (offset + ordinal). A change to one column must
 * therefore be repeated in all of them.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.Notice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Notice rows in ht_notice.
 */
public class NoticeDao extends AbstractDao<Notice, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so renaming the table
     * needs both places changed.
     */
    public static final String TABLENAME = "ht_notice";

    /**
     * Properties of entity Notice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * noticeId is the sole primary key property, stored in notice_id.
         */
        public final static Property NoticeId = new Property(0, Long.class, "noticeId", true, "notice_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        public final static Property Type = new Property(3, int.class, "type", false, "type");
        /**
         * content is free text in a nullable TEXT column, so a notice may be stored without
         * content.
         */
        public final static Property Content = new Property(4, String.class, "content", false, "content");
        public final static Property CreateTime = new Property(5, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(6, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(7, long.class, "uploadTime", false, "upload_time");
    }


    public NoticeDao(DaoConfig config) {
        super(config);
    }

    public NoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS "ht_notice", which leaves an existing table alone.
        // false gives CREATE TABLE "ht_notice", and execSQL fails if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // userId, deviceId and content may be NULL. type and the three long times are NOT NULL
        // because their Java fields are primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"ht_notice\" (" + //
                "\"notice_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: noticeId
                "\"user_id\" TEXT," + // 1: userId
                "\"device_id\" TEXT," + // 2: deviceId
                "\"type\" INTEGER NOT NULL ," + // 3: type
                "\"content\" TEXT," + // 4: content
                "\"create_time\" INTEGER NOT NULL ," + // 5: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 6: updateTime
                "\"upload_time\" INTEGER NOT NULL );"); // 7: uploadTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws when ht_notice does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_notice\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity into an insert or update statement for greenDAO's Database wrapper. It must
     * match the SQLiteStatement overload below parameter for parameter.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Notice entity) {
        // The statement is reused across entities, so clearing first makes an unbound null field
        // store NULL rather than an older value.
        stmt.clearBindings();

        // Without a bound id, the AUTOINCREMENT column gets a new value from SQLite.
        Long noticeId = entity.getNoticeId();
        if (noticeId != null) {
            stmt.bindLong(1, noticeId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        // type has ordinal 3 and binds at parameter 4. As a primitive it is always bound,
        // including 0.
        stmt.bindLong(4, entity.getType());
        // content has ordinal 4 and binds at 5, but only when non-null. An empty string is still
        // bound and is not the same as NULL.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        // Each time field is a primitive long and is bound even when 0.
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getUpdateTime());
        stmt.bindLong(8, entity.getUploadTime());
    }

    /**
     * Same bindings for Android's SQLiteStatement as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Notice entity) {
        stmt.clearBindings();

        Long noticeId = entity.getNoticeId();
        if (noticeId != null) {
            stmt.bindLong(1, noticeId);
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
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getUpdateTime());
        stmt.bindLong(8, entity.getUploadTime());
    }

    /**
     * Reads the key from column offset and turns a NULL into null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates a Notice from columns offset through offset + 7. With offset 0, type is column 3 and
     * content column 4. NULL text becomes null.
     */
    @Override
    public Notice readEntity(Cursor cursor, int offset) {
        Notice entity = new Notice( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // noticeId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
                cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
                cursor.getLong(offset + 5), // createTime
                cursor.getLong(offset + 6), // updateTime
                cursor.getLong(offset + 7) // uploadTime
        );
        return entity;
    }

    /**
     * Refills an existing Notice from the cursor with the same column positions, without
     * allocating a new object.
     */
    @Override
    public void readEntity(Cursor cursor, Notice entity, int offset) {
        entity.setNoticeId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setUpdateTime(cursor.getLong(offset + 6));
        entity.setUploadTime(cursor.getLong(offset + 7));
    }

    /**
     * Writes SQLite's row id into noticeId after an insert and returns it, so the object can be
     * updated or deleted later.
     */
    @Override
    protected final Long updateKeyAfterInsert(Notice entity, long rowId) {
        entity.setNoticeId(rowId);
        return rowId;
    }

    /**
     * A null entity yields null.
     */
    @Override
    public Long getKey(Notice entity) {
        if (entity != null) {
            return entity.getNoticeId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity. It is false while noticeId is still null.
     */
    @Override
    public boolean hasKey(Notice entity) {
        return entity.getNoticeId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
