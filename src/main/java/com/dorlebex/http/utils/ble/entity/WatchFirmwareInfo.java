/*
 * Reply bean for the firmware request, pairing BaseBean's status fields with a list of
 * WatchFirmwareMessage entries in data. data stays null when the reply omits it.
 */
package com.dorlebex.http.utils.ble.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class WatchFirmwareInfo extends BaseBean implements Serializable {

    private List<WatchFirmwareMessage> data;

    public List<WatchFirmwareMessage> getData() {
        return data;
    }

    public void setData(List<WatchFirmwareMessage> data) {
        this.data = data;
    }
}
