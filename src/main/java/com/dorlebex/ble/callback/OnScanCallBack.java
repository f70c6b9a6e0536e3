/*
 * Callback interface for scan results: a found device arrives with an int state, and a failure is
 * signalled with no arguments or details.
 */
package com.dorlebex.ble.callback;

import android.bluetooth.BluetoothDevice;

public interface OnScanCallBack {
    void onDeviceFound(int state, BluetoothDevice device);
    void onFail();
}
