package com.amap.api.maps.model;

/**
 * Stand-in for AMap's camera position (the AMap map SDK needs Android-only native libraries):
 * the point the map is centred on and its zoom level.
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
