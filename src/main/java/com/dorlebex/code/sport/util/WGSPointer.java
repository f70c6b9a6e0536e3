/*
 * An immutable WGS-84 point that can produce its GCJ-02 counterpart through TransformUtil.
 */
package com.dorlebex.code.sport.util;

/**
 * A point in WGS-84 coordinates (degrees), as the GPS reports it.
 */
public class WGSPointer {
    private final double latitude;
    private final double longitude;

    public WGSPointer(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * 转为火星坐标；国外的点不偏移
     */
    public GCJPointer toGCJPointer2() {
        if (TransformUtil.outOfChina(latitude, longitude)) {
            return new GCJPointer(latitude, longitude);
        }
        // d holds {dLat, dLng} in degrees, and each is added to its own coordinate; points outside
        // the rectangle come back with their input values unchanged.
        double[] d = TransformUtil.delta(latitude, longitude);
        return new GCJPointer(latitude + d[0], longitude + d[1]);
    }
}
