/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): version of the watch.
 */
package com.dalvanex.blesdk.decode.entity.device;

public class DeviceInfoBean {
    private int deviceVersion;

    public int getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(int deviceVersion) {
        this.deviceVersion = deviceVersion;
    }
}
