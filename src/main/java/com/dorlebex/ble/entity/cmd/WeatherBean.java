/*
 * Serializable holder of one day's weather, with getters and setters that store values as given
 * and check nothing; it has no behaviour of its own.
 */
package com.dorlebex.ble.entity.cmd;

import java.io.Serializable;

/**
 * One day of weather for the watch. date is "yyyy-MM-dd"; weatherCode is the QWeather code that
 * WeatherUtil maps to each watch's own codes.
 */
public class WeatherBean implements Serializable {
    String city;
    String cityId;
    /**
     * The string is stored as given; nothing here checks that it follows the "yyyy-MM-dd" form.
     */
    String date;
    /**
     * The temperatures are int fields, so any fraction must be rounded or cut off before
     * setMaxTemp, setMinTemp or setNowTemp is called.
     */
    int maxTemp;
    int minTemp;
    int nowTemp;
    int press;
    int weatherCode;
    String week;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
    }

    public int getNowTemp() {
        return nowTemp;
    }

    public void setNowTemp(int nowTemp) {
        this.nowTemp = nowTemp;
    }

    public int getPress() {
        return press;
    }

    public void setPress(int press) {
        this.press = press;
    }

    public int getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(int weatherCode) {
        this.weatherCode = weatherCode;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
