/*
 * Stores the hand-wash reminder in the same shape as the drink one: a switch, a window in minutes
 * of the day, and an interval in minutes, none checked by the setters.
 */
package com.dorlebex.code.common.ble.entity;

import java.io.Serializable;

/**
 * 洗手提醒设置 (part of DeviceSettingEntity, kept as json).
 */
public class HandWashEntity implements Serializable {
    static final long serialVersionUID = 1L;

    private boolean open;
    private int start;// 开始，当天分钟
    private int end;// 结束，当天分钟
    /**
     * For example, a window of 540 to 1080 (09:00 to 18:00) with an interval of 120 spans 540
     * minutes, which holds four full gaps.
     */
    private int intervals;// 提醒间隔，分钟

    public HandWashEntity() {
    }

    public HandWashEntity(boolean open, int start, int end, int intervals) {
        this.open = open;
        this.start = start;
        this.end = end;
        this.intervals = intervals;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getIntervals() {
        return intervals;
    }

    public void setIntervals(int intervals) {
        this.intervals = intervals;
    }

}
