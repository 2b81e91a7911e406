/*
 * Carries four text values of one history row, each read through its getter.
 */
package com.melbelia.veterantravel.bean;

/** One row of an account or award history. */
public class AccountDetail {

    private String remark;
    private String time;
    private String type;
    private String money;

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    /**
     * The only setter here, so type is the one field that callers can overwrite.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

}
