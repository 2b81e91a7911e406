/*
 * Maps carpool order codes "1" to "6" to constants with labels; of returns SEND for unknown codes
 * and throws on a null code.
 */
package com.melbelia.veterantravel.bean;

public enum CarpoolOrderStatus
{
    SEND ("1", "派单中"),
    CARRY ("2", "载客中"),
    /**
     * EVALUATE has the same label text as FINISH, so the status string alone cannot tell them
     * apart; compare the constant or its code instead.
     */
    EVALUATE ("3", "已完成"),
    DRIVER_CANCEL ("4", "司机取消"),
    PASSENGER_CANCEL ("5", "乘客取消"),
    FINISH ("6", "已完成");
    
    public final String code;
    public final String status;
    
    CarpoolOrderStatus(String code, String status)
    {
        this.code = code;
        this.status = status;
    }
    
    public static CarpoolOrderStatus of(String code)
    {
        for (CarpoolOrderStatus status : values())
        {
            if (code.equals(status.code))
            {
                return status;
            }
        }
        
        return CarpoolOrderStatus.SEND;
    }
}
