package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/** A place picked on the map: its name, area code and coordinates. */
public class PoiLocation implements Serializable {

    private String title;
    private String adCode;
    private double latitude;
    private double longitude;

    public PoiLocation() {
    }

    /** For the place picker, which hands the picked place back in its result. */
    public PoiLocation(String title, String adCode, double latitude, double longitude) {
        this.title = title;
        this.adCode = adCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public String getAdCode() {
        return adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
