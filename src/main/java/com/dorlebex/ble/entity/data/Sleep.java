/*
 * Serializable summary of one sleep record for a user and device: integer start and end times,
 * total and per-stage durations, the date both as a String and as separate year, month and day,
 * plus an id and three long timestamps. Nothing is computed here, and totalTime is stored
 * independently of deepSleepTime, lightSleepTime and awakeSleepTime, so callers must keep them
 * consistent. The twelve-argument constructor leaves sleepId null and the timestamps at 0, while
 * the sixteen-argument one sets every field. toString renders each field as name=value.
 */
package com.dorlebex.ble.entity.data;

import java.io.Serializable;

/**
 * 睡眠信息表
 */
public class Sleep implements Serializable {
    /**
     * Boxed Long, so it is null until set, whereas every primitive field starts at 0.
     */
    private Long sleepId;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * 开始时间
     */
    private int startTime;

    /**
     * 结束时间
     */
    private int endTime;

    /**
     * 总睡眠时间
     */
    private int totalTime;

    /**
     * 深睡时间
     */
    private int deepSleepTime;

    /**
     * 浅睡时间
     */
    private int lightSleepTime;

    /**
     * 醒着时间
     */
    private int awakeSleepTime;

    /**
     * 日期
     */
    private String date;

    /**
     * 年
     */
    private int year;

    /**
     * 月
     */
    private int month;

    /**
     * 日
     */
    private int day;

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 更新时间
     */
    private long updateTime;

    /**
     * 上传时间
     */
    private long uploadTime;

    /**
     * Takes six int arguments in a row, then a String and three more ints. A swapped pair, such as
     * endTime and totalTime, compiles without complaint and stores the values in the wrong fields.
     */
    public Sleep(String userId, String deviceId, int startTime, int endTime, int totalTime, int deepSleepTime, int lightSleepTime, int awakeSleepTime, String date, int year, int month, int day) {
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
     * Leaves every int and long at 0 and sleepId, userId, deviceId and date null.
     */
    public Sleep() {
    }

    public Sleep(Long sleepId, String userId, String deviceId, int startTime, int endTime, int totalTime, int deepSleepTime, int lightSleepTime, int awakeSleepTime, String date, int year, int month, int day, long createTime, long updateTime, long uploadTime) {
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
    }

    public Long getSleepId() {
        return sleepId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returned as stored; nothing checks that endTime is not before startTime.
     */
    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    /**
     * Not the sum of the stage fields. With deep 120, light 240 and awake 30, the stages add to
     * 390, but a totalTime set to 400 is still returned as 400.
     */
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

    /**
     * year, month and day are held separately from the date String and are never synchronised with
     * it.
     */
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

    /**
     * String fields are wrapped in single quotes and numbers are printed bare. A null userId
     * therefore prints as userId='null', because string concatenation turns null into the text
     * null.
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
