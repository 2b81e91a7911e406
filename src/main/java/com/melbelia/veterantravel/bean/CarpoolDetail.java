/*
 * Models a carpool order detail as flat text fields plus one nested driver record, read through
 * getters. Only id and the driver's avatar have setters, so every other value keeps whatever it
 * held when the object was filled.
 */
package com.melbelia.veterantravel.bean;

/** Detail of a carpool order taken by a driver, with the driver. */
public class CarpoolDetail {

    private String id;
    private String createTime;
    private String rideNum;
    private String currentAddress;
    private String destination;
    private String orderAmount;
    /**
     * Null until filled, since no constructor or setter in this class assigns it.
     */
    private DriverUser driverUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRideNum() {
        return rideNum;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public String getDestination() {
        return destination;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public DriverUser getDriverUser() {
        return driverUser;
    }

    /**
     * Static nested, so it needs no CarpoolDetail instance; it is a separate type from
     * CarpoolOrderDetail.DriverUser, which has nickname instead of name and no car or mobile
     * fields.
     */
    public static class DriverUser {

        private String avatar;
        private String name;
        private String plateNumber;
        private String carBrand;
        private String carColour;
        private String huanXinId;
        private String mobile;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public String getCarColour() {
            return carColour;
        }

        public String getHuanXinId() {
            return huanXinId;
        }

        public String getMobile() {
            return mobile;
        }

    }
}
