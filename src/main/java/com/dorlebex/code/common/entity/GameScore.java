/*
 * Holds one game result from the watch (type, level, score and duration) with the user and device
 * it came from, a day string and upload bookkeeping. The class only stores and returns values
 * through its all-fields constructor and setters and keeps no rule between them. For example, date
 * and createTime can disagree unless callers keep them in step.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * 手表游戏分数 model.
 */
public class GameScore implements Serializable {
    /**
     * Fixed serial version checked on deserialization; a different value makes earlier serialized
     * scores fail to load with InvalidClassException.
     */
    static final long serialVersionUID = 52L;

    /**
     * Boxed key that stays null after the no-argument constructor; every other number defaults to
     * 0, which for uploadId already reads as not uploaded.
     */
    private Long id;
    private int type;// 游戏类型
    private int level;// 关卡
    private int score;// 分数
    private int duration;// 时长
    private String userId;
    private String deviceId;
    /**
     * Kept as plain text and never parsed here, so its format rests on whoever sets it.
     */
    private String date;// 日期，如：2018-01-01
    private int uploadId;// 服务器记录 id，0 为未上传
    private long createTime;// 游戏时间，毫秒
    private long updateTime;
    private long uploadTime;

    public GameScore() {
    }

    public GameScore(Long id, int type, int level, int score, int duration, String userId, String deviceId, String date, int uploadId, long createTime, long updateTime, long uploadTime) {
        this.id = id;
        this.type = type;
        this.level = level;
        this.score = score;
        this.duration = duration;
        this.userId = userId;
        this.deviceId = deviceId;
        this.date = date;
        this.uploadId = uploadId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getUploadId() {
        return uploadId;
    }

    public void setUploadId(int uploadId) {
        this.uploadId = uploadId;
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
