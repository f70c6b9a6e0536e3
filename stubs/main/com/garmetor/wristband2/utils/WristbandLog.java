/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): the SDK's log, forwarded to the logger
 * the app sets (setLogger) and to android.util.Log.
 */
package com.garmetor.wristband2.utils;

import android.util.Log;

public class WristbandLog {

    public interface Logger {
        void log(int level, String tag, String msg);
    }

    private static final String TAG = "Wristband";
    private static volatile Logger logger;

    public static void setLogger(Logger l) {
        logger = l;
    }

    public static void d(String msg) {
        log(Log.DEBUG, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, msg);
    }

    private static void log(int level, String msg) {
        Log.println(level, TAG, msg);
        Logger l = logger;
        if (l != null) {
            l.log(level, TAG, msg);
        }
    }
}
