/*
 * Holds the full description of one rentable car as a mutable bean of plain fields, each with a
 * getter and setter, and no logic beyond storing and returning values. Most values are kept as
 * String, including those named for prices, times, ages and statuses, so nothing here parses,
 * validates or formats them; callers must do that. Only latitude and longitude are double, and
 * seven fields are lists whose elements are the two static nested beans at the end. The class does
 * not implement Serializable, and neither do its nested beans, so Java object serialization of an
 * instance fails with NotSerializableException.
 */
package com.melbelia.veterantravel.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance has every String and List field
 * null and both coordinates at 0.0 until setters run.
 */
public class RentCarDetail {
    private String accessPoint;
    private String address;
    private String age;
    private String anchoredType;
    private String attachedModel;
    private String auditStatus;
    private String canRent;
    private String carBrand;
    private String carColour;
    private String carModel;
    /**
     * Declared as List<ImageListBean>, but its getter hands it out as List<?>; see getCarPhoto.
     */
    private List<ImageListBean> carPhoto;
    private String carTaking;
    private String carTypeId;
    private String carreturnMode;
    private List<ImageListBean> commercialInsurance;
    /**
     * Time fields are Strings, so their format is whatever was set; comparing two of them as text
     * orders them correctly only if both use one fixed-width format.
     */
    private String createTime;
    private String dailyMileage;
    private String dayEndtime;
    /**
     * Fields named as prices (dayPrice, monthPrice, rentPrice) are Strings, so any sum or
     * comparison must parse them first and handle null or non-numeric text, since nothing in this
     * class checks them.
     */
    private String dayPrice;
    private String dayStarttime;
    /**
     * Kept as a String and not derived here from latitude and longitude; whatever value is set is
     * returned unchanged.
     */
    private String distance;
    private String drivingLicense;
    private String emergencyContact;
    private String emergencycontactCard;
    private String emergencycontactMobile;
    private String endTime;
    private String engine;
    private String gasolineType;
    private String gearType;
    private String handoverCaraddress;
    private String id;
    private String idCard;
    /**
     * One of six lists of ImageListBean in this class; because all six share one element type, an
     * element's class alone doesn't tell which list it came from.
     */
    private List<ImageListBean> imageList;
    private String isRemote;
    /**
     * Primitive double, so unlike the String fields it cannot be null: an unset coordinate reads
     * as 0.0, the same as a real zero value, and this field alone can't tell the two apart.
     */
    private double latitude;
    private double longitude;
    private String mobile;
    private String monthEndtime;
    private String monthPrice;
    private String monthStarttime;
    private String name;
    private String plateNumber;
    private String prescheduledEndtime;
    private String prescheduledStarttime;
    private String registrationTime;
    private String relationship;
    private String rentEndtime;
    private String rentPrice;
    private String rentStarttime;
    /**
     * Elements pair a day string with a week string; their order and content are whatever the
     * setter received.
     */
    private List<RentingTimeListBean> rentingTimeList;
    private String safetyinspectionStatus;
    private String seating;
    private String securitydetectionTime;
    /**
     * Status fields (auditStatus, safetyinspectionStatus, shangjiaStatus) are free Strings with no
     * enum or range check here.
     */
    private String shangjiaStatus;
    private String startTime;
    private List<ImageListBean> symbolAnnualTrial;
    private List<ImageListBean> trafficAccidentInsurance;
    private String useYears;
    private String userId;
    private String userType;
    private List<ImageListBean> vehicleLicense;
    private String wangdainId;

    public String getAccessPoint() {
        return accessPoint;
    }

