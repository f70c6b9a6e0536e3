package com.qweather.sdk.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.qweather.sdk.view.HeContext;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * Device details sent with the licence request. Nothing here needs a runtime permission; a value
 * the phone does not give is an empty string.
 */
public class DeviceInfo {
    /**
     * Preference key of the generated id; renaming it makes every install create a new id.
     */
    private static final String DEVICE_ID_KEY = "he_did";

    /**
     * A random id made on first use and kept in the SDK's preferences.
     */
    public static String getDeviceId(Context context) {
        String id = PreferenceUtils.getString(context, DEVICE_ID_KEY);
        // An empty value counts as unset too, so a blank id is replaced rather than returned.
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            PreferenceUtils.putString(context, DEVICE_ID_KEY, id);
        }
        return id;
    }

    public static String getAndroidId(Context context) {
        // Null from the platform becomes "", so callers can join the value without checks.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * SIM operator (MCC+MNC).
     */
    public static String getSimInfo() {
        // Uses the global HeContext rather than a parameter, so it gives "" until that is set.
        if (HeContext.context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) HeContext.context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        String operator = tm.getSimOperator();
        return operator == null ? "" : operator;
    }

    /**
     * Hardware address of wlan0, as aa:bb:cc:dd:ee:ff.
     */
    public static String getWifiMac(Context context) {
        try {
            // Any failure while listing, including a null interface list, ends in "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only wlan0 is looked at; a device with no interface of that name gives "".
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Masked so negative bytes print as two digits: (byte) 0xAB gives "ab", not
                    // "ffffffab".
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Maker, model, Android version and the app's package.
     */
    public static String getOtherInfo(Context context) {
        // Four fields joined by commas, in this order; a comma inside a value is not escaped.
        return Build.MANUFACTURER + "," + Build.MODEL + "," + Build.VERSION.RELEASE + "," + context.getPackageName();
    }
}
