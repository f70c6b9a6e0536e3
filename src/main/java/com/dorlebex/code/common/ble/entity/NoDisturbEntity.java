/*
 * Stores the do-not-disturb switch and its window as minutes of the day. Nothing checks the
 * values, so end may be below start.
 */
package com.dorlebex.code.common.ble.entity;

import java.io.Serializable;

/**
 * 勿扰模式设置 (part of DeviceSettingEntity, kept as json).
 */
public class NoDisturbEntity implements Serializable {
    static final long serialVersionUID = 1L;

    private boolean open;
    /**
     * For example, 22:00 to 07:00 is stored exactly as start 1320 and end 420. Reading that as a
     * span across midnight is up to the code that uses it.
     */
    private int start;// 开始，当天分钟
    private int end;// 结束，当天分钟

    public NoDisturbEntity() {
    }

    public NoDisturbEntity(boolean open, int start, int end) {
        this.open = open;
        this.start = start;
        this.end = end;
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

}
