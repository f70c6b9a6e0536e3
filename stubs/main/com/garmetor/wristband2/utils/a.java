/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): the SDK's record of the last connected
 * watch (b() = the record, null before any watch connected; d() = its hardware version string).
 */
package com.garmetor.wristband2.utils;

public class a {
    private static a last;
    private final String hardwareInfo;

    private a(String hardwareInfo) {
        this.hardwareInfo = hardwareInfo;
    }

    /** Called by the manager when a watch connects. */
    public static synchronized void set(String hardwareInfo) {
        last = new a(hardwareInfo);
    }

    public static synchronized a b() {
        return last;
    }

    public String d() {
        return hardwareInfo;
    }
}
