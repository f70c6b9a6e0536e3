/*
 * Converts Device objects to and from rows of a SQLite table through greenDAO's AbstractDao, keyed
 * by a nullable Long dId. Nullable String and Date fields are stored as SQL NULL by leaving their
 * parameters unbound, and they come back as null through isNull checks. The boolean and long
 * fields map to NOT NULL columns and are bound on every call. Dates are stored as epoch
 * milliseconds and the boolean as 0 or 1. The Properties ordinals, createTable column order, bind
 * indices and cursor offsets share one layout and must change together.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.Device;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Device rows in ht_device, keyed by dId. DataManager matches a device by device_id and user_id.
 */
public class DeviceDao extends AbstractDao<Device, Long> {

    /**
     * This name must match the table name quoted in createTable and dropTable, because greenDAO
     * builds its own SQL from it.
     */
    public static final String TABLENAME = "ht_device";

    /**
     * Properties of entity Device.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * dId is the only property with the primary-key flag, stored in column d_id. deviceId and
         * userId are ordinary nullable text columns with no key or uniqueness constraint in
         * createTable.
         */
        public final static Property DId = new Property(0, Long.class, "dId", true, "d_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "device_id");
        public final static Property UserId = new Property(2, String.class, "userId", false, "user_id");
        public final static Property DeviceName = new Property(3, String.class, "deviceName", false, "device_name");
        public final static Property DeviceModel = new Property(4, String.class, "deviceModel", false, "device_model");
        public final static Property FirmwareVersion = new Property(5, String.class, "firmwareVersion", false, "firmware_version");
        /**
         * Declared boolean but kept in an INTEGER column: true is written as 1, and any nonzero
         * value read back counts as true, so a stored 2 also reads as true.
         */
        public final static Property BindStatus = new Property(6, boolean.class, "bindStatus", false, "bind_status");
        /**
         * A java.util.Date kept in an INTEGER column as its getTime() milliseconds; a Date 1000 ms
         * after the epoch is stored as 1000 and rebuilt with new Date(1000).
         */
        public final static Property SyncDataTime = new Property(7, java.util.Date.class, "syncDataTime", false, "sync_data_time");
        public final static Property SyncSettingTime = new Property(8, java.util.Date.class, "syncSettingTime", false, "sync_setting_time");
        /**
         * Plain TEXT; this DAO stores the string as given and does not parse it.
         */
        public final static Property SettingJson = new Property(9, String.class, "settingJson", false, "setting_json");
        public final static Property CreateTime = new Property(10, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(11, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(12, long.class, "uploadTime", false, "upload_time");
    }


    public DeviceDao(DaoConfig config) {
        super(config);
    }

    public DeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes a repeated call harmless; false makes SQLite reject the statement
        // when ht_device already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ht_device\" (" + //
                "\"d_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dId
                "\"device_id\" TEXT," + // 1: deviceId
                "\"user_id\" TEXT," + // 2: userId
                "\"device_name\" TEXT," + // 3: deviceName
                "\"device_model\" TEXT," + // 4: deviceModel
                "\"firmware_version\" TEXT," + // 5: firmwareVersion
                "\"bind_status\" INTEGER NOT NULL ," + // 6: bindStatus
                "\"sync_data_time\" INTEGER," + // 7: syncDataTime
                "\"sync_setting_time\" INTEGER," + // 8: syncSettingTime
                "\"setting_json\" TEXT," + // 9: settingJson
                "\"create_time\" INTEGER NOT NULL ," + // 10: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 11: updateTime
                "\"upload_time\" INTEGER NOT NULL );"); // 12: uploadTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping an absent table a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_device\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Device entity) {
        // The statement is reused between entities, and every nullable field below is skipped when
        // null. Without clearing, a skipped parameter would keep the previous device's value
        // instead of becoming NULL.
        stmt.clearBindings();

        // A null dId leaves parameter 1 as NULL, so the AUTOINCREMENT key is assigned by SQLite on
        // insert.
        Long dId = entity.getdId();
        if (dId != null) {
            stmt.bindLong(1, dId);
        }
        // Each nullable String is bound only when present. Skipped parameters stay NULL after
        // clearBindings, which the nullable TEXT columns accept.
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(4, deviceName);
        }
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(5, deviceModel);
        }
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(6, firmwareVersion);
        }
        // SQLite has no boolean type, so the flag is written as 1L or 0L; the column is NOT NULL,
        // so it is bound unconditionally.
        stmt.bindLong(7, entity.getBindStatus() ? 1L : 0L);
        // A null Date leaves the column NULL rather than storing 0, so readEntity can tell an
        // unset time apart from the epoch.
        java.util.Date syncDataTime = entity.getSyncDataTime();
        if (syncDataTime != null) {
            stmt.bindLong(8, syncDataTime.getTime());
        }
        java.util.Date syncSettingTime = entity.getSyncSettingTime();
        if (syncSettingTime != null) {
            stmt.bindLong(9, syncSettingTime.getTime());
        }
        String settingJson = entity.getSettingJson();
        if (settingJson != null) {
            stmt.bindString(10, settingJson);
        }
        // The three timestamps are primitive longs, bound unconditionally to fill their NOT NULL
        // columns.
        stmt.bindLong(11, entity.getCreateTime());
        stmt.bindLong(12, entity.getUpdateTime());
        stmt.bindLong(13, entity.getUploadTime());
    }

    /**
     * Same bindings as the DatabaseStatement overload, used when greenDAO works with a plain
     * Android SQLiteStatement; any change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Device entity) {
        stmt.clearBindings();

        Long dId = entity.getdId();
        if (dId != null) {
            stmt.bindLong(1, dId);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(4, deviceName);
        }
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(5, deviceModel);
        }
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(6, firmwareVersion);
        }
        stmt.bindLong(7, entity.getBindStatus() ? 1L : 0L);
        java.util.Date syncDataTime = entity.getSyncDataTime();
        if (syncDataTime != null) {
            stmt.bindLong(8, syncDataTime.getTime());
        }
        java.util.Date syncSettingTime = entity.getSyncSettingTime();
        if (syncSettingTime != null) {
            stmt.bindLong(9, syncSettingTime.getTime());
        }
        String settingJson = entity.getSettingJson();
        if (settingJson != null) {
            stmt.bindString(10, settingJson);
        }
        stmt.bindLong(11, entity.getCreateTime());
        stmt.bindLong(12, entity.getUpdateTime());
        stmt.bindLong(13, entity.getUploadTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the d_id column at offset and keeps SQL NULL as a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Device readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset so the entity can sit after other columns in a
        // joined row; with offset 0, firmwareVersion comes from column 5 and bindStatus from
        // column 6.
        Device entity = new Device( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceModel
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // firmwareVersion
                cursor.getShort(offset + 6) != 0, // bindStatus
                cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // syncDataTime
                cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // syncSettingTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // settingJson
                cursor.getLong(offset + 10), // createTime
                cursor.getLong(offset + 11), // updateTime
                cursor.getLong(offset + 12) // uploadTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Device entity, int offset) {
        // Overwrites every field of an existing instance from the row, including dId, using the
        // same conversions as the constructor form.
        entity.setdId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceModel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFirmwareVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Nonzero means bound, matching the 1/0 encoding in bindValues.
        entity.setBindStatus(cursor.getShort(offset + 6) != 0);
        entity.setSyncDataTime(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setSyncSettingTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setSettingJson(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.getLong(offset + 10));
        entity.setUpdateTime(cursor.getLong(offset + 11));
        entity.setUploadTime(cursor.getLong(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(Device entity, long rowId) {
        // Copies the SQLite row id into dId after insert so the entity carries its key for later
        // updates and deletes.
        entity.setdId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Device entity) {
        // A null entity gives a null key rather than throwing.
        if (entity != null) {
            return entity.getdId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Device entity) {
        // Reads dId directly, so it expects a non-null entity; an unsaved device without a dId
        // reports false.
        return entity.getdId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
