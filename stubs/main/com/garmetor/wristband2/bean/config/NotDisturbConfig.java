/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): do-not-disturb period (minutes of day).
 */
package com.garmetor.wristband2.bean.config;

public class NotDisturbConfig {
    private boolean enableAllDay;
    private int start = 1320;
    private int end = 420;

    public boolean isEnableAllDay() {
        return enableAllDay;
    }

    public void setEnableAllDay(boolean enableAllDay) {
        this.enableAllDay = enableAllDay;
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
