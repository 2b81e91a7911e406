package com.melbelia.veterantravel.bean;

/**
 * Latest app version with its release notes and download address.
 */
public class UpdateInfo {

    private String version;
    private String content;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

}
