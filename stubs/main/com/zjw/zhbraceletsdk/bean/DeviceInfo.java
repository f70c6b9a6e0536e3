/*
 * Stand-in for the ZH watch SDK (com.zjw.zhbraceletsdk): version of the watch.
 */
package com.zjw.zhbraceletsdk.bean;

public class DeviceInfo {
    private String deviceVersionNumber;

    public String getDeviceVersionNumber() {
        return deviceVersionNumber;
    }

    public void setDeviceVersionNumber(String deviceVersionNumber) {
        this.deviceVersionNumber = deviceVersionNumber;
    }
}
