/*
 * Pairs an int reading with the moment it was taken, counted in milliseconds, so a timestamp of
 * 1000 is one second after the epoch; the empty constructor leaves both at zero.
 */
package com.dorlebex.code.common.manager.bean;

/**
 * One value with the time it was taken.
 */
public class ValueTimeEntity {
    private long timestamp;// 毫秒
    private int value;

    public ValueTimeEntity() {
    }

    public ValueTimeEntity(long timestamp, int value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
