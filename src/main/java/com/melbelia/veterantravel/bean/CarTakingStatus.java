/*
 * Maps codes "1" and "2" to constants with display labels; of returns HOME for any unmatched code,
 * so of("0") gives HOME, and a null code throws.
 */
package com.melbelia.veterantravel.bean;

public enum CarTakingStatus
{
    HOME ("1", "送车上门"),
    SHOP ("2", "到店取车");
    
    public final String code;
    public final String status;
    
    CarTakingStatus(String code, String status)
    {
        this.code = code;
        this.status = status;
    }
    
    public static CarTakingStatus of(String code)
    {
        for (CarTakingStatus status : values())
        {
            if (code.equals(status.code))
            {
                return status;
            }
        }
        
        return CarTakingStatus.HOME;
    }
}
