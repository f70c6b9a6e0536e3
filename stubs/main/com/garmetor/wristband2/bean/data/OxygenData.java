/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): a stored blood-oxygen record.
 */
package com.garmetor.wristband2.bean.data;

public class OxygenData {
    private long timeStamp;
    private int oxygen;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getOxygen() {
        return oxygen;
    }

    public void setOxygen(int oxygen) {
        this.oxygen = oxygen;
    }
}
