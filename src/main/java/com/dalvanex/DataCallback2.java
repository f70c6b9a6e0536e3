/*
 * BLE callback variant that receives raw bytes through onData.
 */
package com.dalvanex;

public interface DataCallback2 extends BleCallback {
    void onData(byte[] data);
}
