/*
 * Holds one day's activity totals for a user and a device: steps, calories, distance in metres and
 * active minutes. The day is stored twice, as a date string and as separate year, month and day
 * ints. Nothing in the class keeps those two forms in agreement, so code that sets one must set
 * the other, for example date 2018-01-01 with year 2018, month 1 and day 1. uploadId, together
 * with the three long record times, tracks server sync.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * 每日步数 model: one row per user and date.
 */
public class DailySteps implements Serializable {
    /**
     * Declared explicitly, so Java serialization keeps the same stream version across compatible
     * edits to the class.
     */
    static final long serialVersionUID = 50L;

    private Long id;// 数据 id
    private String userId;// 用户 id
    private String deviceId;// 设备 id
    private String date;// 日期，如：2018-01-01
    private int year;
    private int month;// （1-12）
    private int day;
    private int totalSteps;// 总步数
    /**
     * A float, unlike the int totals around it.
     */
    private float totalCalorie;// 总卡路里
    private int totalDistance;// 总距离，米
    private int totalActiveTime;// 活动时间，分钟
    private int uploadId;// 服务器记录 id，0 为未上传
    /**
     * The record times are plain longs, and this class never fills them itself.
     */
    private long createTime;
    private long updateTime;
    private long uploadTime;

    /**
     * Leaves id and the strings null and every number at 0, so uploadId starts as not uploaded.
     */
    public DailySteps() {
    }

    /**
     * Sets every field, including id and uploadId.
     */
    public DailySteps(Long id, String userId, String deviceId, String date, int year, int month, int day, int totalSteps, float totalCalorie, int totalDistance, int totalActiveTime, int uploadId, long createTime, long updateTime, long uploadTime) {
        this.id = id;
        this.userId = userId;
        this.deviceId = deviceId;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.totalSteps = totalSteps;
        this.totalCalorie = totalCalorie;
        this.totalDistance = totalDistance;
        this.totalActiveTime = totalActiveTime;
        this.uploadId = uploadId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    /**
     * Leaves id null, uploadId 0 and the record times at 0.
     */
    public DailySteps(String userId, String deviceId, String date, int year, int month, int day, int totalSteps, float totalCalorie, int totalDistance, int totalActiveTime) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.totalSteps = totalSteps;
        this.totalCalorie = totalCalorie;
        this.totalDistance = totalDistance;
        this.totalActiveTime = totalActiveTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    /**
     * Accepts any int; no check ties it to the month or to the date string.
     */
    public void setDay(int day) {
        this.day = day;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public float getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(float totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getTotalActiveTime() {
        return totalActiveTime;
    }

    public void setTotalActiveTime(int totalActiveTime) {
        this.totalActiveTime = totalActiveTime;
    }

    public int getUploadId() {
        return uploadId;
    }

    /**
     * Assigned independently of uploadTime; nothing here sets one from the other.
     */
    public void setUploadId(int uploadId) {
        this.uploadId = uploadId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

}
