/*
 * Holds one time slice of a sleep record, linked to its parent through sleepId, with start and end
 * in seconds and a sleepStatus code for that slice. It is a serializable bean whose constructors
 * and setters store values unchecked.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * Sleep 分段表
 * */
public class SleepSegment implements Serializable {
    /**
     * Changing this value breaks deserializing SleepSegment objects that were serialized earlier.
     */
    static final long serialVersionUID = 42L;

    private Long sleepSegId;// 序号id
    /**
     * Holds the parent Sleep's sleepId, per the foreign-key note. It is the only field tying a
     * segment to its record and stays null after the no-argument constructor.
     */
    private Long sleepId;// 主表外键 sleepId
    private int startTime;// 分段开始时间，秒（精度为分钟，秒为0）
    private int endTime;// 分段结束时间，秒（精度为分钟，秒为0）
    private int sleepStatus;// 分段状态
    private long createTime;// 创建时间，秒
    private long updateTime;// 更新时间，秒
    private long uploadTime;// 上传时间，秒

    /**
     * Leaves sleepSegId null and the three timestamps at 0. A segment from 1800 to 3600 spans 30
     * minutes.
     */
    public SleepSegment(Long sleepId, int startTime, int endTime, int sleepStatus) {
        this.sleepId = sleepId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepStatus = sleepStatus;
    }

    public SleepSegment(Long sleepSegId, Long sleepId, int startTime, int endTime, int sleepStatus, long createTime, long updateTime, long uploadTime) {
        this.sleepSegId = sleepSegId;
        this.sleepId = sleepId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepStatus = sleepStatus;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    public SleepSegment() {
    }

    public Long getSleepSegId() {
        return sleepSegId;
    }

    public Long getSleepId() {
        return sleepId;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    /**
     * Returns the raw status code; this class maps it to nothing.
     */
    public int getSleepStatus() {
        return sleepStatus;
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

    public void setSleepSegId(Long sleepSegId) {
        this.sleepSegId = sleepSegId;
    }

    public void setSleepId(Long sleepId) {
        this.sleepId = sleepId;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setSleepStatus(int sleepStatus) {
        this.sleepStatus = sleepStatus;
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
}
