/*
 * An immutable latitude and longitude pair; both fields are final, set once in the constructor,
 * with no range check.
 */
package com.dorlebex.code.sport.util;

/**
 * A point in GCJ-02 coordinates (degrees).
 */
public class GCJPointer {
    private final double latitude;
    private final double longitude;

    public GCJPointer(double latitude, double longitude) {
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
