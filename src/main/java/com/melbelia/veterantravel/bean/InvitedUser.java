/*
 * An invitation list entry where avatar and userId can be reassigned through setters, while name
 * and parentType can only be read here.
 */
package com.melbelia.veterantravel.bean;

/** One user invited by the current user. */
public class InvitedUser {
    private String avatar;
    private String name;
    /**
     * Kept as a raw String; this class gives it no meaning of its own.
     */
    private String parentType;
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public String getParentType() {
        return parentType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
