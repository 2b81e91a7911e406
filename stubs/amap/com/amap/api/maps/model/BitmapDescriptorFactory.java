package com.amap.api.maps.model;

/**
 * Stand-in for AMap's icon factory (the AMap map SDK needs Android-only native libraries): hands
 * out icons that name a drawable resource without decoding it.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
