/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): one night (date of waking up; deep/light
 * minutes).
 */
package com.zjw.zhbraceletsdk.bean;

import java.util.List;

public class SleepInfo {
    private String sleepDate;
    private int sleepDeepTime;
    private int sleepLightTime;
    private List<SleepData> sleepData;

    public String getSleepDate() {
        return sleepDate;
    }

    public void setSleepDate(String sleepDate) {
        this.sleepDate = sleepDate;
    }

    public int getSleepDeepTime() {
        return sleepDeepTime;
    }

    public void setSleepDeepTime(int sleepDeepTime) {
        this.sleepDeepTime = sleepDeepTime;
    }

    public int getSleepLightTime() {
        return sleepLightTime;
    }

    public void setSleepLightTime(int sleepLightTime) {
        this.sleepLightTime = sleepLightTime;
    }

    public List<SleepData> getSleepData() {
        return sleepData;
    }

    public void setSleepData(List<SleepData> sleepData) {
        this.sleepData = sleepData;
    }
}
