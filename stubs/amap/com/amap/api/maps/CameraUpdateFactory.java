package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's camera move factory (the AMap map SDK needs Android-only native libraries):
 * the moves it makes carry nothing (see CameraUpdate).
 */
public class CameraUpdateFactory {

    /** Changes only the zoom level. */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate();
    }

    /** Centres on the point at the given zoom level. */
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate();
    }
}
