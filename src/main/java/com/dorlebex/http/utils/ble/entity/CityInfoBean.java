/*
 * Reply envelope for a city lookup. code, msg and errorMsg come from BaseBean, and data holds the
 * single City found.
 */
package com.dorlebex.http.utils.ble.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of public/getHeCity: the weather city found for a location.
 */
public class CityInfoBean extends BaseBean implements Serializable {
    /**
     * WeatherManager treats a null data, or a City whose cid is null, as "no city".
     */
    City data;

    public City getData() {
        return data;
    }

    public void setData(City data) {
        this.data = data;
    }

    /**
     * Weather city id, name, region, country and coordinates.
     */
    public static class City implements Serializable {
        /**
         * WeatherManager sends this id as the "cid" part of the weather request, and copies it
         * into any day that lacks a cityId.
         */
        String cid;
        /**
         * The city name. WeatherManager copies it into weather days that come without a city.
         */
        String location;
        String adminArea;
        String cnty;
        /**
         * lat and lon stay strings as the reply gives them, for example "22.54"; a caller needing
         * numbers must parse them.
         */
        String lat;
        String lon;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getAdminArea() {
            return adminArea;
        }

        public void setAdminArea(String adminArea) {
            this.adminArea = adminArea;
        }

        public String getCnty() {
            return cnty;
        }

        public void setCnty(String cnty) {
            this.cnty = cnty;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
