/*
 * Result holder for a sun position query: the status Code, a Refer block and four angle or time
 * values, all kept as strings set through plain setters.
 */
package com.qweather.sdk.bean.sunmoon;

import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

/**
 * Sun position at one place and time.
 */
public class SolarElevationAngleBean {
    /**
     * Unlike SunBean and MoonBean, this holder has no Basic block.
     */
    private Code code;
    private Refer refer;
    /**
     * The angles and hour values are strings, not numbers, so a caller parses them, for example
     * "45.2" through Double.parseDouble to 45.2, and must handle null or bad text.
     */
    private String solarElevationAngle;
    private String solarAzimuthAngle;
    private String solarHour;
    private String hourAngle;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }

    public String getSolarElevationAngle() {
        return solarElevationAngle;
    }

    public void setSolarElevationAngle(String solarElevationAngle) {
        this.solarElevationAngle = solarElevationAngle;
    }

    public String getSolarAzimuthAngle() {
        return solarAzimuthAngle;
    }

    public void setSolarAzimuthAngle(String solarAzimuthAngle) {
        this.solarAzimuthAngle = solarAzimuthAngle;
    }

    public String getSolarHour() {
        return solarHour;
    }

    public void setSolarHour(String solarHour) {
        this.solarHour = solarHour;
    }

    public String getHourAngle() {
        return hourAngle;
    }

    public void setHourAngle(String hourAngle) {
        this.hourAngle = hourAngle;
    }
}
