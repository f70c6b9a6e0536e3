/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): states of the link to the watch.
 */
package com.garmetor.wristband2.bean;

public enum ConnectionState {
    CONNECTING, CONNECTED, DISCONNECTED
}
