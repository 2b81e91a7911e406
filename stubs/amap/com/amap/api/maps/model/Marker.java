package com.amap.api.maps.model;

/**
 * Stand-in for a marker placed on an AMap map (the AMap map SDK needs Android-only native
 * libraries): made by AMap.addMarker, it keeps the options it was added with.
 */
public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
