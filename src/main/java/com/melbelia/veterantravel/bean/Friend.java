package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/** The other side of a chat: the chat account id and the name shown in the title. */
public class Friend implements Serializable {

    private String userId;
    private String nickName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