    public void setAccessPoint(String accessPoint) {
        this.accessPoint = accessPoint;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAnchoredType() {
        return anchoredType;
    }

    public void setAnchoredType(String anchoredType) {
        this.anchoredType = anchoredType;
    }

    public String getAttachedModel() {
        return attachedModel;
    }

    public void setAttachedModel(String attachedModel) {
        this.attachedModel = attachedModel;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCanRent() {
        return canRent;
    }

    /**
     * Kept as a String rather than a boolean, so the caller decides which text means rentable; a
     * null or unexpected value is stored without complaint.
     */
    public void setCanRent(String canRent) {
        this.canRent = canRent;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarColour() {
        return carColour;
    }

    public void setCarColour(String carColour) {
        this.carColour = carColour;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarTaking() {
        return carTaking;
    }

    public void setCarTaking(String carTaking) {
        this.carTaking = carTaking;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCarreturnMode() {
        return carreturnMode;
    }

    public void setCarreturnMode(String carreturnMode) {
        this.carreturnMode = carreturnMode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDailyMileage() {
        return dailyMileage;
    }

    public void setDailyMileage(String dailyMileage) {
        this.dailyMileage = dailyMileage;
    }

    public String getDayEndtime() {
        return dayEndtime;
    }

    public void setDayEndtime(String dayEndtime) {
        this.dayEndtime = dayEndtime;
    }

    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }

    public String getDayStarttime() {
        return dayStarttime;
    }

    public void setDayStarttime(String dayStarttime) {
        this.dayStarttime = dayStarttime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getEmergencycontactCard() {
        return emergencycontactCard;
    }

    public void setEmergencycontactCard(String emergencycontactCard) {
        this.emergencycontactCard = emergencycontactCard;
    }

    public String getEmergencycontactMobile() {
        return emergencycontactMobile;
    }

    public void setEmergencycontactMobile(String emergencycontactMobile) {
        this.emergencycontactMobile = emergencycontactMobile;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getGasolineType() {
        return gasolineType;
    }

    public void setGasolineType(String gasolineType) {
        this.gasolineType = gasolineType;
    }

    public String getGearType() {
        return gearType;
    }

    public void setGearType(String gearType) {
        this.gearType = gearType;
    }

    public String getHandoverCaraddress() {
        return handoverCaraddress;
    }

    public void setHandoverCaraddress(String handoverCaraddress) {
        this.handoverCaraddress = handoverCaraddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIsRemote() {
        return isRemote;
    }

    public void setIsRemote(String isRemote) {
        this.isRemote = isRemote;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Accepts any double, including NaN and values outside -90 to 90; no range check happens here.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Likewise unchecked, so values outside -180 to 180 are stored as given.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMonthEndtime() {
        return monthEndtime;
    }

    public void setMonthEndtime(String monthEndtime) {
        this.monthEndtime = monthEndtime;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public String getMonthStarttime() {
        return monthStarttime;
    }

    public void setMonthStarttime(String monthStarttime) {
        this.monthStarttime = monthStarttime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPrescheduledEndtime() {
        return prescheduledEndtime;
    }

    public void setPrescheduledEndtime(String prescheduledEndtime) {
        this.prescheduledEndtime = prescheduledEndtime;
    }

    public String getPrescheduledStarttime() {
        return prescheduledStarttime;
    }

    public void setPrescheduledStarttime(String prescheduledStarttime) {
        this.prescheduledStarttime = prescheduledStarttime;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public void setRegistrationTime(String registrationTime) {
        this.registrationTime = registrationTime;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getRentEndtime() {
        return rentEndtime;
    }

    public void setRentEndtime(String rentEndtime) {
        this.rentEndtime = rentEndtime;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getRentStarttime() {
        return rentStarttime;
    }

    public void setRentStarttime(String rentStarttime) {
        this.rentStarttime = rentStarttime;
    }

    public String getSafetyinspectionStatus() {
        return safetyinspectionStatus;
    }

    public void setSafetyinspectionStatus(String safetyinspectionStatus) {
        this.safetyinspectionStatus = safetyinspectionStatus;
    }

    public String getSeating() {
        return seating;
    }

    public void setSeating(String seating) {
        this.seating = seating;
    }

    public String getSecuritydetectionTime() {
        return securitydetectionTime;
    }

    public void setSecuritydetectionTime(String securitydetectionTime) {
        this.securitydetectionTime = securitydetectionTime;
    }

    public String getShangjiaStatus() {
        return shangjiaStatus;
    }

    public void setShangjiaStatus(String shangjiaStatus) {
        this.shangjiaStatus = shangjiaStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUseYears() {
        return useYears;
    }

    public void setUseYears(String useYears) {
        this.useYears = useYears;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getWangdainId() {
        return wangdainId;
    }

    public void setWangdainId(String wangdainId) {
        this.wangdainId = wangdainId;
    }

    /**
     * Unlike the other list getters, this one returns List<?>, so a caller gets elements typed as
     * Object and must cast them to ImageListBean, and the compiler allows adding nothing but null
     * to the returned list.
     */
    public List<?> getCarPhoto() {
        return carPhoto;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list are
     * visible through this bean; a null argument leaves the field null.
     */
    public void setCarPhoto(List<ImageListBean> carPhoto) {
        this.carPhoto = carPhoto;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers that iterate over it
     * need a null check.
     */
    public List<ImageListBean> getCommercialInsurance() {
        return commercialInsurance;
    }

    public void setCommercialInsurance(List<ImageListBean> commercialInsurance) {
        this.commercialInsurance = commercialInsurance;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public List<RentingTimeListBean> getRentingTimeList() {
        return rentingTimeList;
    }

    /**
     * Replaces the whole list reference; there is no method to add a single entry, so callers
     * build the list first and pass it in.
     */
    public void setRentingTimeList(List<RentingTimeListBean> rentingTimeList) {
        this.rentingTimeList = rentingTimeList;
    }

    public List<ImageListBean> getSymbolAnnualTrial() {
        return symbolAnnualTrial;
    }

    public void setSymbolAnnualTrial(List<ImageListBean> symbolAnnualTrial) {
        this.symbolAnnualTrial = symbolAnnualTrial;
    }

    public List<ImageListBean> getTrafficAccidentInsurance() {
        return trafficAccidentInsurance;
    }

    public void setTrafficAccidentInsurance(List<ImageListBean> trafficAccidentInsurance) {
        this.trafficAccidentInsurance = trafficAccidentInsurance;
    }

    public List<ImageListBean> getVehicleLicense() {
        return vehicleLicense;
    }

    public void setVehicleLicense(List<ImageListBean> vehicleLicense) {
        this.vehicleLicense = vehicleLicense;
    }

    /**
     * Static nested, so it can be created without a RentCarDetail instance; it holds two
     * independent Strings and no link back to the detail that lists it.
     */
    public static class RentingTimeListBean {
        private String day;
        private String week;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }


    /**
     * Shared element type of all six image lists; static nested, so instances exist apart from any
     * RentCarDetail. Its attachedvehicleid is a String separate from the outer id field, and
     * nothing here checks that the two match.
     */
    public static class ImageListBean {
        private String attachedvehicleid;
        private String id;
        private String image;
        private String type;

        public String getAttachedvehicleid() {
            return attachedvehicleid;
        }

        public void setAttachedvehicleid(String attachedvehicleid) {
            this.attachedvehicleid = attachedvehicleid;
        }

        /**
         * This id belongs to the image entry and is separate from RentCarDetail.getId; the two
         * getters share a name but read different fields.
         */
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

        public String getType() {
            return type;
        }

        /**
         * The type String is stored as given; nothing here checks it against the list the entry
         * sits in.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
