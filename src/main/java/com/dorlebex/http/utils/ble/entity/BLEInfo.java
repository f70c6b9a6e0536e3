package com.dorlebex.http.utils.ble.entity;

import java.io.Serializable;

/**
 * A bluetooth name under which a catalogue device advertises.
 */
public class BLEInfo implements Serializable {
    int id;
    /**
     * Matched by containment in the advertised name, so a short name can match several watches.
     */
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
