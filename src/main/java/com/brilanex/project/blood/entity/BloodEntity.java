package com.brilanex.project.blood.entity;

/**
 * One row of BloodDynamicAdapter: a reading's value and its date text.
 */
public class BloodEntity {
    /**
     * The adapter shows this as plain digits with no unit added.
     */
    int value;
    String date;

    public BloodEntity(int value, String date) {
        this.value = value;
        this.date = date;
    }

    public int getValue() {
        return value;
    }

    public String getDate() {
        return date;
    }
}
