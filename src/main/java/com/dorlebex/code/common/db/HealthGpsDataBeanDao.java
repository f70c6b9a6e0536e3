/*
 * Persists HealthGpsDataBean records in the SQLite table Health_gps through greenDAO's
 * AbstractDao, keyed by a Long health_id. Records are written through the two bindValues overloads
 * and read back through readEntity and readKey. Every method follows one fixed column order, from
 * health_id at ordinal 0 to GnssMinDataList at 15, mirrored in Properties. The numeric date parts,
 * counters and time are NOT NULL, while cmd, date, deviceId, userId and mGnssMinDataList may be
 * null. Changing a column means updating the DDL, both binders, both readers and Properties in
 * step.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.HealthGpsDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HealthGpsDataBeanDao extends AbstractDao<HealthGpsDataBean, Long> {

    /**
     * The table name is mixed case and is repeated literally in createTable and dropTable, so all
     * three must agree.
     */
    public static final String TABLENAME = "Health_gps";

    public HealthGpsDataBeanDao(DaoConfig config) {
        super(config);
    }

    public HealthGpsDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All identifiers are double-quoted, which lets the column "index", an SQL keyword, be
        // used as a name; the order here fixes the ordinals used below.
        db.execSQL("CREATE TABLE " + constraint + "\"Health_gps\" (" +
                "\"health_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: health_id
                "\"ctrl\" INTEGER NOT NULL ," + // 1: ctrl
                "\"index\" INTEGER NOT NULL ," + // 2: index
                "\"year\" INTEGER NOT NULL ," + // 3: year
                "\"month\" INTEGER NOT NULL ," + // 4: month
                "\"day\" INTEGER NOT NULL ," + // 5: day
                "\"hour\" INTEGER NOT NULL ," + // 6: hour
                "\"min\" INTEGER NOT NULL ," + // 7: min
                "\"freq\" INTEGER NOT NULL ," + // 8: freq
                "\"num\" INTEGER NOT NULL ," + // 9: num
                "\"cmd\" TEXT," + // 10: cmd
                "\"date\" TEXT," + // 11: date
                "\"device_id\" TEXT," + // 12: deviceId
                "\"time\" INTEGER NOT NULL ," + // 13: time
                "\"user_id\" TEXT," + // 14: userId
                "\"GnssMinDataList\" TEXT);"); // 15: mGnssMinDataList
    }

    /**
     * Without ifExists, a missing Health_gps table makes execSQL fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Health_gps\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthGpsDataBean entity) {
        // Clearing first matters because a skipped null string parameter would otherwise keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null health_id stays unbound, so SQLite assigns a fresh AUTOINCREMENT id on insert.
        Long health_id = entity.getHealth_id();
        if (health_id != null) {
            stmt.bindLong(1, health_id);
        }
        // Position is ordinal plus one: ctrl at ordinal 1 binds to 2 and num at ordinal 9 binds to
        // 10; these int fields are widened to long for binding.
        stmt.bindLong(2, entity.getCtrl());
        stmt.bindLong(3, entity.getIndex());
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getHour());
        stmt.bindLong(8, entity.getMin());
        stmt.bindLong(9, entity.getFreq());
        stmt.bindLong(10, entity.getNum());
 
        // The string columns cmd, date, deviceId, userId and mGnssMinDataList are nullable, so
        // nulls are skipped and stored as NULL.
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(11, cmd);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(12, date);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(13, deviceId);
        }
        // time is a long stored in an INTEGER NOT NULL column at position 14.
        stmt.bindLong(14, entity.getTime());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(15, userId);
        }
 
        // The getter's string is stored as is in the TEXT column GnssMinDataList; no parsing or
        // conversion happens here.
        String mGnssMinDataList = entity.getMGnssMinDataList();
        if (mGnssMinDataList != null) {
            stmt.bindString(16, mGnssMinDataList);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; the two
     * must not drift apart.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthGpsDataBean entity) {
        stmt.clearBindings();
 
        Long health_id = entity.getHealth_id();
        if (health_id != null) {
            stmt.bindLong(1, health_id);
        }
        stmt.bindLong(2, entity.getCtrl());
        stmt.bindLong(3, entity.getIndex());
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getHour());
        stmt.bindLong(8, entity.getMin());
        stmt.bindLong(9, entity.getFreq());
        stmt.bindLong(10, entity.getNum());
 
        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(11, cmd);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(12, date);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(13, deviceId);
        }
        stmt.bindLong(14, entity.getTime());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(15, userId);
        }
 
        String mGnssMinDataList = entity.getMGnssMinDataList();
        if (mGnssMinDataList != null) {
            stmt.bindString(16, mGnssMinDataList);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the cursor; a NULL key yields null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HealthGpsDataBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; with offset 0, the long time is read from column 13 and
        // the GnssMinDataList text from column 15.
        HealthGpsDataBean entity = new HealthGpsDataBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // health_id
            cursor.getInt(offset + 1), // ctrl
            cursor.getInt(offset + 2), // index
            cursor.getInt(offset + 3), // year
            cursor.getInt(offset + 4), // month
            cursor.getInt(offset + 5), // day
            cursor.getInt(offset + 6), // hour
            cursor.getInt(offset + 7), // min
            cursor.getInt(offset + 8), // freq
            cursor.getInt(offset + 9), // num
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cmd
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // date
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // deviceId
            cursor.getLong(offset + 13), // time
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // userId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // mGnssMinDataList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthGpsDataBean entity, int offset) {
        // Refills an existing instance field by field, using the same ordinals and null checks as
        // the constructor path.
        entity.setHealth_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCtrl(cursor.getInt(offset + 1));
        entity.setIndex(cursor.getInt(offset + 2));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
        entity.setHour(cursor.getInt(offset + 6));
        entity.setMin(cursor.getInt(offset + 7));
        entity.setFreq(cursor.getInt(offset + 8));
        entity.setNum(cursor.getInt(offset + 9));
        // Nullable TEXT columns are checked with isNull so that a stored NULL comes back as null.
        entity.setCmd(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDeviceId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTime(cursor.getLong(offset + 13));
        entity.setUserId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMGnssMinDataList(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HealthGpsDataBean entity, long rowId) {
        // Because health_id is INTEGER PRIMARY KEY, the returned row id is the new key, and it is
        // set on the entity.
        entity.setHealth_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HealthGpsDataBean entity) {
        // A null entity gives a null key without throwing.
        if(entity != null) {
            return entity.getHealth_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HealthGpsDataBean entity) {
        // Requires a non-null entity, since getHealth_id is called directly.
        return entity.getHealth_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to update existing rows and refresh loaded instances in place.
        return true;
    }
    
    /** Properties of entity HealthGpsDataBean.*/
    public static class Properties {
        /**
         * Health_id is the only Property marked as primary key; ordinals here must match the
         * cursor positions used by readEntity.
         */
        public final static Property Health_id = new Property(0, Long.class, "health_id", true, "health_id");
        public final static Property Ctrl = new Property(1, int.class, "ctrl", false, "ctrl");
        /**
         * Maps to the quoted column "index"; the quoting in the DDL is what lets the keyword be
         * used as a column name.
         */
        public final static Property Index = new Property(2, int.class, "index", false, "index");
        public final static Property Year = new Property(3, int.class, "year", false, "year");
        public final static Property Month = new Property(4, int.class, "month", false, "month");
        public final static Property Day = new Property(5, int.class, "day", false, "day");
        public final static Property Hour = new Property(6, int.class, "hour", false, "hour");
        public final static Property Min = new Property(7, int.class, "min", false, "min");
        public final static Property Freq = new Property(8, int.class, "freq", false, "freq");
        public final static Property Num = new Property(9, int.class, "num", false, "num");
        public final static Property Cmd = new Property(10, String.class, "cmd", false, "cmd");
        public final static Property Date = new Property(11, String.class, "date", false, "date");
        public final static Property DeviceId = new Property(12, String.class, "deviceId", false, "device_id");
        public final static Property Time = new Property(13, long.class, "time", false, "time");
        public final static Property UserId = new Property(14, String.class, "userId", false, "user_id");
        /**
         * The Java property mGnssMinDataList is stored in the column GnssMinDataList, without the
         * leading m.
         */
        public final static Property MGnssMinDataList = new Property(15, String.class, "mGnssMinDataList", false, "GnssMinDataList");
    };


}
