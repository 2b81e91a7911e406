/*
 * Carries the summary of one car-rental order as a mutable bean: every field is a String with a
 * plain getter and setter, and no method computes, checks or converts anything. It implements
 * Serializable, and since all its fields are Strings, an instance can go through Java object
 * serialization as a whole.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * renaming a field changes it, and forms serialized before the change then fail to deserialize
 * with InvalidClassException.
 */
public class RentCarOrder implements Serializable {

    private String carModels;
    private String completeTime;
    private String createTime;
    private String endTime;
    private String gearType;
    private String id;
    private String image;
    /**
     * Both amounts here and rentAmount are Strings that nothing ties together; any total or
     * difference has to be parsed and computed by the caller.
     */
    private String orderAmount;
    /**
     * Holds a raw code String; RentCarOrderStatus.of can turn it into a constant, where any code
     * other than "0" to "7" maps to APPOINTMENT and null throws.
     */
    private String orderStatus;
    private String plateNumber;
    private String rentAmount;
    private String seating;
    private String sn;
    /**
     * Spelled starTime in the field, getter and setter alike, so the bean property is named
     * starTime, not startTime.
     */
    private String starTime;
    private String transferStatus;
    /**
     * This snake_case name carries into getPick_up_place and setPick_up_place, so the property
     * name keeps its underscores, as does return_location.
     */
    private String pick_up_place;
    private String return_location;
    private String invoiceStatus;

    public String getCarModels() {
        return carModels;
    }

    public void setCarModels(String carModels) {
        this.carModels = carModels;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGearType() {
        return gearType;
    }

    public void setGearType(String gearType) {
        this.gearType = gearType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getRentAmount() {
        return rentAmount;
    }

    public void setRentAmount(String rentAmount) {
        this.rentAmount = rentAmount;
    }

    public String getSeating() {
        return seating;
    }

    public void setSeating(String seating) {
        this.seating = seating;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStarTime() {
        return starTime;
    }

    public void setStarTime(String starTime) {
        this.starTime = starTime;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getPick_up_place() {
        return pick_up_place;
    }

    public void setPick_up_place(String pick_up_place) {
        this.pick_up_place = pick_up_place;
    }

    public String getReturn_location() {
        return return_location;
    }

    public void setReturn_location(String return_location) {
        this.return_location = return_location;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }
}
