package com.melbelia.veterantravel.bean;

import java.util.List;

/** The gift pack: a list of coupon entries. */
public class Libaolist {
    private List<AllInfo> libaoList;

    public List<AllInfo> getLibaoList() {
        return libaoList;
    }

    /** One gift pack entry, wrapping its coupon. */
    public static class AllInfo {
        private DiscountCouponInfo discountCouponInfo;

        public DiscountCouponInfo getDiscountCouponInfo() {
            return discountCouponInfo;
        }

    }

    /** The coupon of a gift pack entry. */
    public static class DiscountCouponInfo {
        private String endTime;
        private String money;
        private String name;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

    }
}
