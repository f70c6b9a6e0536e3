/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): sedentary reminder (minutes of day;
 * notDisturbEnable = quiet at lunch).
 */
package com.garmetor.wristband2.bean.config;

public class SedentaryConfig {
    private boolean enable;
    private int start = 540;
    private int end = 1080;
    private int interval = 60;
    private boolean notDisturbEnable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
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

    public boolean isNotDisturbEnable() {
        return notDisturbEnable;
    }

    public void setNotDisturbEnable(boolean notDisturbEnable) {
        this.notDisturbEnable = notDisturbEnable;
    }
}
