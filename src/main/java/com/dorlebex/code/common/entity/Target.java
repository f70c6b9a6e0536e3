/*
 * Holds one goal set by a user: a type code and a float value, with the three record times. It
 * only stores what the constructors and setters pass in. The meaning and unit of value follow from
 * type and are not checked here.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * 目标 model.
 */
public class Target implements Serializable {
    /**
     * Fixed serial version compared on read; a different value makes earlier serialized goals fail
     * with InvalidClassException.
     */
    static final long serialVersionUID = 58L;

    private Long targetId;
    private String userId;
    private int type;
    /**
     * Whole-number goals such as step counts are held as floats here; a float is exact for
     * integers only up to 16,777,216, and above that some whole numbers round to a neighbour.
     */
    private float value;
    private long createTime;
    private long updateTime;
    private long uploadTime;

    public Target() {
    }

    public Target(Long targetId, String userId, int type, float value, long createTime, long updateTime, long uploadTime) {
        this.targetId = targetId;
        this.userId = userId;
        this.type = type;
        this.value = value;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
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
