/*
 * Holds one order's WeChat payment parameters as text, mapped by Gson. Only appid and timestamp
 * have setters.
 */
package com.melbelia.veterantravel.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat payment parameters returned by the server for one order.
 */
public class WeChatInfo {

    private String appid;
    private String noncestr;
    /**
     * package is a Java keyword and can't be a field name, so the field is called packageX and
     * this annotation makes Gson read and write it under the key "package".
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
