/*
 * Carries the price breakdown and the RentCar it applies to; there are getters only and no
 * arithmetic, so orderAmount is never checked against the parts here.
 */
package com.melbelia.veterantravel.bean;

/**
 * Calculated price of a rental: rent, fees, discount, total, duration and points.
 */
public class RentAmount {

    /**
     * Money values are Strings, so summing rentAmount, insuranceFee and serviceCharge needs
     * parsing first; "100" + "20" would join to "10020".
     */
    private String rentAmount;
    private String insuranceFee;
    private String serviceCharge;
    private String discountAmount;
    private String orderAmount;
    private String driverAmount;
    /**
     * Duration appears in several units at once, and the class does not convert between hours,
     * sumHours, days and month.
     */
    private String hours;
    private String sumHours;
    private String days;
    private String month;
    /**
     * Points are primitive doubles, reading 0.0 when unset.
     */
    private double myIntegral;
    private double useIntegral;
    private RentCar vehicleMounted;

    public String getRentAmount() {
        return rentAmount;
    }

    public String getInsuranceFee() {
        return insuranceFee;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getDriverAmount() {
        return driverAmount;
    }

    public String getHours() {
        return hours;
    }

    public String getSumHours() {
        return sumHours;
    }

    public String getDays() {
        return days;
    }

    public String getMonth() {
        return month;
    }

    public double getMyIntegral() {
        return myIntegral;
    }

    public double getUseIntegral() {
        return useIntegral;
    }

    public RentCar getVehicleMounted() {
        return vehicleMounted;
    }

}
