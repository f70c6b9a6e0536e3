/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): drink-water reminder (minutes of day,
 * interval in minutes).
 */
package com.garmetor.wristband2.bean.config;

public class DrinkWaterConfig {
    private boolean enable;
    private int start = 480;
    private int end = 1320;
    private int interval = 60;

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
}
