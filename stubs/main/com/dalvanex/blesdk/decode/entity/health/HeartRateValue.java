/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): a live heart-rate value.
 */
package com.dalvanex.blesdk.decode.entity.health;

public class HeartRateValue {
    private int heartRate;

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
}
