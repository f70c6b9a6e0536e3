package com.dorlebex.code.weather;

import java.io.Serializable;

/**
 * Weather of one day, as the server's public/getHeWeather/v3 answer lists it (field names are the
 * JSON names). Kept Java-serialised in SP "WEATHER_DATA" and sent to the watch as WeatherBean.
 */
public class WeatherEntity implements Serializable {
    /**
     * Fixed so lists already saved in WEATHER_DATA still deserialise after the class is rebuilt.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 城市名
     */
    private String city;
    /**
     * 城市ID
     */
    private String cityId;
    /**
     * 日期 yyyy-MM-dd
     */
    private String date;
    /**
     * 星期
     */
    private String week;
    /**
     * 当前温度 ℃
     */
    private int nowTemp;
    /**
     * Day's highest and lowest temperature, same unit as nowTemp.
     */
    private int maxTemp;
    private int minTemp;
    /**
     * 天气代码（和风天气 100-999）
     */
    private int weatherCode;
    /**
     * 气压 hPa
     */
    private int press;

    public String getCity() {
        return city;
    }

    /**
     * Set by WeatherManager when the server item leaves city out.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    /**
     * Set by WeatherManager from the getHeCity cid when the item leaves it out.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    /**
     * In the answer shown in WeatherManager, days after the first carry 0 here.
     */
    public int getNowTemp() {
        return nowTemp;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public int getWeatherCode() {
        return weatherCode;
    }

    public int getPress() {
        return press;
    }
}
