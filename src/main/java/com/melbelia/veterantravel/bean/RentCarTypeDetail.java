/*
 * Holds the full details of one car type in nineteen String fields, each with a getter and setter
 * and no other logic. Thirteen of the fields share names with those in
 * RentCarType.CartypeInfoBean, and the other six cover deposit, insurance and its description,
 * fuel charge description, other charges and service charge. The two classes share no supertype,
 * so moving values between them means copying field by field. Unlike CartypeInfoBean, this class
 * does not implement Serializable.
 */
package com.melbelia.veterantravel.bean;

/**
 * Only the implicit no-argument constructor exists, so every field starts null until a setter
 * runs.
 */
public class RentCarTypeDetail{

    private String carEmissions;
    private String carReturn;
    private String carTaking;
    private String carriageNumber;
    private String cartypeId;
    private String cartypeModel;
    private String dayPrice;
    /**
     * Fees here (deposit, insurance, oilFee, otherCharges, serviceCharge) are Strings with no
     * total computed in this class; a caller summing them must parse each one and decide how to
     * treat null or non-numeric text.
     */
    private String deposit;
    private String fuelChargeDescription;
    private String hourPrice;
    /**
     * The id here and cartypeId are separate Strings; nothing in this class requires them to match
     * or to differ.
     */
    private String id;
    private String insurance;
    /**
     * Free text kept next to the insurance value, with nothing tying the two together; setting one
     * leaves the other unchanged.
     */
    private String insuranceDescription;
    private String isRemote;
    private String monthPrice;
    private String oilFee;
    private String otherCharges;
    private String seats;
    private String serviceCharge;

    public String getCarEmissions() {
        return carEmissions;
    }

    public void setCarEmissions(String carEmissions) {
        this.carEmissions = carEmissions;
    }

    public String getCarReturn() {
        return carReturn;
    }

    public void setCarReturn(String carReturn) {
        this.carReturn = carReturn;
    }

    public String getCarTaking() {
        return carTaking;
    }

    public void setCarTaking(String carTaking) {
        this.carTaking = carTaking;
    }

    public String getCarriageNumber() {
        return carriageNumber;
    }

    public void setCarriageNumber(String carriageNumber) {
        this.carriageNumber = carriageNumber;
    }

    public String getCartypeId() {
        return cartypeId;
    }

    public void setCartypeId(String cartypeId) {
        this.cartypeId = cartypeId;
    }

    public String getCartypeModel() {
        return cartypeModel;
    }

    public void setCartypeModel(String cartypeModel) {
        this.cartypeModel = cartypeModel;
    }

    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getFuelChargeDescription() {
        return fuelChargeDescription;
    }

    public void setFuelChargeDescription(String fuelChargeDescription) {
        this.fuelChargeDescription = fuelChargeDescription;
    }

    public String getHourPrice() {
        return hourPrice;
    }

    public void setHourPrice(String hourPrice) {
        this.hourPrice = hourPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getInsuranceDescription() {
        return insuranceDescription;
    }

    public void setInsuranceDescription(String insuranceDescription) {
        this.insuranceDescription = insuranceDescription;
    }

    public String getIsRemote() {
        return isRemote;
    }

    public void setIsRemote(String isRemote) {
        this.isRemote = isRemote;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public String getOilFee() {
        return oilFee;
    }

    public void setOilFee(String oilFee) {
        this.oilFee = oilFee;
    }

    public String getOtherCharges() {
        return otherCharges;
    }

    public void setOtherCharges(String otherCharges) {
        this.otherCharges = otherCharges;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
