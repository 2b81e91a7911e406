package com.amap.api.maps.model;

/**
 * Stand-in for AMap's "my location" dot style (the AMap map SDK needs Android-only native
 * libraries): keeps the type, interval and stroke width the caller sets; each setter returns this.
 */
public class MyLocationStyle {
    /** Keeps locating; the dot follows the device and turns with it. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;

    private int myLocationType = LOCATION_TYPE_LOCATION_ROTATE;
    private long interval;
    private float strokeWidth;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    /** Milliseconds between fixes. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    /** Outline width of the accuracy circle, in pixels. */
    public MyLocationStyle strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }
}
