/*
 * Reads and writes device settings through PrefsStore, so it only works after PrefsStore.init has
 * run.
 */
package com.dalvanex;

public class DeviceSettings extends LegacyLicenseVerifier {

    public static void setDeviceVersion(int ver){
        PrefsStore.putInt2("deviceVersion", ver);
    }

    public static void setCustomerId(int id){
        PrefsStore.putInt2("customerId", id);
    }

    public static String getDeviceMac(){
        // Returns an empty string when no device MAC has been stored.
        return PrefsStore.getString("deviceMac", "");
    }
}
