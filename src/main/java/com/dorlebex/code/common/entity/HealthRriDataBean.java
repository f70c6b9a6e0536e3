/*
 * Carries one RR-interval record from the watch: command fields, its sequence number, the user and
 * device, and the interval array as json text. It gives the minute it belongs to twice, in split
 * fields and as date and timeStamp. Like the other beans, it stores and returns values without
 * parsing the json or checking that the split fields, date and timeStamp describe the same moment.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * One RR-interval record from the watch, numbered by seq within its day.
 */
public class HealthRriDataBean implements Serializable {
    /**
     * Fixed serial version compared on read; a different value makes earlier serialized records
     * fail to load with InvalidClassException.
     */
    static final long serialVersionUID = 53L;

    /**
     * Boxed key, null until assigned; the user field here is uid rather than the userId used in
     * the other beans, so mapping code must use that name.
     */
    private Long id;
    private int ctrl;// 命令值
    private int seq;// 记录序号
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private String cmd;
    private String date;// 日期，如：2018-01-01
    private long timeStamp;// 记录时间，毫秒
    private String uid;// 用户 id
    private String deviceId;
    /**
     * Stored as one string, so its length and contents go unchecked; readers must parse it
     * themselves and cope with null on a bean made by the empty constructor.
     */
    private String rriData;// RR 间期数组 json

    public HealthRriDataBean() {
    }

    public HealthRriDataBean(Long id, int ctrl, int seq, int year, int month, int day, int hour, int min, String cmd, String date, long timeStamp, String uid, String deviceId, String rriData) {
        this.id = id;
        this.ctrl = ctrl;
        this.seq = seq;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.cmd = cmd;
        this.date = date;
        this.timeStamp = timeStamp;
        this.uid = uid;
        this.deviceId = deviceId;
        this.rriData = rriData;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCtrl() {
        return ctrl;
    }

    public void setCtrl(int ctrl) {
        this.ctrl = ctrl;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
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

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRriData() {
        return rriData;
    }

    public void setRriData(String rriData) {
        this.rriData = rriData;
    }

}
