package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/**
 * The order an evaluation is written for: car id (empty for carpools), order id, order number and
 * order type ("1" car rental, "2" carpool).
 */
public class OrderEvaluateInfo implements Serializable {

    private String carId;
    private String orderId;
    private String orderNumber;
    private String orderType;

    public OrderEvaluateInfo(String carId, String orderId, String orderNumber, String orderType) {
        this.carId = carId;
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.orderType = orderType;
    }

    public String getCarId() {
        return carId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderType() {
        return orderType;
    }
}
