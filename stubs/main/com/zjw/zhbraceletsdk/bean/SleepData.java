/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): one sleep record: type "1" awake, "2"
 * light, "3" deep, "0" end of sleep; starts at startTime "HH:mm" and lasts until the next record.
 */
package com.zjw.zhbraceletsdk.bean;

public class SleepData {
    private String sleep_type;
    private String startTime;

    public String getSleep_type() {
        return sleep_type;
    }

    public void setSleep_type(String sleep_type) {
        this.sleep_type = sleep_type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
