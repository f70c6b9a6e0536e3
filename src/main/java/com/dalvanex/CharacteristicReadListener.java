/*
 * BLE callback variant given the characteristic from a read event.
 */
package com.dalvanex;

import android.bluetooth.BluetoothGattCharacteristic;

public interface CharacteristicReadListener extends BleCallback {
    void onCharacteristicRead(BluetoothGattCharacteristic c);
}
