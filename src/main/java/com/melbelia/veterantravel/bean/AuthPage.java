package com.melbelia.veterantravel.bean;

/** Authorization page returned by the server: its URL and session code. */
public class AuthPage {

    private String authUrl;
    private String sessionCode;

    public String getAuthUrl() {
        return authUrl;
    }

    public String getSessionCode() {
        return sessionCode;
    }

}
