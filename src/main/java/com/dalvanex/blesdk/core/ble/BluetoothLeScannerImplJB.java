/*
 * Runs BLE scanning through the older BluetoothAdapter startLeScan/stopLeScan API as a BleScanner.
 * Both startScan and stopScan store the given handler in the shared callback field. The
 * LeScanCallback built in the constructor forwards each found device to whichever handler is
 * stored at that moment. After starting, startScan checks ScanGuard.isScanRegistered; on false it
 * counts a retry, reports error 2 and calls checkScanState.
 */
package com.dalvanex.blesdk.core.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.dalvanex.ScanGuard;
import com.dalvanex.BleScanner;

/**
 * This class does BLE scanning for Android JB versions
 */
@SuppressWarnings("deprecation")
public class BluetoothLeScannerImplJB extends BleScanner {
    public int retryCount;
    public ScanCallback2 callback;
    public boolean scanning;
    public BluetoothAdapter.LeScanCallback scanCallback;

    public BluetoothLeScannerImplJB() {

        // Created once, so startLeScan and stopLeScan receive the same instance, which stopLeScan
        // needs to cancel the scan.
        scanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                if (callback != null) {
                    scanning = true;
                    callback.onDeviceFound(device, rssi, scanRecord);
                }
            }
        };
    }

    @Override
    public void stopScan(ScanCallback2 handler) {
        this.callback = handler;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            adapter.stopLeScan(scanCallback);
            scanning = false;
        }
    }

    @Override
    public void startScan(ScanCallback2 handler) {
        this.callback = handler;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            adapter.startLeScan(scanCallback);
            scanning = true;
            boolean isScanAlive = ScanGuard.isScanRegistered(scanCallback);
            if (!isScanAlive) {
                retryCount++;
                scanning = false;
                // checkScanState runs only when a handler was passed in, so a null handler leaves
                // retryCount raised with no further reporting.
                if (handler != null) {
                    handler.onError(2);
                    checkScanState();
                }
            } else {
                retryCount = 0;
            }
        }
    }

    @Override
    public boolean isScanning() {
        return scanning;
    }

    public final void checkScanState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        ScanGuard.onScanStartFailed();
        // Example: failures one to four each send error 101 after error 2. After five failed
        // starts in a row, retryCount is 5, so it resets to 0 and no 101 is sent.
        if (retryCount >= 5) {
            retryCount = 0;
            return;
        }
        scanning = false;
        if (callback != null) {
            callback.onError(101);
        }
    }
}
