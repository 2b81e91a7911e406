/*
 * A Serializable branch entry with name, address, id, coordinates and distance; only id has a
 * setter.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/** One service network (branch) with its position and distance. */
public class Network implements Serializable {
    private String address;
    /**
     * A String, not computed from the coordinates here; ordering by it needs parsing, since as
     * text "10" sorts before "9".
     */
    private String distance;
    private String id;
    private double latitude;
    private double longitude;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

}
