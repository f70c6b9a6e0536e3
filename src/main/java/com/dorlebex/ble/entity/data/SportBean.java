package com.dorlebex.ble.entity.data;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs one Sport with its segments; both stay null until set. The list is null for a workout the
 * watch sent without segments.
 */
public class SportBean implements Serializable {
    Sport sport;
    /**
     * Check for null before iterating: a workout without segments leaves this null, not empty.
     */
    List<SportSegment> list;

    public Sport getSport() {
        return sport;
    }

    public void setSport(Sport sport) {
        this.sport = sport;
    }

    public List<SportSegment> getList() {
        return list;
    }

    public void setList(List<SportSegment> list) {
        this.list = list;
    }
}
