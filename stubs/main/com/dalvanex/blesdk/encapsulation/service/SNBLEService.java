/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): the SDK's service. startService starts it
 * and, once the caller's start sequence has returned (posted to the main looper, as a service comes
 * up after startService returns), runs the SDK's licence check:
 * com.dalvanex.LicenseVerifier.verify(context, key) with the key from the setting lo.license.key
 * (system property, empty by default). A refused key stops the SDK through ServiceGuard ->
 * BleLifecycle.stop(), which stops this service again, and drops any link to an LO watch.
 * SNBLEManager connects only once the check has run (isChecked).
 */
package com.dalvanex.blesdk.encapsulation.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.dalvanex.LicenseVerifier;
import com.dalvanex.blesdk.encapsulation.ble.SNBLEManager;

public class SNBLEService extends Service {
    private static final String TAG = "SNBLEService";
    private static volatile boolean checked;

    public static void startService(final Context context, Class<?> cls) {
        checked = false;
        context.startService(new Intent(context, cls));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean licensed = new LicenseVerifier().verify(context, System.getProperty("lo.license.key", ""));
                Log.i(TAG, "licence " + (licensed ? "accepted" : "refused"));
                checked = true;
                if (!licensed) SNBLEManager.getInstance().disconnect();
            }
        });
    }

    /** Whether the licence check has run since the last start. */
    public static boolean isChecked() {
        return checked;
    }

    public static void stopService(Context context, Class<?> cls) {
        if (context != null) {
            context.stopService(new Intent(context, cls));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
