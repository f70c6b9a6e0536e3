/*
 * Reply bean wrapping one WatchFaceShopMessage in data alongside BaseBean's status fields, so post
 * can check the code before the payload is read.
 */
package com.dorlebex.http.utils.ble.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;

/**
 * 表盘首页广告位置
 */
public class WatchFaceShopMessageBean extends BaseBean implements Serializable {
    WatchFaceShopMessage data;

    public WatchFaceShopMessage getData() {
        return data;
    }

    public void setData(WatchFaceShopMessage data) {
        this.data = data;
    }
}
