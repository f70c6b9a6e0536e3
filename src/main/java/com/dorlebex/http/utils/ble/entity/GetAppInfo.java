/*
 * Reply bean for the app info request, pairing BaseBean's status fields with one AppInfo payload
 * in data.
 */
package com.dorlebex.http.utils.ble.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;

public class GetAppInfo extends BaseBean implements Serializable {
    AppInfo data;

    public AppInfo getData() {
        return data;
    }

    public void setData(AppInfo data) {
        this.data = data;
    }
}
