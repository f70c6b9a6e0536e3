/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): automatic heart-rate measuring window
 * (minutes of day).
 */
package com.garmetor.wristband2.bean.config;

public class HealthyConfig {
    private boolean enable;
    private int start;
    private int end = 1439;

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
}
