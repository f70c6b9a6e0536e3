/*
 * Callback receiving one raw byte array per onData call.
 */
package com.dalvanex;

public interface DataCallback {

    public void onData(byte[] data);

}
