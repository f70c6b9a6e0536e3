/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): the watch UI (dial) version.
 */
package com.garmetor.wristband2.bean;

public class DialUiInfo {
    private int uiNum;
    private int uiSerial;

    public int getUiNum() {
        return uiNum;
    }

    public void setUiNum(int uiNum) {
        this.uiNum = uiNum;
    }

    public int getUiSerial() {
        return uiSerial;
    }

    public void setUiSerial(int uiSerial) {
        this.uiSerial = uiSerial;
    }
}
