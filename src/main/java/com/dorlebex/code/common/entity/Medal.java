/*
 * Records one medal earned by a user, with its type, level, day string and the three record times.
 * The bean has only the empty and all-fields constructors and plain accessors, so every value, the
 * nullable medalId key included, comes straight from the caller.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * 勋章 model.
 */
public class Medal implements Serializable {
    /**
     * Fixed serial version checked on deserialization; changing it makes earlier serialized medals
     * fail with InvalidClassException.
     */
    static final long serialVersionUID = 57L;

    /**
     * Named medalId rather than id, with getMedalId and setMedalId, and boxed so it can be null
     * before the medal has a key.
     */
    private Long medalId;
    private String userId;
    private int type;
    private int level;
    /**
     * Free text that the class never reads or parses.
     */
    private String date;
    private long createTime;
    private long updateTime;
    private long uploadTime;

    public Medal() {
    }

    public Medal(Long medalId, String userId, int type, int level, String date, long createTime, long updateTime, long uploadTime) {
        this.medalId = medalId;
        this.userId = userId;
        this.type = type;
        this.level = level;
        this.date = date;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    public Long getMedalId() {
        return medalId;
    }

    public void setMedalId(Long medalId) {
        this.medalId = medalId;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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
