/*
 * Gathers what is shown about one car: vehicle facts, owner and emergency contact data, prices,
 * rental windows, place, status codes and photos. Through MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, getItemType hands the type field to a multi-layout
 * adapter, so one class serves both kinds of row. The class and both nested beans implement
 * Serializable, as Java serialization requires of every object it reaches, list elements included.
 * Only id, userId, auditStatus and type have setters.
 */
package com.melbelia.veterantravel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A car offered for rent or sharing: car, owner, prices, rental terms, place and photos.
 */
public class RentCar implements Serializable, MultiItemEntity {

    /**
     * Three separate ids: the car's own id, a user id and an order id; only the first two have
     * setters.
     */
    private String id;
    private String userId;
    private String orderId;
    private String plateNumber;
    private String attachedModel;
    private String anchoredType;
    private String carTypeId;
    private String carBrand;
    private String carModel;
    private String carColour;
    private String gearType;
    private String seating;
    private String registrationTime;
    private String useYears;
    private String age;
    private String engine;
    private String gasolineType;
    private String drivingLicense;
    /**
     * carImage is a single image String, apart from the carPhoto list below, and nothing here
     * keeps the two in step.
     */
    private String carImage;
    /**
     * Car photos and vehicle license images are lists that can hold several images each; both stay
     * null until set, as nothing here creates them.
     */
    private List<CarPhotoBean> carPhoto;
    private List<CarPhotoBean> vehicleLicense;
    /**
     * commercialInsurance, trafficAccidentInsurance and symbolAnnualTrial are single CarPhotoBean
     * objects, so each holds at most one image and reads null when absent.
     */
    private CarPhotoBean commercialInsurance;
    private CarPhotoBean trafficAccidentInsurance;
    private CarPhotoBean symbolAnnualTrial;
    private String name;
    private String mobile;
    private String idCard;
    private String idCardImageZ;
    private String idCardImageF;
    private String address;
    private String emergencyContact;
    private String emergencycontactMobile;
    private String emergencycontactCard;
    private String relationship;
    /**
     * startTime and starTime are two distinct fields with their own getters; neither is filled
     * from the other, so code must read the one that is actually set.
     */
    private String startTime;
    private String endTime;
    private String starTime;
    /**
     * The addresses keep the star spelling also used in RemoteCar, so the getter is getStarAddr,
     * not getStartAddr.
     */
    private String starAddr;
    private String endAddr;
    /**
     * Four prices are kept as Strings; none is derived from another here, and using one as a
     * number needs parsing, e.g. Double.parseDouble("120.00") gives 120.0.
     */
    private String rentPrice;
    private String dayPrice;
    private String marketPrice;
    private String monthPrice;
    /**
     * Time windows come in four start and end pairs (prescheduled, rent, day and month), all
     * Strings; nothing here checks that a start precedes its end.
     */
    private String prescheduledStarttime;
    private String prescheduledEndtime;
    private String dailyMileage;
    private String rentStarttime;
    private String rentEndtime;
    private String dayStarttime;
    private String dayEndtime;
    private String monthStarttime;
    private String monthEndtime;
    private String wangdainId;
    private String accessPoint;
    private String handoverCaraddress;
    private String carTaking;
    private String carreturnMode;
    private String ownerMessage;
    /**
     * isRemote, canRent, shangjiaStatus, auditStatus and safetyinspectionStatus are String codes
     * rather than booleans or ints, so tests must compare them with equals, not ==.
     */
    private String isRemote;
    private String canRent;
    private String shangjiaStatus;
    private String auditStatus;
    private String safetyinspectionStatus;
    private String securitydetectionTime;
    /**
     * The field keeps its underscore, so its getter is getAgreenment_sn.
     */
    private String agreenment_sn;
    private String imei;
    private String distance;
    /**
     * Coordinates are primitive doubles, so an unset position reads 0.0, 0.0 rather than null,
     * unlike the boxed Double fields of RemoteCar.
     */
    private double latitude;
    private double longitude;
    /**
     * Per-day prices live in this list, apart from the four price fields above; it stays null
     * until set.
     */
    private List<RentingTimeListBean> rentingTimeList;
    /**
     * Backs both getType and getItemType, so setType also decides which row layout the adapter
     * picks.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getAttachedModel() {
        return attachedModel;
    }

    public String getAnchoredType() {
        return anchoredType;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarColour() {
        return carColour;
    }

    public String getGearType() {
        return gearType;
    }

    public String getSeating() {
        return seating;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public String getUseYears() {
        return useYears;
    }

    public String getAge() {
        return age;
    }

    public String getEngine() {
        return engine;
    }

    public String getGasolineType() {
        return gasolineType;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getCarImage() {
        return carImage;
    }

    public List<CarPhotoBean> getCarPhoto() {
        return carPhoto;
    }

    public List<CarPhotoBean> getVehicleLicense() {
        return vehicleLicense;
    }

    public CarPhotoBean getCommercialInsurance() {
        return commercialInsurance;
    }

    public CarPhotoBean getTrafficAccidentInsurance() {
        return trafficAccidentInsurance;
    }

    public CarPhotoBean getSymbolAnnualTrial() {
        return symbolAnnualTrial;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardImageZ() {
        return idCardImageZ;
    }

    public String getIdCardImageF() {
        return idCardImageF;
    }

    public String getAddress() {
        return address;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public String getEmergencycontactMobile() {
        return emergencycontactMobile;
    }

    public String getEmergencycontactCard() {
        return emergencycontactCard;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStarTime() {
        return starTime;
    }

    public String getStarAddr() {
        return starAddr;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public String getDayPrice() {
        return dayPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public String getPrescheduledStarttime() {
        return prescheduledStarttime;
    }

    public String getPrescheduledEndtime() {
        return prescheduledEndtime;
    }

    public String getDailyMileage() {
        return dailyMileage;
    }

    public String getRentStarttime() {
        return rentStarttime;
    }

    public String getRentEndtime() {
        return rentEndtime;
    }

    public String getDayStarttime() {
        return dayStarttime;
    }

    public String getDayEndtime() {
        return dayEndtime;
    }

    public String getMonthStarttime() {
        return monthStarttime;
    }

    public String getMonthEndtime() {
        return monthEndtime;
    }

    public String getWangdainId() {
        return wangdainId;
    }

    public String getAccessPoint() {
        return accessPoint;
    }

    public String getHandoverCaraddress() {
        return handoverCaraddress;
    }

    public String getCarTaking() {
        return carTaking;
    }

    public String getCarreturnMode() {
        return carreturnMode;
    }

    public String getOwnerMessage() {
        return ownerMessage;
    }

    public String getIsRemote() {
        return isRemote;
    }

    public String getCanRent() {
        return canRent;
    }

    public String getShangjiaStatus() {
        return shangjiaStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    /**
     * auditStatus is the only status field with a setter, so it alone can be updated in place.
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getSafetyinspectionStatus() {
        return safetyinspectionStatus;
    }

    public String getSecuritydetectionTime() {
        return securitydetectionTime;
    }

    public String getAgreenment_sn() {
        return agreenment_sn;
    }

    public String getImei() {
        return imei;
    }

    public String getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<RentingTimeListBean> getRentingTimeList() {
        return rentingTimeList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * List item type for the car list adapter: 0 for a rent row, 1 for a remote row.
     */
    public int getItemType() {
        // Returns the very same field as getType, so there is no separate item-type value to keep
        // in sync.
        return type;
    }

    /**
     * One car or document image.
     */
    public static class CarPhotoBean implements Serializable {

        /**
         * One image per bean, as a String; setImage lets a photo be swapped without rebuilding the
         * list that holds it.
         */
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * One rentable day: date, weekday and the price shown for it.
     */
    public static class RentingTimeListBean implements Serializable {

        /**
         * day and week have no setters, while price does, so a day's price can be replaced in
         * place without touching the other two.
         */
        private String day;
        private String week;
        private String price;

        public String getDay() {
            return day;
        }

        public String getWeek() {
            return week;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
