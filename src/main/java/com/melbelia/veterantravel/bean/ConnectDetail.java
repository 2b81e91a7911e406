/*
 * Holds the full detail of one car handover as plain string fields plus two lists of image
 * records, each exposed through a getter and setter with no validation. Unlike ConnectCar it does
 * not implement Serializable. Image entries are CarImageBean objects, a static nested class that
 * can be created without an enclosing ConnectDetail.
 */
package com.melbelia.veterantravel.bean;

import java.util.List;

public class ConnectDetail
{
    
    /**
     * Every field is null until it is set; nothing here supplies defaults.
     */
    private String carid;
    private String crosstownDotName;
    private String crosstownRemark;
    private String crosstownUserName;
    /**
     * Mileage and oil figures are stored as strings, so any arithmetic must parse them first, and
     * the caller must handle a null or non-numeric value; for example, an end of "1350" and a
     * start of "1200" give 150 only once parsed.
     */
    private String endcarmileage;
    /**
     * Each image field holds a single string; this class does not load, check or split it.
     */
    private String endmileageimage;
    private String endoilmass;
    private String endoilmassimage;
    /**
     * Start and end times are text, so putting them in order or computing a duration needs parsing
     * outside this class.
     */
    private String endtime;
    /**
     * handoverstatus and status are separate fields, and nothing here keeps them consistent with
     * each other.
     */
    private String handoverstatus;
    private String id;
    private String orderid;
    private String pickUpDotName;
    private String pickUpUserName;
    private String remark;
    /**
     * sn sits beside id and orderid, and no link between them is enforced.
     */
    private String sn;
    /**
     * The star-prefixed fields mirror the end-prefixed ones: starcarmileage pairs with
     * endcarmileage, staroilmass with endoilmass, and their image fields likewise.
     */
    private String starcarmileage;
    private String starmileageimage;
    private String staroilmass;
    private String staroilmassimage;
    private String startime;
    private String status;
    private String userName;
    /**
     * userType is a raw string and is not mapped to an enum in this class.
     */
    private String userType;
    private String userid;
    /**
     * Unlike the other fields, these two use underscores, and their accessors keep them
     * (getPick_up_place), so renaming a field changes its accessor name too.
     */
    private String pick_up_place;
    private String return_location;
    /**
     * Both image lists stay null until set, so callers must null-check them before iterating; an
     * empty list and null are different states.
     */
    private List<CarImageBean> crosstownCarImage;
    private List<CarImageBean> pickUpCarImage;
    
    public String getCarid()
    {
        return carid;
    }
    
    public void setCarid(String carid)
    {
        this.carid = carid;
    }
    
    public String getCrosstownDotName()
    {
        return crosstownDotName;
    }
    
    public void setCrosstownDotName(String crosstownDotName)
    {
        this.crosstownDotName = crosstownDotName;
    }
    
    public String getCrosstownRemark()
    {
        return crosstownRemark;
    }
    
    public void setCrosstownRemark(String crosstownRemark)
    {
        this.crosstownRemark = crosstownRemark;
    }
    
    public String getCrosstownUserName()
    {
        return crosstownUserName;
    }
    
    public void setCrosstownUserName(String crosstownUserName)
    {
        this.crosstownUserName = crosstownUserName;
    }
    
    public String getEndcarmileage()
    {
        return endcarmileage;
    }
    
    public void setEndcarmileage(String endcarmileage)
    {
        this.endcarmileage = endcarmileage;
    }
    
    public String getEndmileageimage()
    {
        return endmileageimage;
    }
    
    public void setEndmileageimage(String endmileageimage)
    {
        this.endmileageimage = endmileageimage;
    }
    
    public String getEndoilmass()
    {
        return endoilmass;
    }
    
    public void setEndoilmass(String endoilmass)
    {
        this.endoilmass = endoilmass;
    }
    
    public String getEndoilmassimage()
    {
        return endoilmassimage;
    }
    
    public void setEndoilmassimage(String endoilmassimage)
    {
        this.endoilmassimage = endoilmassimage;
    }
    
    public String getEndtime()
    {
        return endtime;
    }
    
    public void setEndtime(String endtime)
    {
        this.endtime = endtime;
    }
    
    public String getHandoverstatus()
    {
        return handoverstatus;
    }
    
