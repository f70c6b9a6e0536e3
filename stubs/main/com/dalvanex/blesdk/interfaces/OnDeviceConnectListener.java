/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): hears the link to the watch.
 */
package com.dalvanex.blesdk.interfaces;

public interface OnDeviceConnectListener {
    void onConnected();

    void onNotifyEnable();

    void onDisconnected();

    void onFailed(int errorCode);
}
