/*
 * Serializable catalogue entry for one device: its ids, name, a features value held as a long, and
 * the bluetooth names it advertises under. There are only getters and setters with no validation.
 */
package com.dorlebex.http.utils.ble.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One device of the catalogue; a watch is matched to it when its advertised name contains
 * one of the bluetooth names.
 */
public class DeviceInfo implements Serializable {
    int id;
    String name;
    /**
     * sdkId and screenId are plain ints taken as given, with no range check.
     */
    int sdkId;
    int screenId;
    long features;
    /**
     * This class only holds the name list, which stays null until set; it does no name matching
     * itself.
     */
    List<BLEInfo> bluetooths;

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

    public int getSdkId() {
        return sdkId;
    }

    public void setSdkId(int sdkId) {
        this.sdkId = sdkId;
    }

    public int getScreenId() {
        return screenId;
    }

    public void setScreenId(int screenId) {
        this.screenId = screenId;
    }

    public long getFeatures() {
        return features;
    }

    public void setFeatures(long features) {
        this.features = features;
    }

    public List<BLEInfo> getBluetooths() {
        return bluetooths;
    }

    public void setBluetooths(List<BLEInfo> bluetooths) {
        this.bluetooths = bluetooths;
    }
}
