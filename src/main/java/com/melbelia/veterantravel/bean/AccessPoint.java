package com.melbelia.veterantravel.bean;

/** A stop on a chartered trip: the picked city and the typed street address. */
public class AccessPoint {

    private String pointCity;
    private String pointAddress;

    public AccessPoint(String pointCity, String pointAddress) {
        this.pointCity = pointCity;
        this.pointAddress = pointAddress;
    }

    public String getPointCity() {
        return pointCity;
    }

    public void setPointCity(String pointCity) {
        this.pointCity = pointCity;
    }

    public String getPointAddress() {
        return pointAddress;
    }

    public void setPointAddress(String pointAddress) {
        this.pointAddress = pointAddress;
    }
}
