package com.amap.api.navi.model;

/**
 * Stand-in for the route AMap navigation calculated (the AMap navigation SDK is not served on Maven
 * Central and needs Android-only native libraries and AMap's servers): its whole length.
 */
public class AMapNaviPath {
    private final int allLength;

    public AMapNaviPath(int allLength) {
        this.allLength = allLength;
    }

    /** Metres. */
    public int getAllLength() {
        return allLength;
    }
}
