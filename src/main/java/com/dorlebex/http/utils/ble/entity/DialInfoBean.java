package com.dorlebex.http.utils.ble.entity;

import com.dorlebex.http.bean.BaseBean;
import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * Reply of public/dial/list (a list of WatchFaceStyleItem) and of public/getHeWeather/v3 (a
 * list of days' weather); both share this class, so data is kept as plain JSON for the caller to read.
 */
public class DialInfoBean extends BaseBean implements Serializable {
    /**
     * May be null when the key is missing, or a JsonNull when the value is null; check both before
     * reading it as an array.
     */
    JsonElement data;

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
