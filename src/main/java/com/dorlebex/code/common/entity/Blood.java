/*
 * Holds one blood-related reading for a user and device as a plain serializable bean. Callers
 * either fill it through one of three constructors or build it empty and use the setters, and the
 * getters hand the same fields back unchanged. No method checks or converts a value, so value,
 * avgValue and date stay whatever strings were given.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;

public class Blood implements Serializable {
    /**
     * Fixes the serialization version; changing it makes previously serialized Blood objects fail
     * to deserialize with InvalidClassException.
     */
    static final long serialVersionUID = 46L;

    public String getAvgValue() {
        return avgValue;
    }

    /**
     * No constructor sets avgValue, so it stays null until this setter is called.
     */
    public void setAvgValue(String avgvalue) {
        this.avgValue = avgvalue;
    }

    public Long getBlood_id() {
        return blood_id;
    }

    public void setBlood_id(Long blood_id) {
        this.blood_id = blood_id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Stays null when either of the first two constructors is used; only the nine-argument
     * constructor or setBlood_id fills it.
     */
    private Long blood_id;
    private String userId;
    private String deviceId;
    private int type;
    private String value;
    private long createTime;
    private long updateTime;
    private long uploadTime;
    private String date;
    private String avgValue;

    /**
     * Leaves blood_id, date and avgValue null.
     */
    public Blood(String userId, String deviceId, int type, String value, long createTime, long updateTime, long uploadTime) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.type = type;
        this.value = value;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    /**
     * Takes date before the three times, while the nine-argument constructor takes it last, so the
     * arguments must be reordered when switching between the two; blood_id and avgValue stay null.
     */
    public Blood(String userId, String deviceId, int type, String value, String date, long createTime, long updateTime, long uploadTime) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.type = type;
        this.value = value;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
        this.date = date;
    }

    /**
     * Sets every field except avgValue, with date as the final argument.
     */
    public Blood(Long blood_id, String userId, String deviceId, int type, String value, long createTime, long updateTime, long uploadTime, String date) {
        this.blood_id = blood_id;
        this.userId = userId;
        this.deviceId = deviceId;
        this.type = type;
        this.value = value;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
        this.date = date;
    }

    public Blood() {
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, so blood_id null and type 1
        // print as blood_id=null, type=1.
        return "Blood{" +
                "blood_id=" + blood_id +
                ", userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", type=" + type +
                ", value='" + value + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", uploadTime=" + uploadTime +
                ", date='" + date + '\'' +
                '}';
    }
}
