/*
 * Carries one minute of GPS samples read from the watch: the command fields, the record's sequence
 * number, and the minute it covers split into year, month, day, hour and minute. It also holds the
 * sample rate, the point count, and the points themselves as one json string. The bean neither
 * parses the json nor checks that num matches the points in it, or that the split fields agree
 * with date and time. It only stores what the constructor or setters give it.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * One minute of GPS points from the watch; the points are kept as json text.
 */
public class HealthGpsDataBean implements Serializable {
    /**
     * Fixed serial version compared on read; changing it stops earlier serialized records from
     * loading, with InvalidClassException.
     */
    static final long serialVersionUID = 49L;

    /**
     * Boxed and nullable as the key; its snake-case name carries into getHealth_id and
     * setHealth_id, which any code mapping by property name must match.
     */
    private Long health_id;
    private int ctrl;// 命令值
    private int index;// 记录序号
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private int freq;// 采样频率
    /**
     * Nothing ties this to the json below; if freq and num disagree with the points the list
     * holds, both values are kept as given.
     */
    private int num;// 点数
    private String cmd;
    private String date;// 日期，如：2018-01-01
    private String deviceId;
    private long time;// 记录时间，毫秒
    private String userId;
    /**
     * Held as text so the whole list of points serializes as one string; its accessors are
     * getMGnssMinDataList and setMGnssMinDataList, with a capital M that the field name lacks.
     */
    private String mGnssMinDataList;// GPS 点列表 json

    public HealthGpsDataBean() {
    }

    public HealthGpsDataBean(Long health_id, int ctrl, int index, int year, int month, int day, int hour, int min, int freq, int num, String cmd, String date, String deviceId, long time, String userId, String mGnssMinDataList) {
        this.health_id = health_id;
        this.ctrl = ctrl;
        this.index = index;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.freq = freq;
        this.num = num;
        this.cmd = cmd;
        this.date = date;
        this.deviceId = deviceId;
        this.time = time;
        this.userId = userId;
        this.mGnssMinDataList = mGnssMinDataList;
    }

    public Long getHealth_id() {
        return health_id;
    }

    public void setHealth_id(Long health_id) {
        this.health_id = health_id;
    }

    public int getCtrl() {
        return ctrl;
    }

    public void setCtrl(int ctrl) {
        this.ctrl = ctrl;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMGnssMinDataList() {
        return mGnssMinDataList;
    }

    public void setMGnssMinDataList(String mGnssMinDataList) {
        this.mGnssMinDataList = mGnssMinDataList;
    }

}
