/*
 * Holds one carpool order as thirteen text fields for list rows: ids, order and invoice status,
 * avatar, nickname, plate number, rideNum, times, route and amount. All fields are Strings, so
 * implementing Serializable lets a whole order be serialized with no extra code.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/** One carpool order in the order and invoice lists. */
public class CarpoolOrder implements Serializable {

    private String sn;
    private String orderId;
    private String orderStatus;
    private String invoiceStatus;
    private String avatar;
    private String nickname;
    private String plateNumber;
    private String rideNum;
    private String createTime;
    private String departureTime;
    private String currentAddress;
    private String destination;
    private String orderAmount;

    public String getSn() {
        return sn;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * One of only two setters, with setNickname below; every other field is read-only here and
     * keeps the value the object was filled with.
     */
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

    public String getRideNum() {
        return rideNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartureTime() {
        return departureTime;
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

}
