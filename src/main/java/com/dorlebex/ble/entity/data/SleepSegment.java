/*
 * Serializable record of one sleep segment: a parent sleep id, start and end times as ints, a
 * status code and three long timestamps. Values arrive through one of two constructors or the
 * setters, and nothing checks or derives them, so whether start precedes end is left to callers.
 */
package com.dorlebex.ble.entity.data;

import java.io.Serializable;

public class SleepSegment implements Serializable
{
    /**
     * Declared explicitly so serialized instances stay readable after fields change, instead of
     * relying on a runtime-computed id.
     */
    static final long serialVersionUID = 42L;

    private Long sleepId;
    private int startTime;
    private int endTime;
    private int sleepStatus;
    private long createTime;
    private long updateTime;
    private long uploadTime;
    private Long sleepSegId;

    /**
     * Leaves sleepSegId null and the create, update and upload times at 0.
     */
    public SleepSegment(Long sleepId, int startTime, int endTime, int sleepStatus)
    {
        this.sleepId = sleepId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepStatus = sleepStatus;
    }

    /**
     * Sets every field; sleepSegId comes first here but is absent from the shorter constructor.
     */
    public SleepSegment(Long sleepSegId, Long sleepId, int startTime, int endTime, int sleepStatus, long createTime,
        long updateTime, long uploadTime)
    {
        this.sleepSegId = sleepSegId;
        this.sleepId = sleepId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepStatus = sleepStatus;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    public SleepSegment()
    {
    }

    /**
     * Returns null when the object came from the shorter or the no-argument constructor and
     * setSleepSegId was never called.
     */
    public Long getSleepSegId()
    {
        return sleepSegId;
    }

    public Long getSleepId()
    {
        return sleepId;
    }

    public int getStartTime()
    {
        return startTime;
    }

    public int getEndTime()
    {
        return endTime;
    }

    public int getSleepStatus()
    {
        return sleepStatus;
    }

    public long getCreateTime()
    {
        return createTime;
    }

    public long getUpdateTime()
    {
        return updateTime;
    }

    public long getUploadTime()
    {
        return uploadTime;
    }

    public void setSleepSegId(Long sleepSegId)
    {
        this.sleepSegId = sleepSegId;
    }

    public void setSleepId(Long sleepId)
    {
        this.sleepId = sleepId;
    }

    public void setStartTime(int startTime)
    {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime)
    {
        this.endTime = endTime;
    }

    public void setSleepStatus(int sleepStatus)
    {
        this.sleepStatus = sleepStatus;
    }

    public void setCreateTime(long createTime)
    {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime)
    {
        this.updateTime = updateTime;
    }

    public void setUploadTime(long uploadTime)
    {
        this.uploadTime = uploadTime;
    }
}
