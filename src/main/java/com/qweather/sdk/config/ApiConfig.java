package com.qweather.sdk.config;

/**
 * Hosts of the weather API. Each is a setting (system property) with the service's own host as
 * default: http.qweather.api (commercial), http.qweather.dev (free/dev).
 */
public class ApiConfig {
    /**
     * Both are read once, when this class loads; a property set after that is not seen.
     */
    public static final String BIZ_URL = System.getProperty("http.qweather.api", "https://api.qweather.com/v7/");
    public static final String DEV_URL = System.getProperty("http.qweather.dev", "https://devapi.qweather.com/v7/");

    /**
     * API base in use; HeConfig.switchToDevService() moves it to DEV_URL.
     */
    public static String BASE_URL = BIZ_URL;
}
