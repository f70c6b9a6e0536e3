/*
 * BLE callback variant given the characteristic whose value changed.
 */
package com.dalvanex;

import android.bluetooth.BluetoothGattCharacteristic;

public interface CharacteristicChangeListener extends BleCallback {
    void onCharacteristicChanged(BluetoothGattCharacteristic c);
}
