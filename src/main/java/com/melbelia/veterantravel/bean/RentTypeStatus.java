/*
 * Maps rent codes "1", "2" and "3" to hourly, daily and monthly rental constants, each with a
 * Chinese display label.
 */
package com.melbelia.veterantravel.bean;

public enum  RentTypeStatus {
    HOUR("1","时租"),DAY("2","日租"),MONTH("3","月租");
    public final String code;
    public final String status;

    private RentTypeStatus(String code, String status){
        this.code = code;
        this.status = status;
    }

    /**
     * Scans values() in order; an unmatched code falls back to HOUR, and a null code throws
     * NullPointerException.
     */
    public static RentTypeStatus of(String code){
        for(RentTypeStatus c :RentTypeStatus.values()){
            if(code.equals(c.code)){
                return c;
            }
        }
        return HOUR;
    }
}
