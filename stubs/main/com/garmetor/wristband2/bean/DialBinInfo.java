/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): the dial slots of the watch.
 */
package com.garmetor.wristband2.bean;

import java.util.List;

public class DialBinInfo {
    private int lcd;
    private String toolVersion;
    private List<DialSubBinInfo> subBinList;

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

    public List<DialSubBinInfo> getSubBinList() {
        return subBinList;
    }

    public void setSubBinList(List<DialSubBinInfo> subBinList) {
        this.subBinList = subBinList;
    }
}
