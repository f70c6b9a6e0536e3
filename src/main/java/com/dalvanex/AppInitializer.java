package com.dalvanex;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * First step of BleLifecycle.start: the SDK's debug log follows the app, on for a debuggable build
 * and off otherwise.
 */
public class AppInitializer {

    public static void initialize() {
        // BleLifecycle.appContext must already hold a context when this runs.
        Context context = BleLifecycle.appContext.get();
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        DebugLog.setEnabled(debuggable);
    }
}
