package com.melbelia.veterantravel.bean;

/**
 * Result of submitting a rental extension: the new order id.
 */
public class RentReletOrder {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

}
