/*
 * Callback for GPS sport updates: latitude and longitude, GpsSportDataEntity records through two
 * separate methods, an int GPS status and a sport type.
 */
package com.dorlebex.code.sport.gpssport.callback;

import com.dorlebex.code.sport.gpssport.entity.GpsSportDataEntity;

public interface OnGpsSportDataCallback {

    void locationCallBack(double latitude, double longitude);

    void dataCallBack(GpsSportDataEntity gpsSportDataEntity);

    void gpsStatusCallBack(int gpsStatus);

    void sportOver(int sportType);

    void sendWatchDataCallBack(GpsSportDataEntity gpsSportDataEntity);
}
