/*
 * Serializable id and name pair for one watch-face tag.
 */
package com.dorlebex.http.utils.ble.entity;

import java.io.Serializable;

/**
 * 表盘标签
 */
public class WatchTagMessage implements Serializable {
    int id;
    String name;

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
}
