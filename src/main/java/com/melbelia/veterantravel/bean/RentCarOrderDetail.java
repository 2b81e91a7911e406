/*
 * Carries one rental order as plain data with no logic of its own: the top-level fields describe
 * the order, AppUser holds one mobile number and VehicleMounted describes the car. Only id,
 * AppUser.mobile and VehicleMounted.mobile have setters. Every other value can only be written
 * straight into its field, by reflection as a field-matching JSON mapper does, and stays null (or
 * 0 for wangdainId) until then. Every field is a String, an int or one of the two Serializable
 * nested types, so the whole graph can go through Java serialization together.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/**
 * Full detail of one rental order: times, places, amounts, status, car and chat ids.
 */
public class RentCarOrderDetail implements Serializable {

    private String id;
    private String sn;
    private String carId;
    private String carModels;
    private String rentType;
    private String orderStatus;
    private String transferStatus;
    private String depositState;
    /**
     * starTime and endTime are kept as text in whatever form they arrive. Nothing here parses or
     * compares them, so any check of format or order is up to the reader.
     */
    private String starTime;
    private String endTime;
    /**
     * The snake_case names of these four fields stand as they are. If the object is mapped by
     * field name, renaming one changes the key it is read from, and that field then silently stays
     * null.
     */
    private String pick_up_place;
    private String return_location;
    private String car_taking;
    private String car_return_mode;
    /**
     * Every amount is a String, so callers must parse it before doing any sums. A missing amount
     * is null, not zero, and must be handled before arithmetic.
     */
    private String rentAmount;
    private String reletAmount;
    private String discountAmount;
    private String useIntegral;
    private String insuranceFee;
    private String orderAmount;
    private String carOwner;
    private String carOwnerHuanXinId;
    private String tenantHuanXinId;
    private String crosstownUserId;
    private String handoverUserId;
    /**
     * Both nested objects are null until filled. A call such as getAppUser().getMobile() or
     * getVehicleMounted().getPlateNumber() throws NullPointerException when the order arrived
     * without them.
     */
    private AppUser appUser;
    private VehicleMounted vehicleMounted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarModels() {
        return carModels;
    }

    public String getRentType() {
        return rentType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public String getDepositState() {
        return depositState;
    }

    public String getStarTime() {
        return starTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPick_up_place() {
        return pick_up_place;
    }

    public String getReturn_location() {
        return return_location;
    }

    public String getCar_taking() {
        return car_taking;
    }

    public String getCar_return_mode() {
        return car_return_mode;
    }

    public String getRentAmount() {
        return rentAmount;
    }

    public String getReletAmount() {
        return reletAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getUseIntegral() {
        return useIntegral;
    }

    public String getInsuranceFee() {
        return insuranceFee;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getCarOwner() {
        return carOwner;
    }

    public String getCarOwnerHuanXinId() {
        return carOwnerHuanXinId;
    }

    public String getTenantHuanXinId() {
        return tenantHuanXinId;
    }

    public String getCrosstownUserId() {
        return crosstownUserId;
    }

    public String getHandoverUserId() {
        return handoverUserId;
    }

    public AppUser getAppUser() {
        return appUser;
    }

    public VehicleMounted getVehicleMounted() {
        return vehicleMounted;
    }

    /**
     * The car owner's account.
     */
    public static class AppUser implements Serializable {

        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * The rented car as shown on the order; wangdainId is -1 when it has no service point.
     */
    public static class VehicleMounted implements Serializable {

        private String carTypeId;
        private String plateNumber;
        private String carBrand;
        private String attachedModel;
        private String carModel;
        private String gearType;
        private String seating;
        /**
         * A primitive int, so when it is never filled it reads 0, not -1. A reader of this value
         * gets 0 and -1 as two distinct cases.
         */
        private int wangdainId;
        private String wangdainPhone;
        /**
         * This mobile is separate from AppUser.mobile. Each has its own setter, so changing one
         * leaves the other as it was.
         */
        private String mobile;
        private String name;

        public String getCarTypeId() {
            return carTypeId;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public String getAttachedModel() {
            return attachedModel;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getGearType() {
            return gearType;
        }

        public String getSeating() {
            return seating;
        }

        public int getWangdainId() {
            return wangdainId;
        }

        public String getWangdainPhone() {
            return wangdainPhone;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

    }
}
