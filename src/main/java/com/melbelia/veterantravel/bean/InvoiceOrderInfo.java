package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/**
 * The order an invoice is asked for: the amount to invoice, the order type ("1" car rental, "2"
 * carpool) and the order id.
 */
public class InvoiceOrderInfo implements Serializable {

    private String invoiceMoney;
    private String orderType;
    private String orderId;

    public InvoiceOrderInfo(String invoiceMoney, String orderType, String orderId) {
        this.invoiceMoney = invoiceMoney;
        this.orderType = orderType;
        this.orderId = orderId;
    }

    public String getInvoiceMoney() {
        return invoiceMoney;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderId() {
        return orderId;
    }
}
