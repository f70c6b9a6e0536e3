/*
 * Static helpers that describe the device, system, app version and UI language as strings or
 * codes, reading Build constants, the PackageManager and the default Locale. Nothing is cached, so
 * each call reads the values afresh.
 */
package com.dorlebex.http.utils.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

public class HttpHelper {

    /**
     * Joins Build.BRAND, MODEL and PRODUCT with underscores into one string of three parts.
     */
    public static String getPhoneType() {
        return Build.BRAND + "_" + Build.MODEL + "_" + Build.PRODUCT;
    }

    /**
     * 获取当前手机系统版本号
     *
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return "Android " + android.os.Build.VERSION.RELEASE;
    }

    /**
     * Same release string as getSystemVersion, but with the prefix android_ and no space; for
     * example, release 13 gives android_13.
     */
    public static String getOs() {
        return "android_" + android.os.Build.VERSION.RELEASE;
    }

    /**
     * Falls back to 0 when the package lookup throws; getVersionName below returns null in that
     * case instead.
     */
    public static String getAppVersion(Context context) {
        PackageInfo packageInfo = null;
        String version = "0";
        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return version;
    }

    public static synchronized String getVersionName(Context context) {

        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAppName() {
        return "HitFit Pro";
    }


    //获取语言
    public static int getLanguage() {
        Locale localeLan = Locale.getDefault();
        // The language code is upper-cased and tested with contains in the order below, so the
        // first match wins. For example, a French locale gives FR and returns 6, while a language
        // that matches none of the checks falls back to 3, the same code as EN.
        String language = localeLan.getLanguage().toUpperCase();
        if (language.contains("EN")) {
            return 3;
        }
        if (language.contains("JA")) {
            return 4;
        }
        if (language.contains("KO")) {
            return 5;
        }
        if (language.contains("FR")) {
            return 6;
        }
        if (language.contains("DE")) {
            return 7;
        }
        if (language.contains("IT")) {
            return 8;
        }
        if (language.contains("ES")) {
            return 9;
        }
        if (language.contains("PT")) {
            return 10;
        }
        if (language.contains("RU")) {
            return 11;
        }
        // Vietnamese: the language code is "vi" ("VN" is the country code)
        if (language.contains("VI")) {
            return 12;
        }
        if (language.contains("PL")) {
            return 13;
        }
        if (language.contains("CS")) {
            return 14;
        }
        if (language.contains("HU")) {
            return 15;
        }

        if (language.contains("TR")) {
            return 16;
        }

        if (language.contains("SK")) {
            return 17;
        }

        if (language.contains("NL")) {
            return 18;
        }
        if (language.contains("ET")) {
            return 19;
        }
        return 3;
    }
}
