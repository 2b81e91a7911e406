/*
 * Describes one car type classification entry and its details: the outer bean holds a name, an id,
 * a parentId and a selection flag, while a nested CartypeInfoBean holds the type's details as
 * Strings. Both classes implement Serializable, and because the outer object holds a
 * CartypeInfoBean, serializing a RentCarType writes the nested details too. Nothing here
 * validates, parses or links ids; parentId is a plain String, not a reference to another instance.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;

public class RentCarType implements Serializable{

    private CartypeInfoBean cartypeInfo;
    private String classifyName;
    private String id;
    private String parentId;
    /**
     * Starts false for every new instance and changes only through setChoose; as a non-transient
     * field, its value is serialized with the rest.
     */
    private boolean isChoose;

    public CartypeInfoBean getCartypeInfo() {
        return cartypeInfo;
    }

    public void setCartypeInfo(CartypeInfoBean cartypeInfo) {
        this.cartypeInfo = cartypeInfo;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Named isChoose and setChoose, so a JavaBeans property reader sees a property called choose,
     * not isChoose.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Must implement Serializable itself, or serializing a RentCarType with a non-null cartypeInfo
     * would throw NotSerializableException; a null cartypeInfo is simply written as null.
     */
    public static class CartypeInfoBean implements Serializable{
        private String carEmissions;
        private String carReturn;
        private String carTaking;
        private String carriageNumber;
        private String cartypeId;
        private String cartypeModel;
        /**
         * The hour, day and month prices are independent Strings; none is derived from another
         * here, so changing one leaves the others as they were.
         */
        private String dayPrice;
        private String hourPrice;
        private String id;
        /**
         * A String rather than a boolean, so null, empty and any other text are all stored; what
         * counts as true is up to the caller.
         */
        private String isRemote;
        private String monthPrice;
        private String oilFee;
        private String seats;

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

        public String getSeats() {
            return seats;
        }

        public void setSeats(String seats) {
            this.seats = seats;
        }
    }
}
