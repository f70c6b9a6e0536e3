/*
 * Keeps one shared settings object for the bound device, loading it lazily from the device's
 * stored JSON with Gson and writing it back on request. getEntity builds the object the first time
 * it is asked for and then returns that same instance, so callers change that instance and then
 * call saveManager to persist it through DataManager.
 */
package com.dorlebex.code.common.ble;

import com.google.gson.Gson;
import com.dorlebex.code.common.ble.entity.DeviceSettingEntity;
import com.dorlebex.code.common.ble.entity.NotificationSwitchEntity;
import com.dorlebex.code.common.entity.Device;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.util.StringUtils;

public class DeviceSettingManager {
    static DeviceSettingManager deviceSettingManager;

    public static DeviceSettingManager getInstance() {
        if (deviceSettingManager == null) {
            deviceSettingManager = new DeviceSettingManager();
        }
        return deviceSettingManager;
    }

    NotificationSwitchEntity manager;

    public NotificationSwitchEntity getNotificationManager() {
        return manager;
    }

    DeviceSettingEntity entity;

    public DeviceSettingEntity getEntity() {
        // Falls back to a fresh default object when no device is bound or its JSON is empty; a
        // device bound later is not read, because the cached entity is no longer null.
        if (entity == null) {
            Device device = DataManager.getInstance().getBindDevice();
            if (device != null && !StringUtils.isEmpty(device.getSettingJson())) {
                entity = new Gson().fromJson(device.getSettingJson(), DeviceSettingEntity.class);
            } else {
                entity = new DeviceSettingEntity();
            }


        }
        return entity;
    }

    public void setEntity(DeviceSettingEntity entity) {
        this.entity = entity;
    }

    public void saveManager() {
        Device device = DataManager.getInstance().getBindDevice();

        if (entity == null)
            entity = new DeviceSettingEntity();
        // Without a bound device nothing is written, and the cached entity stays only in memory.
        if (device == null) {
            return;
        }
        device.setSettingJson(new Gson().toJson(entity));
        DataManager.getInstance().insertOrReplaceDevice(device);
    }

}
