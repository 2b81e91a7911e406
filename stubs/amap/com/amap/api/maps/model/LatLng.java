package com.amap.api.maps.model;

/**
 * Stand-in for AMap's geographic point (the AMap map SDK is not served on Maven Central and needs
 * Android-only native libraries and AMap's servers): a latitude/longitude pair in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
