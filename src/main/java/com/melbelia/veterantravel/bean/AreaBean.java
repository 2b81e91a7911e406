package com.melbelia.veterantravel.bean;

/** One area (province, city, county or street) of the goods shop's area list. */
public class AreaBean {

    private int areaId;
    private String areaName;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
