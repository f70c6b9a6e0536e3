/*
 * Callback that receives one android.location.Location object each time it is invoked.
 */
package com.dorlebex.code.sport.gpssport.callback;

import android.location.Location;

public interface OnGpsLocationCallBack {
    void onLocationCallBack(Location location);

}
