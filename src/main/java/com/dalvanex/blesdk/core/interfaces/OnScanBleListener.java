package com.dalvanex.blesdk.core.interfaces;

import com.dalvanex.blesdk.core.entity.BleDevice;

/**
 * Scan events from BleScanManager: each device is reported once per scan.
 */
public interface OnScanBleListener {
    void onScanStart();

    /**
     * device.mDeviceName may be null for a device that advertises no name.
     */
    void onScanning(BleDevice device);

    void onScanTimeout();

    void onScanStop();
}
