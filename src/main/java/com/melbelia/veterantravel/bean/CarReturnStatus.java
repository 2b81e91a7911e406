/*
 * Maps codes "1" and "2" to constants with display labels; of falls back to HOME when nothing
 * matches, so of("3") gives HOME, and a null code throws.
 */
package com.melbelia.veterantravel.bean;

public enum CarReturnStatus
{
    HOME ("1", "上门收车"),
    SHOP ("2", "到店还车");
    
    public final String code;
    public final String status;
    
    CarReturnStatus(String code, String status)
    {
        this.code = code;
        this.status = status;
    }
    
    public static CarReturnStatus of(String code)
    {
        for (CarReturnStatus status : values())
        {
            if (code.equals(status.code))
            {
                return status;
            }
        }
        
        return CarReturnStatus.HOME;
    }
}
