/*
 * Describes one driver's offered trip as plain data: text addresses and start time, a seat count,
 * two coordinate pairs and the nested DriverUser. Nothing is computed here; the getters return the
 * stored values. Only DriverUser.avatar can be changed through a setter.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/**
 * A driver's trip offered for a carpool order: route, time, seats and driver.
 */
public class WaitReceiveOrder implements Serializable {

    private String startTime;
    /**
     * num and DriverUser.number are separate ints, and both read 0 when unfilled.
     */
    private int num;
    private String startAddress;
    private String endAddress;
    /**
     * All four coordinates are primitive doubles, so a missing one reads 0.0 rather than null.
     */
    private double currentAddressLat;
    private double currentAddressLong;
    private double destinationLat;
    private double destinationLong;
    /**
     * Null when the trip arrived without a driver object, so any call through getDriverUser()
     * needs a null check first.
     */
    private DriverUser driverUser;

    public String getStartTime() {
        return startTime;
    }

    public int getNum() {
        return num;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public double getCurrentAddressLat() {
        return currentAddressLat;
    }

    public double getCurrentAddressLong() {
        return currentAddressLong;
    }

    public double getDestinationLat() {
        return destinationLat;
    }

    public double getDestinationLong() {
        return destinationLong;
    }

    public DriverUser getDriverUser() {
        return driverUser;
    }

    /**
     * The driver: avatar, name, phone and seat number.
     */
    public static class DriverUser implements Serializable {

        private String avatar;
        private String name;
        private String mobile;
        private int number;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getNumber() {
            return number;
        }

    }
}
