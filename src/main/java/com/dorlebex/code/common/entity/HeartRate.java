/*
 * Holds one heart-rate record for a user and device as a plain serializable bean with no checks or
 * derived values. A record carries either a single per-minute resting rate in heartRate or, when
 * isDynamic is true, a dynamic series kept as text in hrArray. The class itself does not enforce
 * which of the two is set. Three constructors fill it, and paired getters and setters read and
 * replace each field.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * @Description 心率数据 model
 */
public class HeartRate implements Serializable {
    /**
     * Java serialization reads this constant even though it is package-private. Changing it makes
     * previously serialized HeartRate instances fail to deserialize.
     */
    static final long serialVersionUID = 1L;

    private Long heartRateId;// 数据 id
    private String userId;// 用户 id
    private String deviceId;// 设备 id
    private boolean isDynamic;// 是否为动态心率
    private String date;// 日期，如："2018-01-01"
    /**
     * Seconds with minute precision, so the value is a multiple of 60: 3600 fits, 3630 does not.
     * As an int it cannot exceed 2147483647, unlike the long timestamps below.
     */
    private int secondsOfTime;// 数据第一个心率的秒数时间戳，秒（精度为分钟，秒为0）
    private int heartRate;// 该分钟静心率，次/分
    private String hrArray;// 动态心率数组

    private long createTime;// 创建时间，秒
    private long updateTime;// 更新时间，秒
    private long uploadTime;// 上传时间，秒

    /**
     * Leaves heartRateId null and createTime, updateTime and uploadTime at 0.
     */
    public HeartRate(String userId,
                     String deviceId,
                     boolean isDynamic,
                     String date,
                     int secondsOfTime,
                     int heartRate,
                     String hrArray) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.isDynamic = isDynamic;
        this.date = date;
        this.secondsOfTime = secondsOfTime;
        this.heartRate = heartRate;
        this.hrArray = hrArray;
    }

    public HeartRate() {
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
     * isDynamic() with setDynamic and getIsDynamic with setIsDynamic both read and write the same
     * isDynamic field, so either pair can be used and they always agree.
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

    /**
     * Second getter for the same flag as isDynamic(). If the field is renamed, both accessor pairs
     * must follow it.
     */
    public boolean getIsDynamic() {
        return isDynamic;
    }

    public void setIsDynamic(boolean isDynamic) {
        this.isDynamic = isDynamic;
    }
}
