/*
 * Maps Achieve objects to and from rows of one SQLite table through greenDAO's AbstractDao, keyed
 * by a nullable Long id. Writes go through bindValues, which copies each field into the statement
 * slot one above its Properties ordinal. Reads go through readEntity, which pulls the same columns
 * from a cursor starting at a given offset. After an insert, updateKeyAfterInsert copies the new
 * row id back into the object, so later updates and deletes can find the row.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.Achieve;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Achieve rows in ht_achieve.
 */
public class AchieveDao extends AbstractDao<Achieve, Long> {

    /**
     * Must match the name that createTable and dropTable repeat as a literal.
     */
    public static final String TABLENAME = "ht_achieve";

    /**
     * Properties of entity Achieve.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal fixes both the statement slot (ordinal + 1) and the cursor column (offset +
         * ordinal). Reordering these entries breaks bindValues and readEntity.
         */
        public final static Property AchieveId = new Property(0, Long.class, "achieveId", true, "achieve_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property Type = new Property(2, int.class, "type", false, "type");
        public final static Property Value = new Property(3, int.class, "value", false, "value");
        public final static Property Date = new Property(4, String.class, "date", false, "date");
        public final static Property CreateTime = new Property(5, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(6, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(7, long.class, "uploadTime", false, "upload_time");
    }


    public AchieveDao(DaoConfig config) {
        super(config);
    }

    public AchieveDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again leaves an existing table and its rows untouched. With false it fails if the table
        // is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ht_achieve\" (" + //
                "\"achieve_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: achieveId
                "\"user_id\" TEXT," + // 1: userId
                "\"type\" INTEGER NOT NULL ," + // 2: type
                "\"value\" INTEGER NOT NULL ," + // 3: value
                "\"date\" TEXT," + // 4: date
                "\"create_time\" INTEGER NOT NULL ," + // 5: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 6: updateTime
                "\"upload_time\" INTEGER NOT NULL );"); // 7: uploadTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_achieve\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Achieve entity) {
        // The clear is needed because the statement is reused. A null userId or date is simply not
        // bound, and without the clear that slot would keep the previous entity's value instead of
        // NULL.
        stmt.clearBindings();

        Long achieveId = entity.getAchieveId();
        // A null id leaves slot 1 NULL, so SQLite picks the next AUTOINCREMENT key on insert.
        if (achieveId != null) {
            stmt.bindLong(1, achieveId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // type and value are primitive ints in NOT NULL columns, so they are bound on every call.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getValue());
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getUpdateTime());
        stmt.bindLong(8, entity.getUploadTime());
    }

    /**
     * Uses the same slot order as the DatabaseStatement version above; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Achieve entity) {
        stmt.clearBindings();

        Long achieveId = entity.getAchieveId();
        if (achieveId != null) {
            stmt.bindLong(1, achieveId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getValue());
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getUpdateTime());
        stmt.bindLong(8, entity.getUploadTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so that a NULL key comes back as null rather than as whatever
        // getLong returns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Achieve readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same code reads a
        // plain row at offset 0 or columns that follow others.
        Achieve entity = new Achieve( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // achieveId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.getInt(offset + 2), // type
                cursor.getInt(offset + 3), // value
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // date
                cursor.getLong(offset + 5), // createTime
                cursor.getLong(offset + 6), // updateTime
                cursor.getLong(offset + 7) // uploadTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Achieve entity, int offset) {
        // Fills an existing object in place and overwrites every field, the key included.
        entity.setAchieveId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setValue(cursor.getInt(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setUpdateTime(cursor.getLong(offset + 6));
        entity.setUploadTime(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Achieve entity, long rowId) {
        // Example: inserting an Achieve whose id is null, with SQLite returning rowId 42, leaves
        // getAchieveId() returning 42.
        entity.setAchieveId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Achieve entity) {
        // A null entity gives a null key instead of throwing. hasKey below needs a non-null
        // entity.
        if (entity != null) {
            return entity.getAchieveId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Achieve entity) {
        return entity.getAchieveId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao update existing rows, not only insert and delete them.
        return true;
    }

}
