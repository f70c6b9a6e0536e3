package com.qweather.sdk.view;

import com.qweather.sdk.config.ApiConfig;

/**
 * Account of the app on the weather service: public id and key used to sign requests, and which
 * service (commercial or dev) the API calls go to.
 */
public class HeConfig {
    private static String publicId;
    private static String appKey;

    /**
     * Static and unsynchronized; a later call replaces both values for every request.
     */
    public static void init(String publicId, String key) {
        HeConfig.publicId = publicId;
        HeConfig.appKey = key;
    }

    /**
     * One way only: nothing here switches back to BIZ_URL.
     */
    public static void switchToDevService() {
        ApiConfig.BASE_URL = ApiConfig.DEV_URL;
    }

    public static String getPublicId() {
        return publicId;
    }

    public static String getAppKey() {
        return appKey;
    }
}
