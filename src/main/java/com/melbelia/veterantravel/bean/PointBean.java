/*
 * One points record whose type alone can be changed through a setter.
 */
package com.melbelia.veterantravel.bean;

/** One points (integral) record. */
public class PointBean {
    private String createTime;
    /**
     * The points amount is a String and must be parsed before any sum.
     */
    private String integral;
    private String remark;
    /**
     * int type reads 0 when unset.
     */
    private int type;

    public String getCreateTime() {
        return createTime;
    }

    public String getIntegral() {
        return integral;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
