/*
 * Holds the coordinates and altitude of one fix. Latitude and longitude are doubles, while
 * altitude is a float. The empty constructor leaves all three at zero, which is also a real map
 * position.
 */
package com.dorlebex.code.service.entity;

/**
 * One GPS point.
 */
public class GpsItemBean {
    private double latitude;
    private double longitude;
    private float altitude;

    public GpsItemBean() {
    }

    public GpsItemBean(double latitude, double longitude, float altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

}
