/*
 * Holds configuration for a device model and firmware version: a numeric id, three JSON texts for
 * features, app modules and default settings, and three long timestamps. The only constructor
 * takes all nine values. Each value has a plain getter and setter that store and return it
 * unchanged.
 */
package com.dorlebex.code.common.entity;

/**
 * Unlike Blood, Device and Goal, it does not implement Serializable and has no no-argument
 * constructor, so it can only be built with all nine arguments.
 */
public class DeviceConfig {
    /**
     * A primitive int, so it is never null and defaults to 0 when unset.
     */
    private int id;
    private String deviceModel;
    private String deviceFirmwareVersion;
    private String featureJson; //功能json
    private String appModuleJson; //APP模块App字段(配置) json
    private String settingDefaultJson; //设备设置项默认值json
    private long createTime;
    private long updateTime;
    private long uploadTime;

    /**
     * Arguments are positional, and featureJson, appModuleJson and settingDefaultJson are three
     * adjacent Strings, so swapping them still compiles.
     */
    public DeviceConfig(int id, String deviceModel, String deviceFirmwareVersion, String featureJson, String appModuleJson, String settingDefaultJson, long createTime, long updateTime, long uploadTime) {
        this.id = id;
        this.deviceModel = deviceModel;
        this.deviceFirmwareVersion = deviceFirmwareVersion;
        this.featureJson = featureJson;
        this.appModuleJson = appModuleJson;
        this.settingDefaultJson = settingDefaultJson;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.uploadTime = uploadTime;
    }
    public int getId() {
        return id;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceFirmwareVersion() {
        return deviceFirmwareVersion;
    }

    public String getFeatureJson() {
        return featureJson;
    }

    public String getAppModuleJson() {
        return appModuleJson;
    }

    public String getSettingDefaultJson() {
        return settingDefaultJson;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceFirmwareVersion(String deviceFirmwareVersion) {
        this.deviceFirmwareVersion = deviceFirmwareVersion;
    }

    public void setFeatureJson(String featureJson) {
        this.featureJson = featureJson;
    }

    public void setAppModuleJson(String appModuleJson) {
        this.appModuleJson = appModuleJson;
    }

    public void setSettingDefaultJson(String settingDefaultJson) {
        this.settingDefaultJson = settingDefaultJson;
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
