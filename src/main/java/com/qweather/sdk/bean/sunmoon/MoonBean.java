/*
 * Result holder for a moon query: the status Code, a Basic and a Refer block, the rise and set
 * times as text, and a list of phase entries of the nested MoonPhaseBean. Each value is a plain
 * string or reference set through a setter with no checks.
 */
package com.qweather.sdk.bean.sunmoon;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

/**
 * Moonrise, moonset and the moon phases of one place and date.
 */
public class MoonBean {
    /**
     * code is null until set; when it is built with Code.toEnum, an unlisted or null status
     * becomes UNKNOWN_ERROR rather than null.
     */
    private Code code;
    private Basic basic;
    private Refer refer;
    /**
     * moonrise and moonset are kept as text; nothing here parses them.
     */
    private String moonrise;
    private String moonset;
    /**
     * The phase list is null until set and is returned by reference, so edits through the getter
     * show here.
     */
    private List<MoonPhaseBean> moonPhaseBeanList;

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

    public String getMoonrise() {
        return moonrise;
    }

    public void setMoonrise(String moonrise) {
        this.moonrise = moonrise;
    }

    public String getMoonset() {
        return moonset;
    }

    public void setMoonset(String moonset) {
        this.moonset = moonset;
    }

    public List<MoonPhaseBean> getMoonPhaseBeanList() {
        return moonPhaseBeanList;
    }

    public void setMoonPhaseBeanList(List<MoonPhaseBean> moonPhaseBeanList) {
        this.moonPhaseBeanList = moonPhaseBeanList;
    }

    /**
     * One moon phase: its time, phase value, name and illumination.
     */
    public static class MoonPhaseBean {
        /**
         * Every phase field, value and illumination included, is a string, so a caller needing
         * numbers must parse them and handle null or bad text.
         */
        private String fxTime;
        private String value;
        private String name;
        private String illumination;

        public String getFxTime() {
            return fxTime;
        }

        public void setFxTime(String fxTime) {
            this.fxTime = fxTime;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIllumination() {
            return illumination;
        }

        public void setIllumination(String illumination) {
            this.illumination = illumination;
        }
    }
}
