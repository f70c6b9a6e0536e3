/*
 * Maps HealthMinDataBean objects to rows of the SQLite table Health_min through the greenDAO
 * AbstractDao base class, keyed by a Long id. The ordinals in Properties fix each field's column
 * position. createTable declares the columns in that order, both bindValues overloads bind field n
 * to statement parameter n+1, and both readEntity methods read field n from cursor column
 * offset+n. Every column except the key is nullable: a null field is stored as SQL NULL and read
 * back as null. When a row is inserted without an id, SQLite assigns one and updateKeyAfterInsert
 * copies it into the entity.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.HealthMinDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Health_min".
 */
public class HealthMinDataBeanDao extends AbstractDao<HealthMinDataBean, Long> {

    /**
     * Table name used by the DAO base class; createTable and dropTable spell the same name out
     * literally, so a rename must change all three places.
     */
    public static final String TABLENAME = "Health_min";

    /**
     * Properties of entity HealthMinDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and SQL column
         * name. The key property is named id but lives in column Health_id, so raw SQL must say
         * Health_id, while the query builder takes this Property object.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "Health_id");
        /**
         * Like every property after the key, the primary-key flag is false and the column is a
         * plain INTEGER with no NOT NULL, so the value may be absent.
         */
        public final static Property DelStatus = new Property(1, Integer.class, "delStatus", false, "delStatus");
        public final static Property Ctrl = new Property(2, Integer.class, "ctrl", false, "ctrl");
        public final static Property Data_type = new Property(3, Integer.class, "data_type", false, "data_type");
        public final static Property Shutdown = new Property(4, Integer.class, "shutdown", false, "shutdown");
        public final static Property Sport_type = new Property(5, Integer.class, "sport_type", false, "sport_type");
        /**
         * Stored as a TEXT column; whatever string the entity holds is written unchanged and read
         * back with getString.
         */
        public final static Property Sleep = new Property(6, String.class, "sleep", false, "sleep");
        /**
         * Float fields map to REAL columns. They are widened to double when bound and narrowed
         * back with getFloat when read, so a value such as 0.1f comes back as the same float.
         */
        public final static Property Calorie = new Property(7, Float.class, "calorie", false, "calorie");
        public final static Property Step = new Property(8, Integer.class, "step", false, "step");
        public final static Property Distance = new Property(9, Float.class, "distance", false, "distance");
        public final static Property State_type = new Property(10, Integer.class, "state_type", false, "state_type");
        public final static Property Second = new Property(11, Integer.class, "second", false, "second");
        public final static Property Reserve = new Property(12, Integer.class, "reserve", false, "reserve");
        /**
         * One of several properties whose column name differs from the field name. The others are
         * breath_rate, user_id, min_of_day, the temper_ columns and device_id. Raw SQL and schema
         * changes must use the column name.
         */
        public final static Property AutomaticMin = new Property(13, Integer.class, "automaticMin", false, "automatic_min");
        public final static Property Min_bpm = new Property(14, Integer.class, "min_bpm", false, "min_bpm");
        public final static Property Max_bpm = new Property(15, Integer.class, "max_bpm", false, "max_bpm");
        public final static Property Avg_bpm = new Property(16, Integer.class, "avg_bpm", false, "avg_bpm");
        public final static Property Level = new Property(17, Integer.class, "level", false, "level");
        public final static Property Sdnn = new Property(18, Integer.class, "sdnn", false, "sdnn");
        public final static Property Seq = new Property(19, Integer.class, "seq", false, "seq");
        /**
         * year, month, hour, day and min are separate nullable integer columns, and the ordinals
         * run hour before day, so column order is not calendar order.
         */
        public final static Property Year = new Property(20, Integer.class, "year", false, "year");
        public final static Property Month = new Property(21, Integer.class, "month", false, "month");
        public final static Property Hour = new Property(22, Integer.class, "hour", false, "hour");
        public final static Property Day = new Property(23, Integer.class, "day", false, "day");
        public final static Property Min = new Property(24, Integer.class, "min", false, "min");
        public final static Property Spo2 = new Property(25, Integer.class, "spo2", false, "spo2");
        public final static Property Cmd = new Property(26, String.class, "cmd", false, "cmd");
        public final static Property BreathRate = new Property(27, Integer.class, "breathRate", false, "breath_rate");
        public final static Property Bpm = new Property(28, Integer.class, "bpm", false, "bpm");
        public final static Property Dbp = new Property(29, Integer.class, "dbp", false, "dbp");
        public final static Property Sbp = new Property(30, Integer.class, "sbp", false, "sbp");
        /**
         * Double fields, fatigue and bpm_hr, also map to REAL but are read back with getDouble, so
         * they keep full double precision.
         */
        public final static Property Fatigue = new Property(31, Double.class, "fatigue", false, "fatigue");
        public final static Property Bpm_hr = new Property(32, Double.class, "bpm_hr", false, "bpm_hr");
        public final static Property UserId = new Property(33, String.class, "userId", false, "user_id");
        /**
         * The date is a String in a TEXT column, so ordering or range filters on it compare text
         * rather than calendar values.
         */
        public final static Property Date = new Property(34, String.class, "date", false, "date");
        public final static Property MinOfDay = new Property(35, Integer.class, "minOfDay", false, "min_of_day");
        public final static Property TemperType = new Property(36, Integer.class, "temperType", false, "temper_type");
        public final static Property TemperEnv = new Property(37, Integer.class, "temperEnv", false, "temper_env");
        public final static Property TemperBody = new Property(38, Integer.class, "temperBody", false, "temper_body");
        public final static Property TemperDef = new Property(39, Integer.class, "temperDef", false, "temper_def");
        public final static Property TemperArm = new Property(40, Integer.class, "temperArm", false, "temper_arm");
        /**
         * Last ordinal, 41, so the table has 42 columns. A new property would take ordinal 42 and
         * bind index 43, and it must also be appended to createTable and to both readEntity
         * methods in the same position.
         */
        public final static Property DeviceId = new Property(41, String.class, "deviceId", false, "device_id");
    }


    /**
     * Used without a session; the base class receives only the table config.
     */
    public HealthMinDataBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also passes the session to the base class along with the config.
     */
    public HealthMinDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing. With false, a second call fails inside execSQL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals, because readEntity reads by
        // position, not by name. Every name is double-quoted so words such as min, second or level
        // are taken as identifiers. Health_id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
        // picks a fresh id when none is bound and does not reuse ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"Health_min\" (" +
                "\"Health_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"delStatus\" INTEGER," + // 1: delStatus
                "\"ctrl\" INTEGER," + // 2: ctrl
                "\"data_type\" INTEGER," + // 3: data_type
                "\"shutdown\" INTEGER," + // 4: shutdown
                "\"sport_type\" INTEGER," + // 5: sport_type
                "\"sleep\" TEXT," + // 6: sleep
                "\"calorie\" REAL," + // 7: calorie
                "\"step\" INTEGER," + // 8: step
                "\"distance\" REAL," + // 9: distance
                "\"state_type\" INTEGER," + // 10: state_type
                "\"second\" INTEGER," + // 11: second
                "\"reserve\" INTEGER," + // 12: reserve
                "\"automatic_min\" INTEGER," + // 13: automaticMin
                "\"min_bpm\" INTEGER," + // 14: min_bpm
                "\"max_bpm\" INTEGER," + // 15: max_bpm
                "\"avg_bpm\" INTEGER," + // 16: avg_bpm
                "\"level\" INTEGER," + // 17: level
                "\"sdnn\" INTEGER," + // 18: sdnn
                "\"seq\" INTEGER," + // 19: seq
                "\"year\" INTEGER," + // 20: year
                "\"month\" INTEGER," + // 21: month
                "\"hour\" INTEGER," + // 22: hour
                "\"day\" INTEGER," + // 23: day
                "\"min\" INTEGER," + // 24: min
                "\"spo2\" INTEGER," + // 25: spo2
                "\"cmd\" TEXT," + // 26: cmd
                "\"breath_rate\" INTEGER," + // 27: breathRate
                "\"bpm\" INTEGER," + // 28: bpm
                "\"dbp\" INTEGER," + // 29: dbp
                "\"sbp\" INTEGER," + // 30: sbp
                "\"fatigue\" REAL," + // 31: fatigue
                "\"bpm_hr\" REAL," + // 32: bpm_hr
                "\"user_id\" TEXT," + // 33: userId
                "\"date\" TEXT," + // 34: date
                "\"min_of_day\" INTEGER," + // 35: minOfDay
                "\"temper_type\" INTEGER," + // 36: temperType
                "\"temper_env\" INTEGER," + // 37: temperEnv
                "\"temper_body\" INTEGER," + // 38: temperBody
                "\"temper_def\" INTEGER," + // 39: temperDef
                "\"temper_arm\" INTEGER," + // 40: temperArm
                "\"device_id\" TEXT);"); // 41: deviceId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error. Dropping removes every stored row
        // along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Health_min\"";
        db.execSQL(sql);
    }

    /**
     * Copies an entity into a prepared statement through greenDAO's Database wrapper. The
     * SQLiteStatement overload below does the same on the Android statement type, and the two must
     * stay identical in indexes and bind types.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthMinDataBean entity) {
        // Clearing first matters when a statement is reused. A field that is null on this entity
        // is simply not bound; without the clear it would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();

        // Parameter indexes are 1-based, so property ordinal n binds at n+1; id, ordinal 0, goes
        // to index 1.
        Long id = entity.getId();
        // A null id leaves index 1 unbound, hence NULL, which lets the AUTOINCREMENT key choose
        // the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer delStatus = entity.getDelStatus();
        if (delStatus != null) {
            stmt.bindLong(2, delStatus);
        }

        Integer ctrl = entity.getCtrl();
        if (ctrl != null) {
            stmt.bindLong(3, ctrl);
        }

        Integer data_type = entity.getData_type();
        if (data_type != null) {
            stmt.bindLong(4, data_type);
        }

        Integer shutdown = entity.getShutdown();
        if (shutdown != null) {
            stmt.bindLong(5, shutdown);
        }

        Integer sport_type = entity.getSport_type();
        if (sport_type != null) {
            stmt.bindLong(6, sport_type);
        }

        // Strings use bindString, while the other kinds use bindLong or bindDouble, matching the
        // TEXT, INTEGER and REAL column types from createTable.
        String sleep = entity.getSleep();
        if (sleep != null) {
            stmt.bindString(7, sleep);
        }

        Float calorie = entity.getCalorie();
        if (calorie != null) {
            // bindDouble takes a double, so the Float is unboxed and widened here; no precision is
            // lost on the way in.
            stmt.bindDouble(8, calorie);
        }

        Integer step = entity.getStep();
        if (step != null) {
            stmt.bindLong(9, step);
        }

        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(10, distance);
        }

        Integer state_type = entity.getState_type();
        if (state_type != null) {
            stmt.bindLong(11, state_type);
        }

        Integer second = entity.getSecond();
        if (second != null) {
            stmt.bindLong(12, second);
        }

        Integer reserve = entity.getReserve();
        if (reserve != null) {
            stmt.bindLong(13, reserve);
        }

        Integer automaticMin = entity.getAutomaticMin();
        if (automaticMin != null) {
            stmt.bindLong(14, automaticMin);
        }

        Integer min_bpm = entity.getMin_bpm();
        if (min_bpm != null) {
            stmt.bindLong(15, min_bpm);
        }

        Integer max_bpm = entity.getMax_bpm();
        if (max_bpm != null) {
            stmt.bindLong(16, max_bpm);
        }

        Integer avg_bpm = entity.getAvg_bpm();
        if (avg_bpm != null) {
            stmt.bindLong(17, avg_bpm);
        }

        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(18, level);
        }

        Integer sdnn = entity.getSdnn();
        if (sdnn != null) {
            stmt.bindLong(19, sdnn);
        }

        Integer seq = entity.getSeq();
        if (seq != null) {
            stmt.bindLong(20, seq);
        }

        Integer year = entity.getYear();
        if (year != null) {
            stmt.bindLong(21, year);
        }

        Integer month = entity.getMonth();
        if (month != null) {
            stmt.bindLong(22, month);
        }

        Integer hour = entity.getHour();
        if (hour != null) {
            stmt.bindLong(23, hour);
        }

        Integer day = entity.getDay();
        if (day != null) {
            stmt.bindLong(24, day);
        }

        Integer min = entity.getMin();
        if (min != null) {
            stmt.bindLong(25, min);
        }

        Integer spo2 = entity.getSpo2();
        if (spo2 != null) {
            stmt.bindLong(26, spo2);
        }

        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(27, cmd);
        }

        Integer breathRate = entity.getBreathRate();
        if (breathRate != null) {
            stmt.bindLong(28, breathRate);
        }

        Integer bpm = entity.getBpm();
        if (bpm != null) {
            stmt.bindLong(29, bpm);
        }

        Integer dbp = entity.getDbp();
        if (dbp != null) {
            stmt.bindLong(30, dbp);
        }

        Integer sbp = entity.getSbp();
        if (sbp != null) {
            stmt.bindLong(31, sbp);
        }

        // Double values bind directly with no widening or narrowing.
        Double fatigue = entity.getFatigue();
        if (fatigue != null) {
            stmt.bindDouble(32, fatigue);
        }

        Double bpm_hr = entity.getBpm_hr();
        if (bpm_hr != null) {
            stmt.bindDouble(33, bpm_hr);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(34, userId);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(35, date);
        }

        Integer minOfDay = entity.getMinOfDay();
        if (minOfDay != null) {
            stmt.bindLong(36, minOfDay);
        }

        Integer temperType = entity.getTemperType();
        if (temperType != null) {
            stmt.bindLong(37, temperType);
        }

        Integer temperEnv = entity.getTemperEnv();
        if (temperEnv != null) {
            stmt.bindLong(38, temperEnv);
        }

        Integer temperBody = entity.getTemperBody();
        if (temperBody != null) {
            stmt.bindLong(39, temperBody);
        }

        Integer temperDef = entity.getTemperDef();
        if (temperDef != null) {
            stmt.bindLong(40, temperDef);
        }

        Integer temperArm = entity.getTemperArm();
        if (temperArm != null) {
            stmt.bindLong(41, temperArm);
        }

        // Last binding: deviceId, ordinal 41, goes to index 42, matching the 42nd column created
        // by createTable.
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(42, deviceId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for code paths that pass a raw Android
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthMinDataBean entity) {
        // Cleared for the same reason as in the other overload, so null fields end up NULL rather
        // than keeping stale values.
        stmt.clearBindings();

        // A null id again leaves index 1 unbound so that SQLite assigns the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer delStatus = entity.getDelStatus();
        if (delStatus != null) {
            stmt.bindLong(2, delStatus);
        }

        Integer ctrl = entity.getCtrl();
        if (ctrl != null) {
            stmt.bindLong(3, ctrl);
        }

        Integer data_type = entity.getData_type();
        if (data_type != null) {
            stmt.bindLong(4, data_type);
        }

        Integer shutdown = entity.getShutdown();
        if (shutdown != null) {
            stmt.bindLong(5, shutdown);
        }

        Integer sport_type = entity.getSport_type();
        if (sport_type != null) {
            stmt.bindLong(6, sport_type);
        }

        String sleep = entity.getSleep();
        if (sleep != null) {
            stmt.bindString(7, sleep);
        }

        Float calorie = entity.getCalorie();
        if (calorie != null) {
            stmt.bindDouble(8, calorie);
        }

        Integer step = entity.getStep();
        if (step != null) {
            stmt.bindLong(9, step);
        }

        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(10, distance);
        }

        Integer state_type = entity.getState_type();
        if (state_type != null) {
            stmt.bindLong(11, state_type);
        }

        Integer second = entity.getSecond();
        if (second != null) {
            stmt.bindLong(12, second);
        }

        Integer reserve = entity.getReserve();
        if (reserve != null) {
            stmt.bindLong(13, reserve);
        }

        Integer automaticMin = entity.getAutomaticMin();
        if (automaticMin != null) {
            stmt.bindLong(14, automaticMin);
        }

        Integer min_bpm = entity.getMin_bpm();
        if (min_bpm != null) {
            stmt.bindLong(15, min_bpm);
        }

        Integer max_bpm = entity.getMax_bpm();
        if (max_bpm != null) {
            stmt.bindLong(16, max_bpm);
        }

        Integer avg_bpm = entity.getAvg_bpm();
        if (avg_bpm != null) {
            stmt.bindLong(17, avg_bpm);
        }

        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(18, level);
        }

        Integer sdnn = entity.getSdnn();
        if (sdnn != null) {
            stmt.bindLong(19, sdnn);
        }

        Integer seq = entity.getSeq();
        if (seq != null) {
            stmt.bindLong(20, seq);
        }

        Integer year = entity.getYear();
        if (year != null) {
            stmt.bindLong(21, year);
        }

        Integer month = entity.getMonth();
        if (month != null) {
            stmt.bindLong(22, month);
        }

        Integer hour = entity.getHour();
        if (hour != null) {
            stmt.bindLong(23, hour);
        }

        Integer day = entity.getDay();
        if (day != null) {
            stmt.bindLong(24, day);
        }

        Integer min = entity.getMin();
        if (min != null) {
            stmt.bindLong(25, min);
        }

        Integer spo2 = entity.getSpo2();
        if (spo2 != null) {
            stmt.bindLong(26, spo2);
        }

        String cmd = entity.getCmd();
        if (cmd != null) {
            stmt.bindString(27, cmd);
        }

        Integer breathRate = entity.getBreathRate();
        if (breathRate != null) {
            stmt.bindLong(28, breathRate);
        }

        Integer bpm = entity.getBpm();
        if (bpm != null) {
            stmt.bindLong(29, bpm);
        }

        Integer dbp = entity.getDbp();
        if (dbp != null) {
            stmt.bindLong(30, dbp);
        }

        Integer sbp = entity.getSbp();
        if (sbp != null) {
            stmt.bindLong(31, sbp);
        }

        Double fatigue = entity.getFatigue();
        if (fatigue != null) {
            stmt.bindDouble(32, fatigue);
        }

        Double bpm_hr = entity.getBpm_hr();
        if (bpm_hr != null) {
            stmt.bindDouble(33, bpm_hr);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(34, userId);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(35, date);
        }

        Integer minOfDay = entity.getMinOfDay();
        if (minOfDay != null) {
            stmt.bindLong(36, minOfDay);
        }

        Integer temperType = entity.getTemperType();
        if (temperType != null) {
            stmt.bindLong(37, temperType);
        }

        Integer temperEnv = entity.getTemperEnv();
        if (temperEnv != null) {
            stmt.bindLong(38, temperEnv);
        }

        Integer temperBody = entity.getTemperBody();
        if (temperBody != null) {
            stmt.bindLong(39, temperBody);
        }

        Integer temperDef = entity.getTemperDef();
        if (temperDef != null) {
            stmt.bindLong(40, temperDef);
        }

        Integer temperArm = entity.getTemperArm();
        if (temperArm != null) {
            stmt.bindLong(41, temperArm);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(42, deviceId);
        }
    }

    /**
     * Reads only the primary key, at cursor column offset plus 0, without building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong on a NULL column returns 0, which would look
        // like a real id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the current cursor row by passing all 42 columns to the entity's
     * all-arguments constructor in ordinal order.
     */
    @Override
    public HealthMinDataBean readEntity(Cursor cursor, int offset) {
        // The column for ordinal n is offset+n. The offset is 0 for a plain table query and larger
        // when these columns follow others in the row; with offset 5, the id is column 5 and
        // deviceId is column 46. Each value is checked with isNull so NULL stays null instead of
        // becoming 0 or 0.0. The argument order must match the constructor's parameter order.
        HealthMinDataBean entity = new HealthMinDataBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // delStatus
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // ctrl
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // data_type
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // shutdown
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sport_type
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sleep
                cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // calorie
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // step
                cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // distance
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // state_type
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // second
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // reserve
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // automaticMin
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // min_bpm
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // max_bpm
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // avg_bpm
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // level
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // sdnn
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // seq
                cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // year
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // month
                cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // hour
                cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // day
                cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // min
                cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // spo2
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // cmd
                cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // breathRate
                cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // bpm
                cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // dbp
                cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // sbp
                cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31), // fatigue
                cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32), // bpm_hr
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // userId
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // date
                cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // minOfDay
                cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // temperType
                cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // temperEnv
                cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // temperBody
                cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // temperDef
                cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // temperArm
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // deviceId
        );
        return entity;
    }

    /**
     * Refills an existing entity from the current row instead of allocating one, using the same
     * offset+ordinal positions as the constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, HealthMinDataBean entity, int offset) {
        // Every field is assigned, so a NULL column overwrites whatever the entity held with null
        // rather than leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDelStatus(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCtrl(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setData_type(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setShutdown(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSport_type(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSleep(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCalorie(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setStep(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDistance(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setState_type(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSecond(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setReserve(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setAutomaticMin(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setMin_bpm(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setMax_bpm(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setAvg_bpm(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setLevel(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setSdnn(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setSeq(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setYear(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setMonth(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setHour(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setDay(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setMin(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setSpo2(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setCmd(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setBreathRate(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setBpm(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setDbp(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setSbp(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setFatigue(cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31));
        entity.setBpm_hr(cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32));
        entity.setUserId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDate(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setMinOfDay(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setTemperType(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setTemperEnv(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setTemperBody(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setTemperDef(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setTemperArm(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        // Last column read, offset+41, corresponds to device_id, the final column in createTable.
        entity.setDeviceId(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
    }

    /**
     * Called after an insert with the row id SQLite returned, and writes it into the entity so
     * later updates or deletes can find the row by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(HealthMinDataBean entity, long rowId) {
        // The primitive rowId is boxed into the Long id. It equals Health_id because an INTEGER
        // PRIMARY KEY column is SQLite's rowid.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one not yet inserted, since neither has an id to
     * look up.
     */
    @Override
    public Long getKey(HealthMinDataBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity carries an id, for example after insert or when loaded from a cursor.
     * The entity must be non-null because getId is called directly.
     */
    @Override
    public boolean hasKey(HealthMinDataBean entity) {
        return entity.getId() != null;
    }

    /**
     * Constant true: the entity has setters for every column, which both updateKeyAfterInsert and
     * the in-place readEntity overload rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
