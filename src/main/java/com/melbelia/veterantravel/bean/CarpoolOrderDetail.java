/*
 * Holds the detail of one carpool order as text fields with a nested driver record. Only
 * userMobile and the driver's avatar and nickname have setters; the other values stay as the
 * object was filled. Unlike CarpoolOrder it is not Serializable, and neither is its DriverUser.
 */
package com.melbelia.veterantravel.bean;

/** Detail of one carpool order, with the driver. */
public class CarpoolOrderDetail {

    private String sn;
    private String orderStatus;
    private String userMobile;
    /**
     * driverName sits at the top level while nickname sits inside driverUser; the two are separate
     * fields and nothing here links them.
     */
    private String driverName;
    private String rideNum;
    private String currentAddress;
    private String destination;
    private String remark;
    private String orderAmount;
    private DriverUser driverUser;

    public String getSn() {
        return sn;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getDriverName() {
        return driverName;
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

    public String getRemark() {
        return remark;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public DriverUser getDriverUser() {
        return driverUser;
    }

    /**
     * A different type from CarpoolDetail.DriverUser despite the same simple name, so code using
     * both must qualify at least one of them.
     */
    public static class DriverUser {

        private String avatar;
        private String nickname;
        private String plateNumber;
        private String huanXinId;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getHuanXinId() {
            return huanXinId;
        }

    }
}
