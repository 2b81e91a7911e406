package com.melbelia.veterantravel.bean;

/**
 * A point to mark on the home map: a car or a service point, with its id and audit status (empty
 * for service points).
 */
public class MarkerPoint {

    private double latitude;
    private double longitude;
    private String id;
    private String auditStatus;

    public MarkerPoint(double latitude, double longitude, String id, String auditStatus) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.id = id;
        this.auditStatus = auditStatus;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAuditStatus() {
        return auditStatus;
    }
}
