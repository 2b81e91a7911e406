package com.melbelia.veterantravel.bean;

/**
 * Maps a string code to an invoice state and its display text.
 */
public enum InvoiceStatus
{
    WAIT ("1", "待开发票"),
    APPLY ("2", "申请中"),
    FINISH ("3", "已开票成功"),
    ERRORS ("4", "特殊原因无法开票");
    
    public final String code;
    public final String status;
    
    InvoiceStatus(String code, String status)
    {
        this.code = code;
        this.status = status;
    }
    
    /**
     * An unknown code gives WAIT; a null code throws NullPointerException.
     */
    public static InvoiceStatus of(String code)
    {
        for (InvoiceStatus staus : values())
        {
            if (code.equals(staus.code))
            {
                return staus;
            }
        }
        
        return InvoiceStatus.WAIT;
    }
}
