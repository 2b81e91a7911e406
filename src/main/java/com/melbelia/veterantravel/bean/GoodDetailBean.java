/*
 * Holds goodsImageMore as one string, stored whole and never split or checked here.
 */
package com.melbelia.veterantravel.bean;

public class GoodDetailBean
{
    
    private String goodsImageMore;
    
    public String getGoodsImageMore()
    {
        return goodsImageMore;
    }
    
    public void setGoodsImageMore(String goodsImageMore)
    {
        this.goodsImageMore = goodsImageMore;
    }
}
