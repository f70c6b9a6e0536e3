/*
 * Reply bean that getWatchFace and getMainWatchFace both parse into. It pairs BaseBean's status
 * fields with a WatchFaceAllMessage in data.
 */
package com.dorlebex.http.utils.ble.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;

/***
 * 表盘ID 返回内容
 */
public class WatchFaceDataMessage extends BaseBean implements Serializable {
    private WatchFaceAllMessage data;

    public WatchFaceAllMessage getData() {
        return data;
    }

    public void setData(WatchFaceAllMessage data) {
        this.data = data;
    }
}
