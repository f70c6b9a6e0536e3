package com.dorlebex.http.utils.ble.entity;

import java.io.Serializable;

/**
 * One firmware of common/firmware. minVer is the UI version the firmware brings; the app offers
 * it when minVer is higher than the watch's UI version.
 */
public class WatchFirmwareMessage implements Serializable {
    int id;
    String version;
    /**
     * Held as text: String.compareTo puts "10" before "9", so text order is not version order.
     */
    String minVer;
    String url;
    /**
     * Kept as text, and String.equals is case-sensitive, so the same digest in upper and lower
     * case does not match.
     */
    String md5;
    String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMinVer() {
        return minVer;
    }

    public void setMinVer(String minVer) {
        this.minVer = minVer;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
