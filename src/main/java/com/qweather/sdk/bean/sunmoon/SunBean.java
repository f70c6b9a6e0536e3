/*
 * Result holder for a sunrise query: the status Code, the Basic and Refer blocks, and the sunrise
 * and sunset times as text, each set through a plain setter.
 */
package com.qweather.sdk.bean.sunmoon;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

/**
 * Sunrise and sunset of one place and date.
 */
public class SunBean {
    private Code code;
    private Basic basic;
    private Refer refer;
    /**
     * sunrise and sunset are strings that nothing here parses or orders, so sunset is not checked
     * to follow sunrise.
     */
    private String sunrise;
    private String sunset;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public Basic getBasic() {
        return basic;
    }

    public void setBasic(Basic basic) {
        this.basic = basic;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }
}
