/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): women's health settings (mode 0 off, 1
 * menstruation).
 */
package com.garmetor.wristband2.bean.config;

import java.util.Date;

public class WomenHealthyConfig {
    private int mode;
    private int menstruationCycle;
    private int menstruationDuration;
    private int menstruationAdvance;
    private int menstruationEndDay;
    private int remindTime;
    private Date menstruationLatest;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMenstruationCycle() {
        return menstruationCycle;
    }

    public void setMenstruationCycle(int menstruationCycle) {
        this.menstruationCycle = menstruationCycle;
    }

    public int getMenstruationDuration() {
        return menstruationDuration;
    }

    public void setMenstruationDuration(int menstruationDuration) {
        this.menstruationDuration = menstruationDuration;
    }

    public int getMenstruationAdvance() {
        return menstruationAdvance;
    }

    public void setMenstruationAdvance(int menstruationAdvance) {
        this.menstruationAdvance = menstruationAdvance;
    }

    public int getMenstruationEndDay() {
        return menstruationEndDay;
    }

    public void setMenstruationEndDay(int menstruationEndDay) {
        this.menstruationEndDay = menstruationEndDay;
    }

    public int getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    public Date getMenstruationLatest() {
        return menstruationLatest;
    }

    public void setMenstruationLatest(Date menstruationLatest) {
        this.menstruationLatest = menstruationLatest;
    }
}
