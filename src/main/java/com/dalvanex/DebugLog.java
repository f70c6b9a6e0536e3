/*
 * Gates console logging behind two static flags; output appears only when both debugEnabled and
 * verbose are true.
 */
package com.dalvanex;

public class DebugLog {

    public static boolean debugEnabled = false;
    public static boolean verbose = false;

    public static void setEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isEnabled() {
        return debugEnabled;
    }
    
    /**
     * Returns the message unchanged; every log method passes its text through here first.
     */
    public static String format(String msg) {
        return msg;
    }

    public static void logPlain(String msg) {
        msg = format(msg);
        if (isEnabled() && verbose) {
            System.out.println(msg);
        }
    }
    public static void logf(String format, Object... args) {
        // String.format runs before the flag check, so a bad format string throws even with
        // logging off.
        String msg = String.format(format, args);
        msg = format(msg);
        if (isEnabled() && verbose) {
            System.out.println(msg);
        }
    }

    public static void logFormatted(String format, Object... args) {
        String msg = String.format(format, args);
        msg = format(msg);
        if (isEnabled() && verbose) {
            System.out.println(msg);
        }
    }    
}
