/*
 * Holds one listed trip as four text fields with getters only, so this class never changes a value
 * once the object is filled.
 */
package com.melbelia.veterantravel.bean;

/** One carpool trip in the journey list. */
public class CarpoolJourney {

    private String creatTime;
    private String orderAmount;
    private String startAddress;
    private String endAddress;

    public String getCreatTime() {
        return creatTime;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

}
