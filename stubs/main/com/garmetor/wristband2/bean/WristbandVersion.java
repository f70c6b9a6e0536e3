/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): version and features of the connected
 * watch, read from the stand-in watch (com.watchstandin.StandInWatch).
 * rawVersion is the 76-character hardware info: 64 characters of hardware fields, then the
 * 12-digit app version; getApp() is that app version.
 */
package com.garmetor.wristband2.bean;

import com.watchstandin.StandInWatch;

public class WristbandVersion {
    private final String app;
    private final String rawVersion;
    private final boolean extAncsEmail;
    private final boolean extAncsExtra1;
    private final boolean extDialMultiple;
    private final boolean extGameSkin;
    private final boolean extLockScreen;
    private final boolean extNotDisturb;
    private final boolean extSchedule;
    private final boolean extStepExtra;
    private final boolean extWeatherForecast;
    private final boolean gameEnabled;
    private final boolean sportConnectivity;
    private final boolean weatherEnabled;

    public WristbandVersion(StandInWatch watch) {
        rawVersion = watch.getHardwareInfo();
        app = rawVersion.substring(64);
        extAncsEmail = watch.hasFeature("extAncsEmail");
        extAncsExtra1 = watch.hasFeature("extAncsExtra1");
        extDialMultiple = watch.hasFeature("extDialMultiple");
        extGameSkin = watch.hasFeature("extGameSkin");
        extLockScreen = watch.hasFeature("extLockScreen");
        extNotDisturb = watch.hasFeature("extNotDisturb");
        extSchedule = watch.hasFeature("extSchedule");
        extStepExtra = watch.hasFeature("extStepExtra");
        extWeatherForecast = watch.hasFeature("extWeatherForecast");
        gameEnabled = watch.hasFeature("gameEnabled");
        sportConnectivity = watch.hasFeature("sportConnectivity");
        weatherEnabled = watch.hasFeature("weatherEnabled");
    }

    /**
     * True when the server's hardware info names the same hardware (first 64 characters) with a
     * higher app version (last 12 digits) than the watch's.
     */
    public static boolean is_version_update_enabled(String current, String server) {
        if (current == null || server == null || current.length() < 76 || server.length() < 76) {
            return false;
        }
        if (!current.substring(0, 64).equals(server.substring(0, 64))) {
            return false;
        }
        try {
            return Long.parseLong(server.substring(64, 76)) > Long.parseLong(current.substring(64, 76));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public String getApp() {
        return app;
    }

    public String getRawVersion() {
        return rawVersion;
    }

    public boolean isExtAncsEmail() {
        return extAncsEmail;
    }

    public boolean isExtAncsExtra1() {
        return extAncsExtra1;
    }

    public boolean isExtDialMultiple() {
        return extDialMultiple;
    }

    public boolean isExtGameSkin() {
        return extGameSkin;
    }

    public boolean isExtLockScreen() {
        return extLockScreen;
    }

    public boolean isExtNotDisturb() {
        return extNotDisturb;
    }

    public boolean isExtSchedule() {
        return extSchedule;
    }

    public boolean isExtStepExtra() {
        return extStepExtra;
    }

    public boolean isExtWeatherForecast() {
        return extWeatherForecast;
    }

    public boolean isGameEnabled() {
        return gameEnabled;
    }

    public boolean isSportConnectivity() {
        return sportConnectivity;
    }

    public boolean isWeatherEnabled() {
        return weatherEnabled;
    }
}
