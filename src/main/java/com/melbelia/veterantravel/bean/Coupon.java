/*
 * Links a held coupon's id and end time to its CouponInfo details.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/** A coupon held by the user, with its coupon details. */
public class Coupon implements Serializable {

    private CouponInfo couponInfo;
    private String id;
    private String endtime;

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEndtime() {
        return endtime;
    }

    /**
     * Must itself implement Serializable, because serializing a Coupon with a non-null couponInfo
     * would otherwise throw NotSerializableException.
     */
    public static class CouponInfo implements Serializable {

        private String name;
        private String money;
        /**
         * Kept as an int, while every other value in these two classes is a String.
         */
        private int timeType;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public int getTimeType() {
            return timeType;
        }

    }
}
