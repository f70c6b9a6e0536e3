/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): battery level of the watch.
 */
package com.garmetor.wristband2.bean;

public class BatteryStatus {
    private int percentage;

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
