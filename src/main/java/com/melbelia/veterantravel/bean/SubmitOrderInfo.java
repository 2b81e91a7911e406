package com.melbelia.veterantravel.bean;

/**
 * Result of submitting a rental order: order id, amount, or (refused for want of an authorization)
 * the auth page to open.
 */
public class SubmitOrderInfo extends AuthPage {

    private String orderId;
    private String orderAmount;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

}