    public void setHandoverstatus(String handoverstatus)
    {
        this.handoverstatus = handoverstatus;
    }
    
    /**
     * id is separate from userid and carid; all three are independent strings.
     */
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public String getOrderid()
    {
        return orderid;
    }
    
    public void setOrderid(String orderid)
    {
        this.orderid = orderid;
    }
    
    public String getPickUpDotName()
    {
        return pickUpDotName;
    }
    
    public void setPickUpDotName(String pickUpDotName)
    {
        this.pickUpDotName = pickUpDotName;
    }
    
    public String getPickUpUserName()
    {
        return pickUpUserName;
    }
    
    public void setPickUpUserName(String pickUpUserName)
    {
        this.pickUpUserName = pickUpUserName;
    }
    
    public String getRemark()
    {
        return remark;
    }
    
    public void setRemark(String remark)
    {
        this.remark = remark;
    }
    
    public String getSn()
    {
        return sn;
    }
    
    public void setSn(String sn)
    {
        this.sn = sn;
    }
    
    public String getStarcarmileage()
    {
        return starcarmileage;
    }
    
    public void setStarcarmileage(String starcarmileage)
    {
        this.starcarmileage = starcarmileage;
    }
    
    public String getStarmileageimage()
    {
        return starmileageimage;
    }
    
    public void setStarmileageimage(String starmileageimage)
    {
        this.starmileageimage = starmileageimage;
    }
    
    public String getStaroilmass()
    {
        return staroilmass;
    }
    
    public void setStaroilmass(String staroilmass)
    {
        this.staroilmass = staroilmass;
    }
    
    public String getStaroilmassimage()
    {
        return staroilmassimage;
    }
    
    public void setStaroilmassimage(String staroilmassimage)
    {
        this.staroilmassimage = staroilmassimage;
    }
    
    public String getStartime()
    {
        return startime;
    }
    
    public void setStartime(String startime)
    {
        this.startime = startime;
    }
    
    public String getStatus()
    {
        return status;
    }
    
    public void setStatus(String status)
    {
        this.status = status;
    }
    
    public String getUserName()
    {
        return userName;
    }
    
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    
    public String getUserType()
    {
        return userType;
    }
    
    public void setUserType(String userType)
    {
        this.userType = userType;
    }
    
    public String getUserid()
    {
        return userid;
    }
    
    public void setUserid(String userid)
    {
        this.userid = userid;
    }
    
    public String getPick_up_place()
    {
        return pick_up_place;
    }
    
    public void setPick_up_place(String pick_up_place)
    {
        this.pick_up_place = pick_up_place;
    }
    
    public String getReturn_location()
    {
        return return_location;
    }
    
    public void setReturn_location(String return_location)
    {
        this.return_location = return_location;
    }
    
    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<CarImageBean> getCrosstownCarImage()
    {
        return crosstownCarImage;
    }
    
    public void setCrosstownCarImage(List<CarImageBean> crosstownCarImage)
    {
        this.crosstownCarImage = crosstownCarImage;
    }
    
    public List<CarImageBean> getPickUpCarImage()
    {
        return pickUpCarImage;
    }
    
    /**
     * Stores the given reference directly, so later changes to the caller's list show up here.
     */
    public void setPickUpCarImage(List<CarImageBean> pickUpCarImage)
    {
        this.pickUpCarImage = pickUpCarImage;
    }
    
    /**
     * Because it is static nested, an instance needs no enclosing ConnectDetail; each one holds
     * one image string plus id, transferid and type as text.
     */
    public static class CarImageBean
    {
        
        private String id;
        private String image;
        /**
         * transferid is a plain string; nothing here checks it against the outer object's id.
         */
        private String transferid;
        private String type;
        
        public String getId()
        {
            return id;
        }
        
        public void setId(String id)
        {
            this.id = id;
        }
        
        public String getImage()
        {
            return image;
        }
        
        public void setImage(String image)
        {
            this.image = image;
        }
        
        public String getTransferid()
        {
            return transferid;
        }
        
        public void setTransferid(String transferid)
        {
            this.transferid = transferid;
        }
        
        /**
         * type is raw text; no set of allowed values is defined here.
         */
        public String getType()
        {
            return type;
        }
        
        public void setType(String type)
        {
            this.type = type;
        }
    }
    
}
