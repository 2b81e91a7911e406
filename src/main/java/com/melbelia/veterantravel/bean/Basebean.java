package com.melbelia.veterantravel.bean;

/** The bare answer of a call whose only result is its status code ("1" is success). */
public class Basebean {

    private String code;

    public String getCode() {
        return code;
    }
}
