/*
 * Holds three lists: banner entries, special-price entries and keyed recommendation groups, each
 * null until set. Both element types are inner (non-static) classes, so each of their instances
 * needs an enclosing NewHomeBean.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class NewHomeBean implements Serializable
{
    
    
    private ArrayList<Bannerbean> bannerList;
    private ArrayList<recommendMap> specialPriceCars;
    /**
     * Each element maps a string key to a list of recommendMap entries, so reading one entry takes
     * a list index, then a map key, then another list index.
     */
    private ArrayList<Map<String,ArrayList<recommendMap>>> recommendMapList;
    
    
    
    public ArrayList<Bannerbean> getBannerList()
    {
        return bannerList;
    }
    
    public void setBannerList(ArrayList<Bannerbean> bannerList)
    {
        this.bannerList = bannerList;
    }
    
    public ArrayList<recommendMap> getSpecialPriceCars()
    {
        return specialPriceCars;
    }
    
    public void setSpecialPriceCars(ArrayList<recommendMap> specialPriceCars)
    {
        this.specialPriceCars = specialPriceCars;
    }
    
    public ArrayList<Map<String, ArrayList<recommendMap>>> getRecommendMapList()
    {
        return recommendMapList;
    }
    
    public void setRecommendMapList(ArrayList<Map<String, ArrayList<recommendMap>>> recommendMapList)
    {
        this.recommendMapList = recommendMapList;
    }
    
    /**
     * Declares no members of its own beyond what RentCar provides.
     */
    public class recommendMap extends RentCar{}
    
    
    /**
     * Serializing a Bannerbean also writes its enclosing NewHomeBean, because an inner-class
     * instance keeps a reference to its outer instance.
     */
    public class Bannerbean implements Serializable
    {
        private String id;
        private String img;
        
        public String getId()
        {
            return id;
        }
        
        public void setId(String id)
        {
            this.id = id;
        }
        
        public String getImg()
        {
            return img;
        }
        
        public void setImg(String img)
        {
            this.img = img;
        }
    }
}
