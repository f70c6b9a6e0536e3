/*
 * Remembers the last device id for each user in one map stored under the "last_device"
 * shared-preferences entry, keyed by user id. addLastDevice writes to it, getLastDevice reads from
 * it, isSameDevice compares an incoming id against it, and check seeds it from the bound device
 * when nothing is stored.
 */
package com.dorlebex.code.service;

import com.dorlebex.ble.util.SharedPreferencesUtils;
import com.dorlebex.code.common.entity.Device;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ConnectHelper {

    /**
     * Returns true when there is no current user or the id is empty. With no stored id, null + ""
     * is the text "null", so any real id compares unequal and the method returns false.
     */
    public boolean isSameDevice(String deviceId) {
        User user = DataManager.getInstance().getCurrentUserInfo();
        if (user == null) {
            return true;
        } else {
            if (StringUtils.isEmpty(deviceId)) {
                return true;
            } else {
                if (deviceId.equals(getLastDevice(user.getUserId()) + "")) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Reads the whole map, replaces this user's entry and writes the map back; with no user or an
     * empty id, nothing is stored.
     */
    public void addLastDevice(String deviceId) {
        User user = DataManager.getInstance().getCurrentUserInfo();
        if (user != null && !StringUtils.isEmpty(deviceId)) {
            Map<String, String> map = (Map<String, String>) SharedPreferencesUtils.getObject(BaseApplication.getInstance(), "last_device");
            if (map == null) {
                map = new HashMap<>();
            }
            map.put(user.getUserId(), deviceId);
            SharedPreferencesUtils.putObject(BaseApplication.getInstance(), "last_device", map);
        }
    }


    String getLastDevice(String userId) {
        Map<String, String> map = (Map<String, String>) SharedPreferencesUtils.getObject(BaseApplication.getInstance(), "last_device");
        if (map == null) {
            map = new HashMap<>();
        }
        return map.get(userId) == null ? null : map.get(userId);
    }


    /**
     * Any exception is printed and swallowed, so check never throws.
     */
    public void check() {
        try {
            String lastDeviceId = getLastDevice(DataManager.getInstance().getCurrentUserId());
            if (StringUtils.isEmpty(lastDeviceId)) {
                Device device = DataManager.getInstance().getBindDevice();
                if (device != null) {
                    addLastDevice(device.getDeviceId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
