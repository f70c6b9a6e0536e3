/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): a stored blood-pressure record.
 */
package com.garmetor.wristband2.bean.data;

public class BloodPressureData {
    private long timeStamp;
    private int sbp;
    private int dbp;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getSbp() {
        return sbp;
    }

    public void setSbp(int sbp) {
        this.sbp = sbp;
    }

    public int getDbp() {
        return dbp;
    }

    public void setDbp(int dbp) {
        this.dbp = dbp;
    }
}
