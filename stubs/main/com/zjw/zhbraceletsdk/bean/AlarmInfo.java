/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): an alarm (alarmtData: open bit, then the
 * day bits).
 */
package com.zjw.zhbraceletsdk.bean;

public class AlarmInfo {
    private int alarmId;
    private int alarmtHour;
    private int alarmtMin;
    private int alarmtData;
    private boolean repeat;

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getAlarmtHour() {
        return alarmtHour;
    }

    public void setAlarmtHour(int alarmtHour) {
        this.alarmtHour = alarmtHour;
    }

    public int getAlarmtMin() {
        return alarmtMin;
    }

    public void setAlarmtMin(int alarmtMin) {
        this.alarmtMin = alarmtMin;
    }

    public int getAlarmtData() {
        return alarmtData;
    }

    public void setAlarmtData(int alarmtData) {
        this.alarmtData = alarmtData;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }
}
