/*
 * Fetches a device's layout by device id, passing the httpPost request and the GetMainDeviceLayout
 * reply class to the inherited post helper.
 */
package com.dorlebex.http.utils.layout;

import com.dorlebex.http.HttpUtils;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.layout.entity.GetMainDeviceLayout;

public class DeviceLayoutUtils extends HttpBaseUtils {

    public void getLayoutByDeviceId(int deviceId, OnResponseListenerBase onResponseListener) {
        post(onResponseListener,GetMainDeviceLayout.class, HttpUtils.getInstance().httpPost().getLayoutByDeviceId(deviceId));
    }
}
