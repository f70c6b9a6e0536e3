/*
 * Mutable serializable layout record of an id, the owning device id, a name and a list of content
 * entries; the list is stored and returned by reference without copying.
 */
package com.dorlebex.http.utils.layout.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A home layout of a device and its modules.
 */
public class LayoutEntity implements Serializable {
    int id;
    int deviceId;
    String name;
    /**
     * contents is null until set, and a caller that changes the returned list changes this
     * object's list.
     */
    List<ContentEntity> contents;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ContentEntity> getContents() {
        return contents;
    }

    public void setContents(List<ContentEntity> contents) {
        this.contents = contents;
    }
}
