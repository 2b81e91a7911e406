package com.melbelia.veterantravel.bean;

/** Upload token and URL prefix for the image store. */
public class QiNiuToken {
    private String token;
    private String urlPrefix;

    public String getToken() {
        return token;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

}
