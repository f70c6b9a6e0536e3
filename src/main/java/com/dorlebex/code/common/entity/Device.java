/*
 * Describes a device tied to a user as a serializable bean: a record id, identity and firmware
 * strings, a bind flag, two sync times, a settings JSON text and three long timestamps. Values go
 * in through either constructor or the setters and come back unchanged from the getters. Nothing
 * is validated or parsed, so settingJson is kept as raw text.
 */
package com.dorlebex.code.common.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户设备
 */
public class Device implements Serializable{
    /**
     * Fixes the serialization version; changing it stops previously serialized Device objects from
     * being read back.
     */
    static final long serialVersionUID = 45L;

    /**
     * Leaves dId null and takes the remaining arguments in the same order as the thirteen-argument
     * constructor without its first argument.
     */
    public Device(String deviceId, String userId, String deviceName, String deviceModel, String firmwareVersion, boolean bindStatus, Date syncDataTime, Date syncSettingTime, String settingJson, long createTime, long updateTime, long uploadTime) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
        this.firmwareVersion = firmwareVersion;
        this.bindStatus = bindStatus;
        this.syncDataTime = syncDataTime;
        this.syncSettingTime = syncSettingTime;
        this.settingJson = settingJson;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }



    /**
     * 记录id
     */
    private Long dId;


    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 设备名称
     * */
    private String deviceName;

    /**
     * 设备型号
     */
    private String deviceModel;

    /**
     * 设备固件版本号
     */
    private String firmwareVersion;

    /**
     * 该设备是否与当前APP的绑定状态
     */
    private boolean bindStatus;

    /**
     * 最近一次同步数据的时间
     */
    private Date syncDataTime;

    /**
     * 最近一次同步设置的时间
     */
    private Date syncSettingTime;
    /**
     * 设备设置项数据json
     */
    private String settingJson;

    /**
     * The three timestamps are primitives, so a Device built with the no-argument constructor has
     * them at 0 rather than null.
     */
    private long createTime;

    private long updateTime;

    private long uploadTime;

    /**
     * Leaves every object field null, bindStatus false and the timestamps 0 until setters run.
     */
    public Device() {
    }

    public Device(Long dId, String deviceId, String userId, String deviceName, String deviceModel, String firmwareVersion, boolean bindStatus, Date syncDataTime, Date syncSettingTime, String settingJson, long createTime, long updateTime, long uploadTime) {
        this.dId = dId;
        this.deviceId = deviceId;
        this.userId = userId;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
        this.firmwareVersion = firmwareVersion;
        this.bindStatus = bindStatus;
        this.syncDataTime = syncDataTime;
        this.syncSettingTime = syncSettingTime;
        this.settingJson = settingJson;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Named getBindStatus rather than isBindStatus; bean introspection accepts either form for a
     * boolean and still reads the property as bindStatus.
     */
    public boolean getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(boolean bindStatus) {
        this.bindStatus = bindStatus;
    }

    public Date getSyncDataTime() {
        return syncDataTime;
    }

    /**
     * Stores the caller's Date by reference, so later changes to that Date object show through
     * getSyncDataTime; setSyncSettingTime behaves the same way.
     */
    public void setSyncDataTime(Date syncDataTime) {
        this.syncDataTime = syncDataTime;
    }

    public Date getSyncSettingTime() {
        return syncSettingTime;
    }

    public void setSyncSettingTime(Date syncSettingTime) {
        this.syncSettingTime = syncSettingTime;
    }

    public String getSettingJson() {
        return settingJson;
    }

    public void setSettingJson(String settingJson) {
        this.settingJson = settingJson;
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

    /**
     * getdId/setdId and getDId/setDId read and write the same dId field, so a value set through
     * either pair is returned by both.
     */
    public Long getdId() {
        return dId;
    }

    public void setdId(Long dId) {
        this.dId = dId;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' inside quotes, and the two Date fields print through
        // Date.toString.
        return "Device{" +
                "deviceId='" + deviceId + '\'' +
                ", userId='" + userId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", bindStatus=" + bindStatus +
                ", syncDataTime=" + syncDataTime +
                ", syncSettingTime=" + syncSettingTime +
                ", settingJson='" + settingJson + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", uploadTime=" + uploadTime +
                '}';
    }

    /**
     * Second accessor pair over dId, in the capitalised form; renaming the field means updating
     * all four methods.
     */
    public Long getDId() {
        return dId;
    }

    public void setDId(Long dId) {
        this.dId = dId;
    }
}
