package com.dorlebex.code.sport.gpssport.entity;

import java.io.Serializable;

/**
 * A track point in degrees; sent to the UI as JSON, so the field names are part of that format.
 */
public class LatLng implements Serializable {
    private double latitude;
    private double longitude;

    /**
     * There are no setters and no no-arg constructor, so a point is fixed once built.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
