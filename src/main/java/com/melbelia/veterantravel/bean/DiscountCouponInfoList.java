package com.melbelia.veterantravel.bean;

/** Share-welfare response; no caller reads its members. */
public class DiscountCouponInfoList {
}
