/*
 * Maps audit codes "0" to "2" to constants that carry a display label; of returns WAIT for any
 * code it does not know, so of("9") gives WAIT.
 */
package com.melbelia.veterantravel.bean;

public enum AuditStatus
{
    WAIT ("0", "待审核"),
    PASS ("1", "通过"),
    NO_PASS ("2", "不通过");
    
    public final String code;
    public final String status;
    
    AuditStatus(String code, String status)
    {
        this.code = code;
        this.status = status;
    }
    
    public static AuditStatus of(String code)
    {
        for (AuditStatus staus : values())
        {
            // A null code throws NullPointerException here, because the method is called on the
            // argument rather than on the constant's code.
            if (code.equals(staus.code))
            {
                return staus;
            }
        }
        
        return AuditStatus.WAIT;
    }
    
}
