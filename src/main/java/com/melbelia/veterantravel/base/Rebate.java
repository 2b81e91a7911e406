package com.melbelia.veterantravel.base;

/** One rebate record: its time and amount. */
public class Rebate {

    private String time;
    private String money;

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

}
