/*
 * Serializable holder for one transfer order's record: order id, order number, car id, transfer
 * id, amount and the remaker text. Every value is a String that starts as null and is read and
 * written through plain getters and setters.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;

public class TransferExcess implements Serializable {
    private String orderId;
    private String carId;
    private String orderSn;
    private String remaker;
    private String transferId;
    /**
     * Kept as text, so callers must parse the amount before any arithmetic; this class checks no
     * format.
     */
    private String orderAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getRemaker() {
        return remaker;
    }

    public void setRemaker(String remaker) {
        this.remaker = remaker;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
}
