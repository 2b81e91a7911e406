/*
 * Carries one car handover record as plain strings, with a getter and setter per field and no
 * checks or conversions; it implements Serializable so a record can go through Java serialization.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;

public class ConnectCar implements Serializable
{
    
    /**
     * Every field starts as null and stays null until a setter or a deserializer fills it, so
     * callers should check a field before using it.
     */
    private String carId;
    private String carModels;
    /**
     * The time is kept as text exactly as it was received; nothing here parses it or checks its
     * format.
     */
    private String createTime;
    private String crosstownUserName;
    /**
     * orderSn and orderid are stored separately and neither is ever derived from the other.
     */
    private String orderSn;
    private String orderid;
    private String pickUpUserName;
    /**
     * The status is a raw string code and is not mapped to any enum in this class.
     */
    private String transferStatus;
    private String userName;
    
    public String getCarId()
    {
        return carId;
    }
    
    public void setCarId(String carId)
    {
        this.carId = carId;
    }
    
    public String getCarModels()
    {
        return carModels;
    }
    
    public void setCarModels(String carModels)
    {
        this.carModels = carModels;
    }
    
    public String getCreateTime()
    {
        return createTime;
    }
    
    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }
    
    public String getCrosstownUserName()
    {
        return crosstownUserName;
    }
    
    public void setCrosstownUserName(String crosstownUserName)
    {
        this.crosstownUserName = crosstownUserName;
    }
    
    public String getOrderSn()
    {
        return orderSn;
    }
    
    public void setOrderSn(String orderSn)
    {
        this.orderSn = orderSn;
    }
    
    public String getOrderid()
    {
        return orderid;
    }
    
    public void setOrderid(String orderid)
    {
        this.orderid = orderid;
    }
    
    public String getPickUpUserName()
    {
        return pickUpUserName;
    }
    
    public void setPickUpUserName(String pickUpUserName)
    {
        this.pickUpUserName = pickUpUserName;
    }
    
    public String getTransferStatus()
    {
        return transferStatus;
    }
    
    public void setTransferStatus(String transferStatus)
    {
        this.transferStatus = transferStatus;
    }
    
    public String getUserName()
    {
        return userName;
    }
    
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    
}
