/*
 * Plain serializable holder for the app record: id, name, the minimum Android version as a string,
 * and the device catalogue, with one getter and setter per field and no checks.
 */
package com.dorlebex.http.utils.ble.entity;

import java.io.Serializable;
import java.util.List;

/**
 * App record of common/appInfo: the minimum Android app version and the catalogue of
 * devices the app serves.
 */
public class AppInfo implements Serializable {
    int id;
    String name;
    /**
     * Kept as the raw version string; nothing here compares versions.
     */
    String minVerAndroid;
    /**
     * Stays null until set.
     */
    List<DeviceInfo> devices;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinVerAndroid() {
        return minVerAndroid;
    }

    public void setMinVerAndroid(String minVerAndroid) {
        this.minVerAndroid = minVerAndroid;
    }

    public List<DeviceInfo> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceInfo> devices) {
        this.devices = devices;
    }
}
