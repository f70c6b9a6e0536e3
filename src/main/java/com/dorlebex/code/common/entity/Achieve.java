/*
 * Holds one achievement record: a nullable Long id, the user id, an int type and int value, a date
 * string, and three long record times.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * 成就 model.
 */
public class Achieve implements Serializable {
    /**
     * Declared explicitly, so Java serialization does not compute a stream version from the class
     * structure, and compatible edits keep old serialized instances readable.
     */
    static final long serialVersionUID = 56L;

    private Long achieveId;
    private String userId;
    private int type;
    private int value;
    private String date;
    private long createTime;
    private long updateTime;
    private long uploadTime;

    /**
     * Leaves achieveId, userId and date null and every number at 0.
     */
    public Achieve() {
    }

    /**
     * Sets every field, including achieveId.
     */
    public Achieve(Long achieveId, String userId, int type, int value, String date, long createTime, long updateTime, long uploadTime) {
        this.achieveId = achieveId;
        this.userId = userId;
        this.type = type;
        this.value = value;
        this.date = date;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    public Long getAchieveId() {
        return achieveId;
    }

    public void setAchieveId(Long achieveId) {
        this.achieveId = achieveId;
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

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
