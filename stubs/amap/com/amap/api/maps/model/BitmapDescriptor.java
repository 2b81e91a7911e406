package com.amap.api.maps.model;

/**
 * Stand-in for AMap's marker icon (the AMap map SDK needs Android-only native libraries): it only
 * remembers which drawable resource was asked for, since nothing is drawn here.
 */
public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
