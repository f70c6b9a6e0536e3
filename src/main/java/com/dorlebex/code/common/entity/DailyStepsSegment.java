/*
 * Holds one stretch of a day's step data (steps, calories, distance and active time) between two
 * minute marks, tied to its parent day record through dailyId. It is a plain serializable bean
 * whose state lives only in its fields, filled by one of the constructors or the setters. It does
 * no checks and derives no values, so any range rule on the minutes or counts must be kept by
 * callers.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * 每日步数分段 model: one stretch of minutes of a day, linked by dailyId.
 */
public class DailyStepsSegment implements Serializable {
    /**
     * Fixed serial version that Java serialization compares on read; changing it makes segments
     * serialized earlier fail to load with InvalidClassException.
     */
    static final long serialVersionUID = 51L;

    /**
     * Boxed so it can stay null until the record is given a key, while the primitive fields
     * default to 0 instead.
     */
    private Long id;
    private int dailyId;// 所属 DailySteps 的 id
    private int stepsCount;// 步数
    private float calorieCount;// 卡路里
    private int distanceCount;// 距离，米
    /**
     * Minute of the day as an index, so 480 to 540 covers one hour; nothing here checks that
     * endTime follows startTime or stays within the day.
     */
    private int startTime;// 开始分钟（当天第几分钟）
    private int endTime;// 结束分钟
    private int activeTime;// 活动时间
    private long createTime;
    private long updateTime;
    private long uploadTime;

    public DailyStepsSegment() {
    }

    public DailyStepsSegment(Long id, int dailyId, int stepsCount, float calorieCount, int distanceCount, int startTime, int endTime, int activeTime, long createTime, long updateTime, long uploadTime) {
        this.id = id;
        this.dailyId = dailyId;
        this.stepsCount = stepsCount;
        this.calorieCount = calorieCount;
        this.distanceCount = distanceCount;
        this.startTime = startTime;
        this.endTime = endTime;
        this.activeTime = activeTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    /**
     * Builds a segment before it has a key: id stays null and createTime, updateTime and
     * uploadTime stay 0, so callers must set them where they are needed.
     */
    public DailyStepsSegment(int dailyId, int stepsCount, float calorieCount, int distanceCount, int startTime, int endTime, int activeTime) {
        this.dailyId = dailyId;
        this.stepsCount = stepsCount;
        this.calorieCount = calorieCount;
        this.distanceCount = distanceCount;
        this.startTime = startTime;
        this.endTime = endTime;
        this.activeTime = activeTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDailyId() {
        return dailyId;
    }

    public void setDailyId(int dailyId) {
        this.dailyId = dailyId;
    }

    public int getStepsCount() {
        return stepsCount;
    }

    public void setStepsCount(int stepsCount) {
        this.stepsCount = stepsCount;
    }

    public float getCalorieCount() {
        return calorieCount;
    }

    public void setCalorieCount(float calorieCount) {
        this.calorieCount = calorieCount;
    }

    public int getDistanceCount() {
        return distanceCount;
    }

    public void setDistanceCount(int distanceCount) {
        this.distanceCount = distanceCount;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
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
