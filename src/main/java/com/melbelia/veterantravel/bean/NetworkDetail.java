/*
 * Getter-only branch detail with no constructor or setters, so its values stay at their defaults
 * unless set through reflection.
 */
package com.melbelia.veterantravel.bean;

/** Details of one service network. */
public class NetworkDetail {
    private String address;
    private String businessTime;
    /**
     * Two fixed image fields rather than a list, so at most two images fit.
     */
    private String image1;
    private String image2;
    /**
     * Primitive doubles read 0.0 when unset.
     */
    private double latitude;
    private double longitude;
    private String mobile;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

}
