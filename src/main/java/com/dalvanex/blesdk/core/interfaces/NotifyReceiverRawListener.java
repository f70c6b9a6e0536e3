/*
 * Callback that hands over raw bytes together with their UUID.
 */
package com.dalvanex.blesdk.core.interfaces;

import com.dalvanex.BleCallback;

import java.util.UUID;

public interface NotifyReceiverRawListener extends BleCallback {

    void onReceive(UUID uuid, byte[] rawData);
}
