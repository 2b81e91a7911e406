/*
 * Maps order status code strings to named constants, each with a display label.
 */
package com.melbelia.veterantravel.bean;

/**
 * 订单状态
 */
public enum RentCarOrderStatus {
    //   0-待支付, 1-预约单, 2-租车中, 3-已完成, 4-已取消, 5-续租, 6-退款成功, 7-异地特价待接单
    WATINGPAY("0", "待支付"),
    APPOINTMENT("1", "预约单"),
    RENTING("2", "租车中"),
    FINISH("3", "已完成"),
    CANCEL("4", "已取消"),
    RELET("5", "续租"),
    RETURN("6", "退款成功"),
    REMOTE("7", "异地特价待接单");


    public final String code;
    public final String status;

    RentCarOrderStatus(String code, String status) {
        this.code = code;
        this.status = status;
    }

    /**
     * Scans constants in declaration order for an equal code; an unknown code such as "9" returns
     * APPOINTMENT, and a null code throws NullPointerException.
     */
    public static RentCarOrderStatus of(String code) {
        for (RentCarOrderStatus value : RentCarOrderStatus.values()) {
            if (code.equals(value.code)) {
                return value;
            }
        }
        return APPOINTMENT;
    }
}
