package com.melbelia.veterantravel.bean;

/**
 * Result of submitting a rental order: order id, amount, or an auth page address.
 */
public class SubmitOrderInfo {

    private String orderId;
    private String orderAmount;
    private String authUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getAuthUrl() {
        return authUrl;
    }

}
