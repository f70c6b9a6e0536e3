package com.dorlebex.code.common.ctrl.other;

import java.io.Serializable;

/**
 * What to send with a log upload. With no name the simple upload is used, which reads the device
 * details from the bound device itself.
 */
public class UploadLog implements Serializable {
    /**
     * 设备蓝牙名
     */
    String name;
    /**
     * 设备mac
     */
    String mac;
    /**
     * 固件版本
     */
    String firm;
    /**
     * UI版本
     */
    String uiVer;
    /**
     * 日志配置id
     */
    int type;
    /**
     * type and watchFaceId are ints and read as 0 until set; there is no separate unset state.
     */
    int watchFaceId;

    public String getName() {
        return name;
    }

    /**
     * A null name, the default, selects the simple upload, which takes the device details from the
     * bound device instead of these fields.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getFirm() {
        return firm;
    }

    public void setFirm(String firm) {
        this.firm = firm;
    }

    public String getUiVer() {
        return uiVer;
    }

    public void setUiVer(String uiVer) {
        this.uiVer = uiVer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWatchFaceId() {
        return watchFaceId;
    }

    public void setWatchFaceId(int watchFaceId) {
        this.watchFaceId = watchFaceId;
    }
}
