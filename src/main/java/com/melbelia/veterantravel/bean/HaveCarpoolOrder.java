/*
 * A Serializable carpool order whose number, route ends, start time and status are all Strings;
 * only id has a setter.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/** The user's current carpool order, if one exists. */
public class HaveCarpoolOrder implements Serializable {
    private String endAddress;
    private String id;
    /**
     * orderSn is separate from id, and setId leaves it unchanged.
     */
    private String orderSn;
    private String startAddress;
    private String startTime;
    /**
     * Status is a String code, so checks must use equals rather than a numeric comparison.
     */
    private String status;

    public String getEndAddress() {
        return endAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

}
