package com.qweather.sdk.view;

import android.content.Context;

/**
 * The application context the SDK works with; set by the first API object created.
 */
public class HeContext {
    /**
     * Null until set; DeviceInfo.getSimInfo returns "" while it is null.
     */
    public static Context context;
}
