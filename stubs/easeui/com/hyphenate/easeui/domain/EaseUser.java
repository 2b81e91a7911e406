package com.hyphenate.easeui.domain;

/**
 * Stand-in for the EaseUI kit's chat user (the kit is built on the Easemob chat SDK, which needs
 * Android-only native libraries and its server): a chat user name with nickname, avatar and the
 * initial letter used to group contacts.
 */
public class EaseUser {
    private String username;
    private String nickname;
    private String avatar;
    private String initialLetter;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The nickname, or the user name while none is set. */
    public String getNickname() {
        return nickname == null ? username : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }
}
