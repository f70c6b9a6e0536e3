/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): one dial slot (dialType 0 = built-in,
 * else a slot that takes sent dials; binFlag = slot).
 */
package com.garmetor.wristband2.bean;

public class DialSubBinInfo {
    private int dialType;
    private byte binFlag;

    public int getDialType() {
        return dialType;
    }

    public void setDialType(int dialType) {
        this.dialType = dialType;
    }

    public byte getBinFlag() {
        return binFlag;
    }

    public void setBinFlag(byte binFlag) {
        this.binFlag = binFlag;
    }
}
