package com.dalvanex.blesdk.core.entity;

import android.bluetooth.BluetoothDevice;

/**
 * A device seen in a scan, with its signal strength and raw advertisement bytes.
 */
public class BleDevice {
    public BluetoothDevice mDevice;
    public String mDeviceName;
    public String mDeviceAddress;
    public int mRssi;
    public byte[] mScanRecord;

    /**
     * getName() may be null for a device that advertises no name.
     */
    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.mDevice = device;
        // Name and address are read once, so a later name change is not seen here.
        this.mDeviceName = device.getName();
        this.mDeviceAddress = device.getAddress();
        this.mRssi = rssi;
        // The advertisement bytes are kept as the same array that was passed in.
        this.mScanRecord = scanRecord;
    }
}
