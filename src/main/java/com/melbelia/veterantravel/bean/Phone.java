package com.melbelia.veterantravel.bean;

/** Customer service and emergency phone numbers. */
public class Phone {
    private String emergencyTel;
    private String phone;

    public String getEmergencyTel() {
        return emergencyTel;
    }

    public String getPhone() {
        return phone;
    }

}
