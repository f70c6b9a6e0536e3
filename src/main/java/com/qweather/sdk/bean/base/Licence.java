package com.qweather.sdk.bean.base;

/**
 * Answer of the licence request: status ("ok" when granted), the server time (yyyyMMddHHmmss) and
 * the licence.
 */
public class Licence {
    private String status;
    /**
     * Kept as the server sends it; the yyyyMMddHHmmss text is not parsed here.
     */
    private String time;
    private String licence;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getLicence() {
        return licence;
    }
}
