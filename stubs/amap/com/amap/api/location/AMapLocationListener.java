package com.amap.api.location;

/**
 * Stand-in for AMap's location callback (the AMap location SDK needs Android-only native libraries
 * and AMap's servers): receives each fix AMapLocationClient produces.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
