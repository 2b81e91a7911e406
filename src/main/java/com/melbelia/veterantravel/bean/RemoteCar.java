/*
 * Combines one CarInfo with the rental's start and end addresses, coordinates and times; every
 * field has a getter only, so values stay null unless set through reflection, and unlike RentCar
 * the coordinates are boxed Double.
 */
package com.melbelia.veterantravel.bean;

import java.util.List;

/** A remote-rental order: its car and pick-up/return places and times. */
public class RemoteCar {
    private CarInfo carInfo;
    private String endAddr;
    /**
     * Boxed Double, so a missing coordinate is null; unboxing it, as in double lat =
     * getEndLatitude(), throws NullPointerException in that case.
     */
    private Double endLatitude;
    private Double endLongitude;
    /**
     * Times are Strings as held; this class neither parses nor compares them.
     */
    private String endTime;
    /**
     * The start fields use the star prefix, so their getters are getStarAddr, getStarLatitude,
     * getStarLongitude and getStarTime.
     */
    private String starAddr;
    private Double starLatitude;
    private Double starLongitude;
    private String starTime;

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public Double getEndLatitude() {
        return endLatitude;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStarAddr() {
        return starAddr;
    }

    public Double getStarLatitude() {
        return starLatitude;
    }

    public Double getStarLongitude() {
        return starLongitude;
    }

    public String getStarTime() {
        return starTime;
    }

    /** The car of a remote-rental order. */
    public static class CarInfo {
        /**
         * Read-only except for id, which setId can replace.
         */
        private String age;
        private String attachedModel;
        /**
         * Photos use the ImageListBean nested in RentCarDetail, not RentCar.CarPhotoBean, so this
         * list cannot be passed where a List<RentCar.CarPhotoBean> is expected.
         */
        private List<RentCarDetail.ImageListBean> carPhoto;
        private String carModel;
        private String dailyMileage;
        private String engine;
        private String gasolineType;
        private String gearType;
        private String id;
        private String ownerMessage;
        /**
         * Two pairs of windows, prescheduled and rent, each start and end a String; nothing here
         * checks their order.
         */
        private String prescheduledEndtime;
        private String prescheduledStarttime;
        private String rentEndtime;
        private String rentStarttime;
        /**
         * Status is kept as a String code, apart from the securitydetectionTime string that
         * follows.
         */
        private String safetyinspectionStatus;
        private String securitydetectionTime;
        private String seating;

        public String getAge() {
            return age;
        }

        public String getAttachedModel() {
            return attachedModel;
        }

        public List<RentCarDetail.ImageListBean> getCarPhoto() {
            return carPhoto;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getDailyMileage() {
            return dailyMileage;
        }

        public String getEngine() {
            return engine;
        }

        public String getGasolineType() {
            return gasolineType;
        }

        public String getGearType() {
            return gearType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOwnerMessage() {
            return ownerMessage;
        }

        public String getPrescheduledEndtime() {
            return prescheduledEndtime;
        }

        public String getPrescheduledStarttime() {
            return prescheduledStarttime;
        }

        public String getRentEndtime() {
            return rentEndtime;
        }

        public String getRentStarttime() {
            return rentStarttime;
        }

        public String getSafetyinspectionStatus() {
            return safetyinspectionStatus;
        }

        public String getSecuritydetectionTime() {
            return securitydetectionTime;
        }

        public String getSeating() {
            return seating;
        }

    }
}
