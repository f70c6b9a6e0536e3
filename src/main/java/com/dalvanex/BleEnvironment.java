/*
 * Holds process-wide Bluetooth state in static fields. init keeps a weak reference to the
 * application context, fetches the BluetoothManager and its adapter, and then initializes the scan
 * manager and two SDK helpers with that context. The support and enabled checks read these fields,
 * and getAdapter and getManager refill them lazily from the stored context. init must run before
 * isBleSupported, because that method dereferences contextRef directly.
 */
package com.dalvanex;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalvanex.blesdk.core.ble.BleControl;
import com.dalvanex.blesdk.core.ble.BleHelper;

import java.lang.ref.WeakReference;

public class BleEnvironment {

    public static BluetoothManager bluetoothManager;
    public static BluetoothAdapter adapter;
    public static WeakReference<Context> contextRef;

    public static boolean isInitialized() {
        return contextRef != null && bluetoothManager != null;
    }

    public static void init(Context context) {
        // Keeping the application context stops the weak reference from pinning an Activity. The
        // init calls below receive this context, not the caller's.
        contextRef = new WeakReference<>(context.getApplicationContext());

        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            adapter = bluetoothManager.getAdapter();
        }

        BleScanManager.init(contextRef.get());
        BleHelper.init(contextRef.get());
        BleControl.init(contextRef.get());
    }

    public static boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isBleSupported() {
        return isSdkSupported()
                && adapter != null
                && contextRef.get().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    public static BluetoothAdapter getAdapter() {
        bluetoothManager = getManager();
        if (bluetoothManager != null) {
            adapter = bluetoothManager.getAdapter();
        }
        // Falls back to the platform default adapter when there is no manager or the manager
        // returned no adapter.
        return adapter == null ? BluetoothAdapter.getDefaultAdapter() : adapter;
    }

    public static BluetoothManager getManager() {
        if (bluetoothManager == null && contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            }
        }

        return bluetoothManager;
    }

    public static void setupControl(Context context) {
        BleControl.setup(context);
    }
}
