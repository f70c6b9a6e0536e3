/*
 * Sums up one workout: totals for steps, calories, distance and altitude, average pace, average
 * and peak heart rate, its length in seconds, and its start and end times. It also holds the day
 * it belongs to (as year, month and day and as a date string), a sport type and the three record
 * times. The shorter constructor builds a workout that has no key yet, and the longer one rebuilds
 * a complete record with its key and times. No method derives one field from another, so the
 * totals, the split date and the timing stay only as consistent as the caller made them.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * 运动记录 model.
 */
public class Sport implements Serializable {
    /**
     * Fixed serial version checked on deserialization; changing it makes earlier serialized
     * workouts fail to load with InvalidClassException.
     */
    static final long serialVersionUID = 48L;

    /**
     * Boxed so a workout that has not yet been stored can carry null here.
     */
    private Long id;// 数据 id
    private String userId;// 用户 id
    /**
     * Compared as text only; the class gives no constant for the phone marker, so the literal must
     * match exactly wherever it is written.
     */
    private String deviceId;// 设备 id，手机运动为 "PHONE"
    private int totalSteps;// 总步数
    private float totalCalorie;// 总卡路里
    private float totalDistance;// 总距离
    private float totalAltitude;// 总海拔
    private float avgPace;// 平均配速
    private int avgHeartRate;// 平均心率
    private int maxHeartRate;// 最大心率
    /**
     * Stored on its own rather than derived: with startTime 1000 and endTime 1600 the span is 600
     * seconds, yet sportTime keeps whatever value was passed and may differ.
     */
    private int sportTime;// 运动时长，秒
    /**
     * Seconds, not milliseconds; multiply by 1000 before building a java.util.Date from it, so
     * 1600 becomes 1600000 ms.
     */
    private long startTime;// 开始时间，UTC 秒
    private long endTime;// 结束时间，UTC 秒
    /**
     * Together with date, the split fields are set separately and never cross-checked, so a change
     * to one must be repeated in the others.
     */
    private int year;
    private int month;
    private int day;
    private String date;// 日期，如：2018-01-01
    /**
     * Plain int code; the class holds no list of allowed values, so any int is accepted.
     */
    private int sportType;// 运动类型
    private long createTime;
    private long updateTime;
    private long uploadTime;

    public Sport() {
    }

    /**
     * Full constructor for when every field, key and record times included, is already known.
     */
    public Sport(Long id, String userId, String deviceId, int totalSteps, float totalCalorie, float totalDistance, float totalAltitude, float avgPace, int avgHeartRate, int maxHeartRate, int sportTime, long startTime, long endTime, int year, int month, int day, String date, int sportType, long createTime, long updateTime, long uploadTime) {
        this.id = id;
        this.userId = userId;
        this.deviceId = deviceId;
        this.totalSteps = totalSteps;
        this.totalCalorie = totalCalorie;
        this.totalDistance = totalDistance;
        this.totalAltitude = totalAltitude;
        this.avgPace = avgPace;
        this.avgHeartRate = avgHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.sportTime = sportTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.year = year;
        this.month = month;
        this.day = day;
        this.date = date;
        this.sportType = sportType;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    /**
     * Leaves id null and the three record times at 0.
     */
    public Sport(String userId, String deviceId, int totalSteps, float totalCalorie, float totalDistance, float totalAltitude, float avgPace, int avgHeartRate, int maxHeartRate, int sportTime, long startTime, long endTime, int year, int month, int day, String date, int sportType) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.totalSteps = totalSteps;
        this.totalCalorie = totalCalorie;
        this.totalDistance = totalDistance;
        this.totalAltitude = totalAltitude;
        this.avgPace = avgPace;
        this.avgHeartRate = avgHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.sportTime = sportTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.year = year;
        this.month = month;
        this.day = day;
        this.date = date;
        this.sportType = sportType;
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

    public float getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public float getTotalAltitude() {
        return totalAltitude;
    }

    public void setTotalAltitude(float totalAltitude) {
        this.totalAltitude = totalAltitude;
    }

    public float getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(float avgPace) {
        this.avgPace = avgPace;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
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
