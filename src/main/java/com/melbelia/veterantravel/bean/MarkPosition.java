/*
 * Holds a map marker point as two doubles and a plate string; the three-argument constructor is
 * the only one, so every instance starts with all three values supplied.
 */
package com.melbelia.veterantravel.bean;

public class MarkPosition
{
    /**
     * Assigns the arguments in the order latitude, longitude, plate; swapping the two doubles
     * still compiles but moves the point to the wrong place.
     */
    public MarkPosition(double VS_LAT, double VS_LONG, String V_PLATES)
    {
        this.VS_LAT = VS_LAT;
        this.VS_LONG = VS_LONG;
        this.V_PLATES = V_PLATES;
    }
    
    /**
     * VS_LAT : 纬度
     * VS_LONG : 经度
     * V_PLATES : "车牌"
     */
    
    private double VS_LAT;
    private double VS_LONG;
    private String V_PLATES;
    
    public double getVS_LAT()
    {
        return VS_LAT;
    }
    
    public void setVS_LAT(double VS_LAT)
    {
        this.VS_LAT = VS_LAT;
    }
    
    public double getVS_LONG()
    {
        return VS_LONG;
    }
    
    public void setVS_LONG(double VS_LONG)
    {
        this.VS_LONG = VS_LONG;
    }
    
    public String getV_PLATES()
    {
        return V_PLATES;
    }
    
    public void setV_PLATES(String V_PLATES)
    {
        this.V_PLATES = V_PLATES;
    }
}
