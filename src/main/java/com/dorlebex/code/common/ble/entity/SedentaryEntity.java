/*
 * Stores the sedentary reminder: a switch, a window in minutes of the day, the interval in
 * minutes, and whether the lunch break is exempt. The setters do no checks, and the empty
 * constructor leaves everything off and 0.
 */
package com.dorlebex.code.common.ble.entity;

import java.io.Serializable;

/**
 * 久坐提醒设置 (part of DeviceSettingEntity, kept as json).
 */
public class SedentaryEntity implements Serializable {
    static final long serialVersionUID = 1L;

    private boolean open;
    private int startTime;// 开始，当天分钟
    private int endTime;// 结束，当天分钟
    private int interval;// 提醒间隔，分钟
    private boolean lunchBreak;// 午休免打扰

    public SedentaryEntity() {
    }

    /**
     * Arguments are open, window start, window end, interval, lunch break. For example, (true,
     * 540, 1080, 60, true) means 09:00 to 18:00, every 60 minutes.
     */
    public SedentaryEntity(boolean open, int startTime, int endTime, int interval, boolean lunchBreak) {
        this.open = open;
        this.startTime = startTime;
        this.endTime = endTime;
        this.interval = interval;
        this.lunchBreak = lunchBreak;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean isLunchBreak() {
        return lunchBreak;
    }

    public void setLunchBreak(boolean lunchBreak) {
        this.lunchBreak = lunchBreak;
    }

}
