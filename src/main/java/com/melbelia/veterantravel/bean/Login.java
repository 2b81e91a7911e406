/*
 * Holds the session id, user id, huanXinId and profile values; setters exist only for auditStatus,
 * avatar, nickname and userId, so account, sessionid, huanXinId, memberLvl and userType cannot be
 * changed through this class.
 */
package com.melbelia.veterantravel.bean;

/** The logged-in user's session and profile, as stored after login. */
public class Login {
    private String account;
    /**
     * A String here, while FaceRecognitionBean keeps its auditStatus as an int, so comparing the
     * two needs a conversion first.
     */
    private String auditStatus;
    private String avatar;
    private String huanXinId;
    /**
     * Primitive int, so a missing level reads as 0.
     */
    private int memberLvl;
    private String nickname;
    private String sessionid;
    private String userId;
    private String userType;

    public String getAccount() {
        return account;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHuanXinId() {
        return huanXinId;
    }

    public int getMemberLvl() {
        return memberLvl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

}
