/*
 * Plain holder of four menstrual cycle settings, with a getter and setter for each. No setter
 * checks its argument, so a zero or negative length, or a null or oddly shaped date string, is
 * stored exactly as given.
 */
package com.dorlebex.code.common.ctrl.womenhealth;

import java.io.Serializable;

/**
 * Menstrual cycle settings; stored as JSON under "WH_INFO" and sent to the watch as WomenHealth.
 */
public class WomenHealthConfig implements Serializable {
    /**
     * 周期长度（天）
     */
    int menstrualLength;
    /**
     * 经期长度（天）
     */
    int periodLength;
    /**
     * 是否提醒
     */
    boolean remind;
    /**
     * 上次经期开始日期 yyyy-MM-dd
     */
    String menstrualLast;

    public int getMenstrualLength() {
        return menstrualLength;
    }

    public void setMenstrualLength(int menstrualLength) {
        this.menstrualLength = menstrualLength;
    }

    public int getPeriodLength() {
        return periodLength;
    }

    public void setPeriodLength(int periodLength) {
        this.periodLength = periodLength;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    /**
     * Returns the date text as last set. It is never parsed here, so keeping the yyyy-MM-dd shape
     * is up to whoever calls the setter.
     */
    public String getMenstrualLast() {
        return menstrualLast;
    }

    public void setMenstrualLast(String menstrualLast) {
        this.menstrualLast = menstrualLast;
    }
}
