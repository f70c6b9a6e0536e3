/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): a stored temperature record (deg C).
 */
package com.garmetor.wristband2.bean.data;

public class TemperatureData {
    private long timeStamp;
    private float body;
    private float wrist;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public float getBody() {
        return body;
    }

    public void setBody(float body) {
        this.body = body;
    }

    public float getWrist() {
        return wrist;
    }

    public void setWrist(float wrist) {
        this.wrist = wrist;
    }
}
