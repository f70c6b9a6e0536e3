package com.dalvanex;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Checks that a scan the platform was asked to start is really registered with it. Android drops a
 * start silently, for example when an app starts scans too often, and the callback then never
 * appears in the platform's table of scan clients ("mLeScanClients" of BluetoothLeScanner, or of
 * BluetoothAdapter for the old LeScanCallback API).
 */
public class ScanGuard {

    /**
     * Counts over the life of the process; nothing here resets it.
     */
    public static int failedStarts;

    /**
     * True when the callback is in the platform's table. When the table cannot be read on this
     * system the answer is true, since nothing shows that the start failed.
     */
    public static boolean isScanRegistered(Object scanCallback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            // Without an adapter no scan can be registered.
            return false;
        }
        Object owner = adapter;
        // Callbacks of the newer API sit in the table of BluetoothLeScanner; others sit in the
        // table of the adapter.
        if (scanCallback instanceof android.bluetooth.le.ScanCallback) {
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner == null) {
                return false;
            }
            owner = scanner;
        }
        try {
            Field field = owner.getClass().getDeclaredField("mLeScanClients");
            field.setAccessible(true);
            Object clients = field.get(owner);
            // A table of another type cannot be searched, so the start counts as registered.
            if (!(clients instanceof Map)) {
                return true;
            }
            // Locking the table keeps the lookup from running alongside code that changes it under
            // the same lock.
            synchronized (clients) {
                return ((Map) clients).containsKey(scanCallback);
            }
        } catch (Throwable e) {
            // A missing field or refused access counts as registered, as the class rule states.
            return true;
        }
    }

    /**
     * Counts a start that the platform did not register.
     */
    public static void onScanStartFailed() {
        failedStarts++;
        DebugLog.logf("scan start failed, %d so far", failedStarts);
    }
}
