package com.dalvanex.blesdk.core.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * Holds the application context for the GATT side of the LO SDK and tells BleWriteQueue when
 * writes to the watch cannot succeed, so that it drops its pending commands.
 */
public class BleHelper {

    private static BleHelper instance;

    public Context context;

    public static BleHelper getInstance() {
        if (instance == null) {
            instance = new BleHelper();
        }
        return instance;
    }

    public static void init(Context context) {
        // hasWriteError reads this context, so init must run before the first check.
        getInstance().context = context;
    }

    /**
     * True while Bluetooth is off or missing: a refused write will not get through on a retry.
     */
    public boolean hasWriteError() {
        // A missing manager or adapter counts as an error in the same way as Bluetooth being off.
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter == null || !adapter.isEnabled();
    }
}
