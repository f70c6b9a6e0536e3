/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): hears data from the watch; data holds what
 * the watch sent, decoded with util.SNDeviceData.
 */
package com.dalvanex.blesdk.interfaces;

public interface OnDeviceDataReceiveListener {
    void onDeviceDataChanged(int dataType, Object... data);
}
