/*
 * Serializable pair of device id and style id, used by DialUtils as the body of both its like and
 * unlike requests.
 */
package com.dorlebex.http.utils.dial.entity;

import java.io.Serializable;

public class UploadLikeDial implements Serializable {

    int deviceId;
    int styleId;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }
}
