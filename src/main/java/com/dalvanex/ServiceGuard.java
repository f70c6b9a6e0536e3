/*
 * Holds the byte array from which DigestProvider builds its algorithm name, and shuts down the
 * Bluetooth LE stack when a check fails.
 */
package com.dalvanex;

public class ServiceGuard {

        public byte[] algorithm = {77, 68, 53};


    /**
     * A false argument stops BleLifecycle before returning false, so the stored context must still
     * be present.
     */
    public boolean check(boolean deviceManufacturer) {
                if (!deviceManufacturer) {
                    BleLifecycle.stop();
                    return false;
                }
                return true;
            }
}
