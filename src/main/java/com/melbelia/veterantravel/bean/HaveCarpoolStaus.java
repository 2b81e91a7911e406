package com.melbelia.veterantravel.bean;

public enum HaveCarpoolStaus
{
    WAIT ("1", "待接单"),
    CONNECT ("2", "已接单"),
    FINISH ("3", "已完成"),
    CANCEL ("4", "已取消");
    
    public final String code;
    public final String status;
    
    HaveCarpoolStaus(String code, String status)
    {
        this.code = code;
        this.status = status;
    }
    
    public static HaveCarpoolStaus of(String code)
    {
        for (HaveCarpoolStaus staus : values())
        {
            if (code.equals(staus.code))
            {
                return staus;
            }
        }
        
        return HaveCarpoolStaus.WAIT;
    }
}
