package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/**
 * The rental terms picked before choosing a car: the rent type (时租, 日租 or 月租), pick-up and
 * return times in epoch milliseconds (null when not picked yet) and the pick-up and return ways.
 */
public class RentTerm implements Serializable {

    private String type;
    private Long startTime;
    private Long endTime;
    private int carTaking;
    private int carReturn;

    public RentTerm() {
    }

    public RentTerm(String type, Long startTime, Long endTime, int carTaking, int carReturn) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.carTaking = carTaking;
        this.carReturn = carReturn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }
}
