/*
 * Stand-in for the LO watch SDK (com.dalvanex.blesdk): hears keys pressed on the watch.
 */
package com.dalvanex.blesdk.interfaces;

public interface OnDeviceEventListener {
    void onDeviceEventChanged(int event);
}
