/*
 * Maps HealthRriDataBean objects to and from rows of the Health_rri table through greenDAO's
 * AbstractDao. The key is a nullable Long id, stored in the Health_id column. Each Property
 * ordinal is the column's position in the CREATE TABLE statement. bindValues binds that column at
 * ordinal + 1, because SQLite parameters start at 1, and readEntity reads it at cursor offset +
 * ordinal. Moving a column therefore means changing the Property, the DDL, both bindValues
 * overloads and both readEntity methods together. Inserts leave the key to SQLite, and
 * updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.HealthRriDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps HealthRriDataBean rows in Health_rri, one RR-interval record per date, uid, device and seq.
 */
public class HealthRriDataBeanDao extends AbstractDao<HealthRriDataBean, Long> {

    /**
     * createTable and dropTable repeat the table name as a literal in their SQL, so changing this
     * constant alone does not rename the table.
     */
    public static final String TABLENAME = "Health_rri";

    /**
     * Properties of entity HealthRriDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is the only property flagged as primary key. Its column is Health_id, not id, so
         * hand-written SQL must use Health_id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "Health_id");
        public final static Property Ctrl = new Property(1, int.class, "ctrl", false, "ctrl");
        public final static Property Seq = new Property(2, int.class, "seq", false, "seq");
        public final static Property Year = new Property(3, int.class, "year", false, "year");
        public final static Property Month = new Property(4, int.class, "month", false, "month");
        public final static Property Day = new Property(5, int.class, "day", false, "day");
        public final static Property Hour = new Property(6, int.class, "hour", false, "hour");
        public final static Property Min = new Property(7, int.class, "min", false, "min");
        public final static Property Cmd = new Property(8, String.class, "cmd", false, "cmd");
        public final static Property Date = new Property(9, String.class, "date", false, "date");
        /**
         * camelCase property names map to snake_case columns here: timeStamp is stored in
         * time_stamp, deviceId in device_id and rriData in rri_data.
         */
        public final static Property TimeStamp = new Property(10, long.class, "timeStamp", false, "time_stamp");
        public final static Property Uid = new Property(11, String.class, "uid", false, "uid");
        public final static Property DeviceId = new Property(12, String.class, "deviceId", false, "device_id");
        public final static Property RriData = new Property(13, String.class, "rriData", false, "rri_data");
    }


    public HealthRriDataBeanDao(DaoConfig config) {
        super(config);
    }

    public HealthRriDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "Health_rri", and
        // creating an existing table does nothing. With false it begins CREATE TABLE "Health_rri",
        // and execSQL fails if the table is already there. The trailing space in the constant
        // keeps it apart from the quoted name.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every primitive field (the ints and the long timestamp) gets a NOT NULL column, while
        // String fields are plain TEXT that can hold NULL. AUTOINCREMENT on Health_id lets SQLite
        // choose the id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"Health_rri\" (" + //
                "\"Health_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ctrl\" INTEGER NOT NULL ," + // 1: ctrl
                "\"seq\" INTEGER NOT NULL ," + // 2: seq
                "\"year\" INTEGER NOT NULL ," + // 3: year
                "\"month\" INTEGER NOT NULL ," + // 4: month
                "\"day\" INTEGER NOT NULL ," + // 5: day
                "\"hour\" INTEGER NOT NULL ," + // 6: hour
                "\"min\" INTEGER NOT NULL ," + // 7: min
                "\"cmd\" TEXT," + // 8: cmd
                "\"date\" TEXT," + // 9: date
                "\"time_stamp\" INTEGER NOT NULL ," + // 10: timeStamp
                "\"uid\" TEXT," + // 11: uid
                "\"device_id\" TEXT," + // 12: deviceId
                "\"rri_data\" TEXT);"); // 13: rriData
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Quotes the name the same way createTable does. With ifExists false, dropping a table
        // that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Health_rri\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, for greenDAO's Database wrapper. The
     * SQLiteStatement overload below does the same for Android's own statement type, so the two
     * must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthRriDataBean entity) {
        // Clears the bindings first because a statement is reused across entities. A null field is
        // then left unbound and stored as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so SQLite generates the AUTOINCREMENT key on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter index is ordinal + 1: ctrl has ordinal 1 and binds at 2, and rriData has
        // ordinal 13 and binds at 14. The int getters widen to long for bindLong.
        stmt.bindLong(2, entity.getCtrl());
        stmt.bindLong(3, entity.getSeq());
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getHour());
        stmt.bindLong(8, entity.getMin());
        // Only non-null strings are bound. An empty string is bound as it is and stays distinct
        // from NULL.
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(9, cmd);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(10, date);
        }
        // The timestamp is a primitive long, so it is always bound, including 0, matching the NOT
        // NULL column.
        stmt.bindLong(11, entity.getTimeStamp());
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(12, uid);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(13, deviceId);
        }
        String rriData = entity.getRriData();
        if (rriData != null) {
            stmt.bindString(14, rriData);
        }
    }

    /**
     * Same mapping and parameter order as the DatabaseStatement overload above, applied to a raw
     * Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthRriDataBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCtrl());
        stmt.bindLong(3, entity.getSeq());
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getHour());
        stmt.bindLong(8, entity.getMin());
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(9, cmd);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(10, date);
        }
        stmt.bindLong(11, entity.getTimeStamp());
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(12, uid);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(13, deviceId);
        }
        String rriData = entity.getRriData();
        if (rriData != null) {
            stmt.bindString(14, rriData);
        }
    }

    /**
     * Returns the key from the cursor column at offset, or null when that column holds NULL. The
     * offset lets this entity's columns start anywhere in a wider row, such as a join.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from columns offset through offset + 13, in Property order. With offset
     * 0, for example, date comes from column 9 and rriData from column 13. Text columns holding
     * NULL become null, while the NOT NULL integer columns are read directly.
     */
    @Override
    public HealthRriDataBean readEntity(Cursor cursor, int offset) {
        HealthRriDataBean entity = new HealthRriDataBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // ctrl
                cursor.getInt(offset + 2), // seq
                cursor.getInt(offset + 3), // year
                cursor.getInt(offset + 4), // month
                cursor.getInt(offset + 5), // day
                cursor.getInt(offset + 6), // hour
                cursor.getInt(offset + 7), // min
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cmd
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // date
                cursor.getLong(offset + 10), // timeStamp
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // uid
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // deviceId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // rriData
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity instead of creating a new one, using the same
     * column positions as the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, HealthRriDataBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCtrl(cursor.getInt(offset + 1));
        entity.setSeq(cursor.getInt(offset + 2));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
        entity.setHour(cursor.getInt(offset + 6));
        entity.setMin(cursor.getInt(offset + 7));
        entity.setCmd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimeStamp(cursor.getLong(offset + 10));
        entity.setUid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDeviceId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRriData(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /**
     * After an insert, stores SQLite's row id in the entity and returns it as the key, so later
     * updates and deletes on the same object find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(HealthRriDataBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(HealthRriDataBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null entity. It reports false while the id is still null,
     * for example before the entity is inserted.
     */
    @Override
    public boolean hasKey(HealthRriDataBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
