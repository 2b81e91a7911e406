package com.amap.api.location;

/**
 * Stand-in for AMap's location request settings (the AMap location SDK needs Android-only native
 * libraries and AMap's servers): keeps what the caller sets; each setter returns this.
 */
public class AMapLocationClientOption {
    private boolean onceLocation;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    /** True asks for a single fix per start. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    /** How the device is located. */
    public enum AMapLocationMode {
        /** Satellite and network together, the most accurate. */
        Hight_Accuracy
    }
}
