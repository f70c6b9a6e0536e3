/*
 * Bundles two version strings and an int screen code in one object; each can be set on its own,
 * and none of them is parsed or validated here.
 */
package com.dorlebex.code.common.manager.bean;

/**
 * What an HT watch reports for choosing a dial file.
 */
public class HTWatchBinInfo {
    private String rawVersion;// 固件版本
    /**
     * Kept as a raw int; this class attaches no meaning or range to it.
     */
    private int lcd;// 屏幕类型
    private String toolVersion;// 表盘工具版本

    public HTWatchBinInfo() {
    }

    public HTWatchBinInfo(String rawVersion, int lcd, String toolVersion) {
        this.rawVersion = rawVersion;
        this.lcd = lcd;
        this.toolVersion = toolVersion;
    }

    public String getRawVersion() {
        return rawVersion;
    }

    public void setRawVersion(String rawVersion) {
        this.rawVersion = rawVersion;
    }

    public int getLcd() {
        return lcd;
    }

    public void setLcd(int lcd) {
        this.lcd = lcd;
    }

    public String getToolVersion() {
        return toolVersion;
    }

    public void setToolVersion(String toolVersion) {
        this.toolVersion = toolVersion;
    }

}
