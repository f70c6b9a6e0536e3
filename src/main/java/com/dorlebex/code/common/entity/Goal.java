/*
 * Carries one user's goal for a device: daily step, distance, calorie and sleep targets, a sleep
 * window, a weekday mask, a sport type with a value and unit, and three long timestamps. The
 * thirteen-argument constructor builds a goal without an id or timestamps, and the
 * seventeen-argument one fills every field. The setters change single fields. No method checks
 * ranges or relates one field to another.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

public class Goal implements Serializable {
    /**
     * Fixes the serialization version; changing it makes previously serialized goals unreadable.
     */
    private static final long serialVersionUID = 7946951484344927975L;
    private Long goalId;
    private String userId;
    private String deviceId;
    private int goalType; //对应App
    private int dayStep;
    private int dayStartSleep; //晚上开始时间戳
    private int dayEndSleep; //早上结束时间戳
    private int dayOfWeek; //周期 星期的位运算型
    private int sportType; //对应设备的 DataConstants
    /**
     * Stored as a float, so fractional targets are kept, but values beyond about seven significant
     * digits lose precision.
     */
    private float value;//时间/距离 /卡路里
    private int unit;//计量单位
    private long createTime;
    private long updateTime;
    private long uploadTime;
    private int dayDistance;//目标距离
    private int dayKcals;//目标卡路里
    private int daySleepMin;//目标睡眠

    /**
     * Leaves goalId null and createTime, updateTime and uploadTime at 0; dayDistance, dayKcals and
     * daySleepMin come last, as in the full constructor.
     */
    public Goal(String userId,String deviceId,int goalType, int dayStep, int dayStartSleep, int dayEndSleep, int dayOfWeek, int sportType, float value, int unit, int dayDistance, int dayKcals,int daySleepMin) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.goalType = goalType;
        this.dayStep = dayStep;
        this.dayStartSleep = dayStartSleep;
        this.dayEndSleep = dayEndSleep;
        this.dayOfWeek = dayOfWeek;
        this.sportType = sportType;
        this.value = value;
        this.unit = unit;
        this.dayDistance = dayDistance;
        this.dayKcals = dayKcals;
        this.daySleepMin = daySleepMin;
    }

    /**
     * Sets every field; the three timestamps sit between unit and dayDistance. The runs of int
     * arguments, dayStep through dayOfWeek and dayDistance through daySleepMin, can be swapped
     * without a compile error.
     */
    public Goal(Long goalId, String userId, String deviceId, int goalType, int dayStep, int dayStartSleep, int dayEndSleep, int dayOfWeek, int sportType, float value, int unit, long createTime, long updateTime, long uploadTime,int dayDistance,int dayKcals,int daySleepMin) {
        this.goalId = goalId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.goalType = goalType;
        this.dayStep = dayStep;
        this.dayStartSleep = dayStartSleep;
        this.dayEndSleep = dayEndSleep;
        this.dayOfWeek = dayOfWeek;
        this.sportType = sportType;
        this.value = value;
        this.unit = unit;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
        this.dayDistance = dayDistance;
        this.dayKcals = dayKcals;
        this.daySleepMin = daySleepMin;
    }

    /**
     * Numeric fields start at 0, and goalId, userId and deviceId start at null.
     */
    public Goal() {
    }

    public Long getGoalId() {
        return goalId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getGoalType() {
        return goalType;
    }

    public int getDayStep() {
        return dayStep;
    }

    public int getDayStartSleep() {
        return dayStartSleep;
    }

    public int getDayEndSleep() {
        return dayEndSleep;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getSportType() {
        return sportType;
    }

    public float getValue() {
        return value;
    }

    public int getUnit() {
        return unit;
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

    /**
     * goalId is a boxed Long, so an unset id is null, unlike the int fields, which read 0 when
     * unset.
     */
    public void setGoalId(Long goalId) {
        this.goalId = goalId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGoalType(int goalType) {
        this.goalType = goalType;
    }

    public void setDayStep(int dayStep) {
        this.dayStep = dayStep;
    }

    public void setDayStartSleep(int dayStartSleep) {
        this.dayStartSleep = dayStartSleep;
    }

    public void setDayEndSleep(int dayEndSleep) {
        this.dayEndSleep = dayEndSleep;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setUnit(int unit) {
        this.unit = unit;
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
     * dayDistance, dayKcals and daySleepMin default to 0 like the other int targets and are set
     * only by the constructors or these setters.
     */
    public int getDayDistance() {
        return dayDistance;
    }

    public void setDayDistance(int dayDistance) {
        this.dayDistance = dayDistance;
    }

    public int getDayKcals() {
        return dayKcals;
    }

    public void setDayKcals(int dayKcals) {
        this.dayKcals = dayKcals;
    }

    public int getDaySleepMin() {
        return daySleepMin;
    }

    public void setDaySleepMin(int daySleepMin) {
        this.daySleepMin = daySleepMin;
    }
}
