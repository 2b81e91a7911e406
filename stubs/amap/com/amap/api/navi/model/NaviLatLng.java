package com.amap.api.navi.model;

/**
 * Stand-in for AMap navigation's point (the AMap navigation SDK is not served on Maven Central and
 * needs Android-only native libraries): a latitude/longitude pair in degrees.
 */
public class NaviLatLng {
    private final double latitude;
    private final double longitude;

    public NaviLatLng(double latitude, double longitude) {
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
