package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/**
 * A delivery address of the goods shop: contact, phone, the picked area (ids of province, city
 * and county plus their joined names), street address and zip code.
 */
public class AddressBean implements Serializable {

    private String addressId;
    private String person;
    private String mobPhone;
    private long provinceId;
    private long cityId;
    private long areaId;
    private String areaInfo;
    private String address;
    private String zipCode;

    public String getAddressId() {
        return addressId;
    }

    public String getPerson() {
        return person;
    }

    public String getMobPhone() {
        return mobPhone;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public long getCityId() {
        return cityId;
    }

    public long getAreaId() {
        return areaId;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getZipCode() {
        return zipCode;
    }
}
