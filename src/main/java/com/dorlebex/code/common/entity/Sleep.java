/*
 * Holds one night's sleep summary for a user and device as a serializable bean. It stores start
 * and end times in seconds and total, deep, light and awake durations in minutes. The day it
 * belongs to is kept both as a date string and as separate year, month and day numbers, plus
 * wake-up and bedtime state codes. Constructors and setters store values as given and nothing
 * computes or cross-checks them. The caller must therefore keep date, year, month and day
 * consistent and the minute totals in line with the time span.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * @Description 睡眠 model
 */
public class Sleep implements Serializable {
    /**
     * Shares its value with HeartRate's UID, which does not matter because the UID is only
     * compared within one class. Changing it breaks reading older serialized Sleep objects.
     */
    static final long serialVersionUID = 1L;

    private Long sleepId;// 数据id
    private String userId;// 用户 id
    private String deviceId;// 设备 id
    /**
     * Seconds with minute precision: a start 1800 seconds before endTime is a 30-minute span in
     * the minute fields below.
     */
    private int startTime;// 开始睡眠时间，秒（精度为分钟，秒为0）
    private int endTime;// 结束睡眠时间，秒（精度为分钟，秒为0）
    /**
     * Minutes, unlike startTime and endTime, which are seconds. No code here derives it from the
     * span or from the deep, light and awake times.
     */
    private int totalTime;// 睡眠总时间，分钟
    private int deepSleepTime;// 深睡时间，分钟
    private int lightSleepTime;// 浅睡时间，分钟
    private int awakeSleepTime;// 清醒时间，分钟
    private String date;// 查询的日期，格式：2018-01-01
    private int year;// 年，例如：2018
    /**
     * Month counts from 1, so January is 1, unlike the zero-based months of java.util.Calendar.
     */
    private int month;// 月，（1-12）
    private int day;// 日，例如（1-30）
    private long createTime;// 创建时间，秒
    private long updateTime;// 更新时间，秒
    private long uploadTime;// 上传时间，秒
    /**
     * Integer code; the short constructor leaves it and bedtimeState at 0.
     */
    private int wakeUpState;// 醒来状态
    private int bedtimeState;// 上床状态

    /**
     * Leaves sleepId null and createTime, updateTime, uploadTime, wakeUpState and bedtimeState at
     * 0.
     */
    public Sleep(String userId,
                 String deviceId,
                 int startTime,
                 int endTime,
                 int totalTime,
                 int deepSleepTime,
                 int lightSleepTime,
                 int awakeSleepTime,
                 String date,
                 int year,
                 int month,
                 int day) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.totalTime = totalTime;
        this.deepSleepTime = deepSleepTime;
        this.lightSleepTime = lightSleepTime;
        this.awakeSleepTime = awakeSleepTime;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Leaves every reference field null and every number 0, so all values must come through the
     * setters.
     */
    public Sleep() {
    }

    /**
     * Takes every field in declaration order, for building a record that already has its id and
     * timestamps.
     */
    public Sleep(Long sleepId, String userId, String deviceId, int startTime, int endTime, int totalTime, int deepSleepTime, int lightSleepTime, int awakeSleepTime, String date, int year, int month, int day, long createTime, long updateTime, long uploadTime, int wakeUpState, int bedtimeState) {
        this.sleepId = sleepId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.totalTime = totalTime;
        this.deepSleepTime = deepSleepTime;
        this.lightSleepTime = lightSleepTime;
        this.awakeSleepTime = awakeSleepTime;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
        this.wakeUpState = wakeUpState;
        this.bedtimeState = bedtimeState;
    }

    /**
     * Returns null until sleepId is set, since the short and no-argument constructors leave it
     * unset. A caller unboxing it to long would throw NullPointerException.
     */
    public Long getSleepId() {
        return sleepId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getDeepSleepTime() {
        return deepSleepTime;
    }

    public int getLightSleepTime() {
        return lightSleepTime;
    }

    public int getAwakeSleepTime() {
        return awakeSleepTime;
    }

    public String getDate() {
        return date;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setSleepId(Long sleepId) {
        this.sleepId = sleepId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setDeepSleepTime(int deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public void setLightSleepTime(int lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }

    public void setAwakeSleepTime(int awakeSleepTime) {
        this.awakeSleepTime = awakeSleepTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getWakeUpState() {
        return wakeUpState;
    }

    public void setWakeUpState(int wakeUpState) {
        this.wakeUpState = wakeUpState;
    }

    public int getBedtimeState() {
        return bedtimeState;
    }

    public void setBedtimeState(int bedtimeState) {
        this.bedtimeState = bedtimeState;
    }

    /**
     * Omits wakeUpState and bedtimeState, so two Sleep objects that differ only in those fields
     * print identically.
     */
    @Override
    public String toString() {
        return "Sleep{" +
                "sleepId=" + sleepId +
                ", userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", totalTime=" + totalTime +
                ", deepSleepTime=" + deepSleepTime +
                ", lightSleepTime=" + lightSleepTime +
                ", awakeSleepTime=" + awakeSleepTime +
                ", date='" + date + '\'' +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", uploadTime=" + uploadTime +
                '}';
    }
}
