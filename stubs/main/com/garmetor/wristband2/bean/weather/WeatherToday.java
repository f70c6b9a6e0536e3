/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): today's weather (HT weather code; null
 * when the phone has no code for it).
 */
package com.garmetor.wristband2.bean.weather;

public class WeatherToday {
    private int lowTemperature;
    private int highTemperature;
    private Integer weatherCode;
    private int currentTemperature;

    public int getLowTemperature() {
        return lowTemperature;
    }

    public void setLowTemperature(int lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public int getHighTemperature() {
        return highTemperature;
    }

    public void setHighTemperature(int highTemperature) {
        this.highTemperature = highTemperature;
    }

    public Integer getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(Integer weatherCode) {
        this.weatherCode = weatherCode;
    }

    public int getCurrentTemperature() {
        return currentTemperature;
    }

    public void setCurrentTemperature(int currentTemperature) {
        this.currentTemperature = currentTemperature;
    }
}
