package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for an AMap location fix (the AMap location SDK is not served on Maven Central and needs
 * Android-only native libraries and AMap's servers): a plain Location plus the place names and the
 * error code (0 for a good fix) that AMapLocationClient fills in.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String address = "";
    private String adCode = "";
    private String poiName = "";

    AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    /** Administrative area code of the district. */
    public String getAdCode() {
        return adCode;
    }

    /** Name of the place at the fix. */
    public String getPoiName() {
        return poiName;
    }

    void setPlace(String province, String city, String address, String adCode, String poiName) {
        this.province = province;
        this.city = city;
        this.address = address;
        this.adCode = adCode;
        this.poiName = poiName;
    }
}
