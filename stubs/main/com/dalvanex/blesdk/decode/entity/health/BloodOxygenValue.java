/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): a measured blood-oxygen value (%).
 */
package com.dalvanex.blesdk.decode.entity.health;

public class BloodOxygenValue {
    private int bloodOxygen;

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }
}
