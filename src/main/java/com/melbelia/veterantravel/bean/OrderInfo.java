package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/** The order handed to the payment screen: its id and the price to pay. */
public class OrderInfo implements Serializable {

    private String orderId;
    private String orderPrice;

    public OrderInfo(String orderId, String orderPrice) {
        this.orderId = orderId;
        this.orderPrice = orderPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }
}
