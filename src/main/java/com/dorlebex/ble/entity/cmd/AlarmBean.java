package com.dorlebex.ble.entity.cmd;

import java.io.Serializable;

/**
 * One reminder as the watch IOs take it: an alarm or schedule (time, repeat, message, type) or a
 * period setting such as drink water, sedentary or do-not-disturb (start, end, interval, disturb).
 * For alarms time is minutes of the day; repeat is a string of '0'/'1' day flags.
 */
public class AlarmBean implements Serializable {
    /**
     * For alarms this is minutes of the day; for example 7:30 is 7 * 60 + 30 = 450.
     */
    long time;
    /**
     * One '0'/'1' character per day flag, where '1' means on.
     */
    String repeat;
    boolean open;
    /**
     * start, end and interval belong to the period settings, such as drink water, sedentary or
     * do-not-disturb.
     */
    int start;
    int end;
    int interval;
    boolean disturb;
    String message;
    int type;
    long updateTime;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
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

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean isDisturb() {
        return disturb;
    }

    public void setDisturb(boolean disturb) {
        this.disturb = disturb;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
