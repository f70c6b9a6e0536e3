/*
 * Maps each home-screen component kind to a fixed integer code and back: value() gives the code,
 * and the static valueOf(int) turns a code into a constant.
 */
package com.brilanex.project.main.entity;

public enum ComponentDataType {

    DAILY(0),
    SLEEP(1),
    HEART_RATE(2),
    TEMPERATURE(3),
    SAO2(4),
    MMHG(5),
    ALARM(6),
    DIET_PLAN(7),
    GPS_SPORTS(8),
    FEMALE_CARE(9),
    WEATHER(10),
    DAILY_CAL(11);


    /**
     * Holds the code given in each constant's declaration; the constructor always overwrites the 0
     * default.
     */
    private int value = 0;

    private ComponentDataType(int value) {    //    枚举类的构造函数 默认都是private
        this.value = value;
    }

    /**
     * Overloads the built-in valueOf(String). Any code outside 0–11, such as 12 or -1, falls back
     * to DAILY instead of failing, so a caller cannot tell an unknown code from 0.
     */
    public static ComponentDataType valueOf(int value) {    //    手写的从int到enum的转换函数
        switch (value) {
            case 0:
                return DAILY;
            case 1:
                return SLEEP;
            case 2:
                return HEART_RATE;
            case 3:
                return TEMPERATURE;
            case 4:
                return SAO2;
            case 5:
                return MMHG;
            case 6:
                return ALARM;
            case 7:
                return DIET_PLAN;
            case 8:
                return GPS_SPORTS;
            case 9:
                return FEMALE_CARE;
            case 10:
                return WEATHER;
            case 11:
                return DAILY_CAL;
            default:
                return DAILY;
        }
    }

    public int value() {
        return this.value;
    }
}
