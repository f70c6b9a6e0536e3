/*
 * Stand-in for the HT watch SDK (com.garmetor.wristband2): one forecast day.
 */
package com.garmetor.wristband2.bean.weather;

public class WeatherForecast {
    private int lowTemperature;
    private int highTemperature;
    private Integer weatherCode;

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
}
