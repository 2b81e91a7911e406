package com.melbelia.veterantravel.chat.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * A chat robot account, a chat user like any other.
 */
public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username);
    }
}
