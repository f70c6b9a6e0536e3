/*
 * Reply wrapper that adds a list of watch face items to the BaseBean fields; data is null until
 * setData is called, so check it before iterating.
 */
package com.dorlebex.http.utils.dial.entity;

import com.dorlebex.http.bean.BaseBean;
import com.dorlebex.http.utils.ble.entity.WatchFaceStyleItem;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of watchface/likeList and watchface/buyList.
 */
public class DialItemEntity extends BaseBean implements Serializable {
    List<WatchFaceStyleItem> data;

    public List<WatchFaceStyleItem> getData() {
        return data;
    }

    public void setData(List<WatchFaceStyleItem> data) {
        this.data = data;
    }
}
