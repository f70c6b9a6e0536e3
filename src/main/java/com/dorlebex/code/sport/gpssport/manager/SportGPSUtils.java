/*
 * Wraps the Android LocationManager in a lazily created singleton. setCallBack stores the two
 * listeners, getLocationInfo registers GPS updates and a GNSS status callback on the main looper,
 * and removeListener undoes both. Each fix goes straight to the location callback, while each
 * satellite status is reduced to a count for the status listener. Listeners are read when an event
 * arrives, so setCallBack may come before or after starting.
 */
package com.dorlebex.code.sport.gpssport.manager;

import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.sport.gpssport.callback.OnGpsLocationCallBack;

/**
 * Phone GPS for sports: location updates from the GPS provider, and the number of satellites
 * heard (signal above 0 dB-Hz) as the GPS status.
 */
public class SportGPSUtils {
    private static final String TAG = "SportGPSUtils";
    /**
     * 定位间隔 ms
     */
    private static final long MIN_TIME = 1000;
    /**
     * 最小位移 m
     */
    private static final float MIN_DISTANCE = 0;

    private static SportGPSUtils utils;

    /**
     * GPS状态回调，返回可见卫星数
     */
    public interface onStatusListener {
        void onStatusUpdate(int even);
    }

    private LocationManager locationManager;
    private OnGpsLocationCallBack locationCallBack;
    private onStatusListener statusListener;
    /**
     * True only between a successful registration and removeListener; it stops repeated
     * getLocationInfo calls from adding a second set of listeners.
     */
    private boolean registered;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // A null fix or a missing callback is dropped without error, so nothing is queued for
            // a callback set later.
            if (locationCallBack != null && location != null) {
                locationCallBack.onLocationCallBack(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {
            // GPS switched off: no satellites.
            if (statusListener != null) {
                statusListener.onStatusUpdate(0);
            }
        }
    };

    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            int count = 0;
            // Counts only satellites whose carrier-to-noise density is above zero; for example,
            // three satellites at 0, 18.5 and 27 dB-Hz give a count of 2.
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                if (status.getCn0DbHz(i) > 0) {
                    count++;
                }
            }
            if (statusListener != null) {
                statusListener.onStatusUpdate(count);
            }
        }
    };

    public static SportGPSUtils instanceUtils() {
        if (utils == null) {
            utils = new SportGPSUtils();
        }
        return utils;
    }

    /**
     * 开始定位：注册GPS位置更新和卫星状态
     */
    public void getLocationInfo() {
        Context context = BaseApplication.getInstance();
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        if (registered) {
            return;
        }
        try {
            // A minimum time of 1000 ms with a minimum distance of 0 asks for updates about once a
            // second even when the phone has not moved, delivered on the main thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, locationListener, Looper.getMainLooper());
            locationManager.registerGnssStatusCallback(gnssCallback, new Handler(Looper.getMainLooper()));
            // Set only after both calls return, so a thrown exception leaves the flag false and a
            // later call tries again.
            registered = true;
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission, or no GPS provider on this phone.
            Log.e(TAG, "getLocationInfo: " + e);
        }
    }

    public void setCallBack(OnGpsLocationCallBack locationCallBack, onStatusListener statusListener) {
        this.locationCallBack = locationCallBack;
        this.statusListener = statusListener;
    }

    /**
     * 停止定位
     */
    public void removeListener() {
        // Skips the unregister calls when nothing was registered; the flag is cleared either way,
        // so the next getLocationInfo registers afresh.
        if (locationManager != null && registered) {
            locationManager.removeUpdates(locationListener);
            locationManager.unregisterGnssStatusCallback(gnssCallback);
        }
        registered = false;
    }
}
