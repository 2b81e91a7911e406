package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for an AMap camera move (the AMap map SDK needs Android-only native libraries): a new
 * centre and/or zoom level; a null part leaves that part of the camera as it is.
 */
public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
