/*
 * Serializable record of one heart-rate reading for a user and device on a date, holding a single
 * value plus an optional array of values kept as one String. The seven-argument constructor fills
 * only the measurement fields, leaving heartRateId null and the three timestamps at 0. The
 * eleven-argument constructor also sets the id and the timestamps. Accessors read and write fields
 * directly, with no derived values.
 */
package com.dorlebex.ble.entity.data;

import java.io.Serializable;

/**
 * 心率数据表
 */
public class HeartRate implements Serializable {
    /**
     * A fixed serialVersionUID of 1L keeps previously serialized instances readable after
     * compatible edits. It must change when a field change breaks the stored form.
     */
    static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so it is null until assigned, unlike the primitive time fields, which default to
     * 0.
     */
    private Long heartRateId;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * 是否为动态心率
     */
    private boolean isDynamic;

    /**
     * 日期
     */
    private String date;

    /**
     * 一天中的时间
     */
    private int secondsOfTime;

    /**
     * 心率
     */
    private int heartRate;

    /**
     * 心率数组，字符串方式存储
     */
    private String hrArray;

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

    public HeartRate() {
    }

    /**
     * hrArray is stored as given; nothing parses it or checks it against heartRate.
     */
    public HeartRate(String userId, String deviceId, boolean isDynamic, String date, int secondsOfTime, int heartRate, String hrArray) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.isDynamic = isDynamic;
        this.date = date;
        this.secondsOfTime = secondsOfTime;
        this.heartRate = heartRate;
        this.hrArray = hrArray;
    }

    public HeartRate(Long heartRateId, String userId, String deviceId, boolean isDynamic, String date, int secondsOfTime, int heartRate, String hrArray, long createTime, long updateTime, long uploadTime) {
        this.heartRateId = heartRateId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.isDynamic = isDynamic;
        this.date = date;
        this.secondsOfTime = secondsOfTime;
        this.heartRate = heartRate;
        this.hrArray = hrArray;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    public Long getHeartRateId() {
        return heartRateId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * isDynamic and getIsDynamic both read the same field, and setDynamic and setIsDynamic both
     * write it. The flag is therefore reachable under two accessor naming styles, and a change to
     * one pair must be mirrored in the other so both stay equivalent.
     */
    public boolean isDynamic() {
        return isDynamic;
    }

    public String getDate() {
        return date;
    }

    public int getSecondsOfTime() {
        return secondsOfTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public String getHrArray() {
        return hrArray;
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

    public void setHeartRateId(Long heartRateId) {
        this.heartRateId = heartRateId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSecondsOfTime(int secondsOfTime) {
        this.secondsOfTime = secondsOfTime;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setHrArray(String hrArray) {
        this.hrArray = hrArray;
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

    public boolean getIsDynamic() {
        return isDynamic;
    }

    public void setIsDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }
}
