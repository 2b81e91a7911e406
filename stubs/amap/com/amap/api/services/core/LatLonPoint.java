package com.amap.api.services.core;

/**
 * Stand-in for AMap's search-service point (the AMap search SDK is not served on Maven Central and
 * needs AMap's servers): a latitude/longitude pair in degrees.
 */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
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
