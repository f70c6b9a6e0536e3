/*
 * Holds one alarm or schedule entry for a user and a device: when it fires, whether it is switched
 * on, which days it repeats on, and its name and label text, plus a nullable Long id and three
 * long record times. The two constructors differ only in whether alarmId is supplied. The class
 * does no validation, so the formats noted on the fields are kept only by the code that fills
 * them.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

/**
 * 闹钟/日程 model. Passed to the edit screen as an Intent extra, so it is Serializable.
 */
public class Alarm implements Serializable {
    /**
     * Fixed explicitly, so an Alarm serialized into an Intent extra deserializes as long as the
     * class stays compatible.
     */
    static final long serialVersionUID = 54L;

    private Long alarmId;
    private String userId;
    private String deviceId;// 设备 mac
    private String alarmName;
    /**
     * Measured in seconds since midnight, so 07:30 is 7*3600 + 30*60 = 27000. Being a boxed Long,
     * it can also be null.
     */
    private Long reminderTime;// 提醒时间，当天秒数
    private int alarmType;// 0 闹钟，1 日程
    private boolean status;// 开关
    /**
     * Nothing in this class checks that the string has seven characters or contains only 0 and 1.
     */
    private String repeat;// 重复，7 位，如：0000000 为不重复
    private String message;// 标签
    private String remark;
    private long createTime;// 毫秒
    private long updateTime;// 毫秒
    private long uploadTime;
    /**
     * A plain int with no range or meaning enforced here.
     */
    private int messageType;

    /**
     * Leaves every reference field null, status false and every number at 0.
     */
    public Alarm() {
    }

    public Alarm(Long alarmId, String userId, String deviceId, String alarmName, Long reminderTime, int alarmType, boolean status, String repeat, String message, String remark, long createTime, long updateTime, long uploadTime, int messageType) {
        this.alarmId = alarmId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.alarmName = alarmName;
        this.reminderTime = reminderTime;
        this.alarmType = alarmType;
        this.status = status;
        this.repeat = repeat;
        this.message = message;
        this.remark = remark;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
        this.messageType = messageType;
    }

    /**
     * Sets every field except alarmId, which stays null.
     */
    public Alarm(String userId, String deviceId, String alarmName, Long reminderTime, int alarmType, boolean status, String repeat, String message, String remark, long createTime, long updateTime, long uploadTime, int messageType) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.alarmName = alarmName;
        this.reminderTime = reminderTime;
        this.alarmType = alarmType;
        this.status = status;
        this.repeat = repeat;
        this.message = message;
        this.remark = remark;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
        this.messageType = messageType;
    }

    public Long getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(Long alarmId) {
        this.alarmId = alarmId;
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

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public Long getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(Long reminderTime) {
        this.reminderTime = reminderTime;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * The boolean getter uses the get prefix rather than is.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

}
