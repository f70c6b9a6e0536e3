/*
 * BLE callback variant that receives an integer status code.
 */
package com.dalvanex;

public interface StatusCallback extends BleCallback {
    void onStatus(int status);
}
