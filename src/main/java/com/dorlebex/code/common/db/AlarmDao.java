/*
 * Maps Alarm objects to and from rows of one SQLite table through greenDAO's AbstractDao, keyed by
 * a nullable Long id. bindValues writes the fourteen fields into statement slots 1 to 14.
 * readEntity reads them back from cursor columns offset + 0 to offset + 13, in the ordinals set in
 * Properties. The boolean status is stored as the integer 1 or 0, and reminder time is the only
 * nullable number besides the key. After an insert, updateKeyAfterInsert puts the new row id into
 * the object.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.Alarm;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Alarm rows in ht_alarm; alarm_type 0 is an alarm, 1 a schedule.
 */
public class AlarmDao extends AbstractDao<Alarm, Long> {

    public static final String TABLENAME = "ht_alarm";

    /**
     * Properties of entity Alarm.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary key flag. Each ordinal sets the statement slot (ordinal +
         * 1) and the cursor column (offset + ordinal), so the order here must match bindValues and
         * readEntity.
         */
        public final static Property AlarmId = new Property(0, Long.class, "alarmId", true, "alarm_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        public final static Property AlarmName = new Property(3, String.class, "alarmName", false, "alarm_name");
        /**
         * Uses Long rather than long, so an alarm may have no reminder time; the column then holds
         * NULL.
         */
        public final static Property ReminderTime = new Property(4, Long.class, "reminderTime", false, "reminder_time");
        public final static Property AlarmType = new Property(5, int.class, "alarmType", false, "alarm_type");
        /**
         * This is a boolean in Java but an INTEGER column: bindValues writes 1 or 0, and
         * readEntity turns any non-zero value back into true.
         */
        public final static Property Status = new Property(6, boolean.class, "status", false, "status");
        public final static Property Repeat = new Property(7, String.class, "repeat", false, "repeat");
        public final static Property Message = new Property(8, String.class, "message", false, "message");
        public final static Property Remark = new Property(9, String.class, "remark", false, "remark");
        public final static Property CreateTime = new Property(10, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(11, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(12, long.class, "uploadTime", false, "upload_time");
        /**
         * Comes after uploadTime with ordinal 13, so it binds to slot 14 and is read from offset +
         * 13.
         */
        public final static Property MessageType = new Property(13, int.class, "messageType", false, "message_type");
    }


    public AlarmDao(DaoConfig config) {
        super(config);
    }

    public AlarmDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a second call leaves the existing table and its rows alone. With
        // false the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the key, the text columns and reminder_time may hold NULL. alarm_type, status, the
        // three times and message_type are NOT NULL, which is why bindValues binds them on every
        // call.
        db.execSQL("CREATE TABLE " + constraint + "\"ht_alarm\" (" + //
                "\"alarm_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: alarmId
                "\"user_id\" TEXT," + // 1: userId
                "\"device_id\" TEXT," + // 2: deviceId
                "\"alarm_name\" TEXT," + // 3: alarmName
                "\"reminder_time\" INTEGER," + // 4: reminderTime
                "\"alarm_type\" INTEGER NOT NULL ," + // 5: alarmType
                "\"status\" INTEGER NOT NULL ," + // 6: status
                "\"repeat\" TEXT," + // 7: repeat
                "\"message\" TEXT," + // 8: message
                "\"remark\" TEXT," + // 9: remark
                "\"create_time\" INTEGER NOT NULL ," + // 10: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 11: updateTime
                "\"upload_time\" INTEGER NOT NULL ," + // 12: uploadTime
                "\"message_type\" INTEGER NOT NULL );"); // 13: messageType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_alarm\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Alarm entity) {
        // The statement is reused, and any null field below is skipped rather than bound. Clearing
        // first makes a skipped slot NULL instead of the last entity's value.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, so SQLite assigns the next AUTOINCREMENT key on insert.
        Long alarmId = entity.getAlarmId();
        if (alarmId != null) {
            stmt.bindLong(1, alarmId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        String alarmName = entity.getAlarmName();
        if (alarmName != null) {
            stmt.bindString(4, alarmName);
        }
        // A null reminder time is left unbound, so after the clear above, slot 5 holds NULL.
        Long reminderTime = entity.getReminderTime();
        if (reminderTime != null) {
            stmt.bindLong(5, reminderTime);
        }
        stmt.bindLong(6, entity.getAlarmType());
        // Example: status true is stored as 1 and false as 0.
        stmt.bindLong(7, entity.getStatus() ? 1L : 0L);
        String repeat = entity.getRepeat();
        if (repeat != null) {
            stmt.bindString(8, repeat);
        }
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(9, message);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
        stmt.bindLong(11, entity.getCreateTime());
        stmt.bindLong(12, entity.getUpdateTime());
        stmt.bindLong(13, entity.getUploadTime());
        // Slot 14 must match message_type's ordinal 13 plus one. Being NOT NULL, it always
        // receives the entity's int, 0 included.
        stmt.bindLong(14, entity.getMessageType());
    }

    /**
     * Same slot order and null handling as the DatabaseStatement version above; change both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Alarm entity) {
        stmt.clearBindings();

        Long alarmId = entity.getAlarmId();
        if (alarmId != null) {
            stmt.bindLong(1, alarmId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        String alarmName = entity.getAlarmName();
        if (alarmName != null) {
            stmt.bindString(4, alarmName);
        }
        Long reminderTime = entity.getReminderTime();
        if (reminderTime != null) {
            stmt.bindLong(5, reminderTime);
        }
        stmt.bindLong(6, entity.getAlarmType());
        stmt.bindLong(7, entity.getStatus() ? 1L : 0L);
        String repeat = entity.getRepeat();
        if (repeat != null) {
            stmt.bindString(8, repeat);
        }
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(9, message);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
        stmt.bindLong(11, entity.getCreateTime());
        stmt.bindLong(12, entity.getUpdateTime());
        stmt.bindLong(13, entity.getUploadTime());
        stmt.bindLong(14, entity.getMessageType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so that a NULL key comes back as null rather than as whatever
        // getLong returns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Alarm readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. The constructor arguments
        // must follow the ordinal order, so adding a column means changing this call too.
        Alarm entity = new Alarm( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // alarmId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // alarmName
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // reminderTime
                cursor.getInt(offset + 5), // alarmType
                cursor.getShort(offset + 6) != 0, // status
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // repeat
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // message
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark
                cursor.getLong(offset + 10), // createTime
                cursor.getLong(offset + 11), // updateTime
                cursor.getLong(offset + 12), // uploadTime
                cursor.getInt(offset + 13) // messageType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Alarm entity, int offset) {
        // Overwrites every field of an existing object in place, the key included, with the values
        // at the cursor position.
        entity.setAlarmId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlarmName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReminderTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setAlarmType(cursor.getInt(offset + 5));
        // Uses the same rule as the constructor path above: a stored 1 gives true and 0 gives
        // false.
        entity.setStatus(cursor.getShort(offset + 6) != 0);
        entity.setRepeat(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMessage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.getLong(offset + 10));
        entity.setUpdateTime(cursor.getLong(offset + 11));
        entity.setUploadTime(cursor.getLong(offset + 12));
        entity.setMessageType(cursor.getInt(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(Alarm entity, long rowId) {
        // Example: inserting an Alarm with a null id, with SQLite returning rowId 7, makes
        // getAlarmId() return 7 afterwards.
        entity.setAlarmId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Alarm entity) {
        // A null entity yields a null key instead of throwing. hasKey below dereferences the
        // entity and needs it non-null.
        if (entity != null) {
            return entity.getAlarmId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Alarm entity) {
        // false means the alarm has no id yet, for example one that was never inserted.
        return entity.getAlarmId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao run updates on existing rows, not only inserts and deletes.
        return true;
    }

}
