package com.dalvanex;

/**
 * Common super-interface of the BLE callbacks (status, data, characteristic and raw notify
 * listeners). It declares no methods of its own.
 */
public interface BleCallback {
}
