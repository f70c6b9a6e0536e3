/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): a stored heart-rate record.
 */
package com.garmetor.wristband2.bean.data;

public class HeartRateData {
    private long timeStamp;
    private int heartRate;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
}
