/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): one sleep stage (status 1 deep, 2 light,
 * 3 awake).
 */
package com.garmetor.wristband2.bean.data;

public class SleepItemData {
    private long startTime;
    private long endTime;
    private int status;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
