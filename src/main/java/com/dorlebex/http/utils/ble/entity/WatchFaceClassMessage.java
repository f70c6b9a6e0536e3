/*
 * Serializable holder for one watch-face class: its id, its name, and the styles listed under it.
 */
package com.dorlebex.http.utils.ble.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 表盘分类: a class of watch faces and its styles.
 */
public class WatchFaceClassMessage implements Serializable {
    int id;
    String name;
    /**
     * Null until set. Each entry is a WatchFaceStyleItem.
     */
    List<WatchFaceStyleItem> styles;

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

    public List<WatchFaceStyleItem> getStyles() {
        return styles;
    }

    public void setStyles(List<WatchFaceStyleItem> styles) {
        this.styles = styles;
    }
}
