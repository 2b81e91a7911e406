package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Stand-in for the EaseUI kit's user look-up (the kit is built on the Easemob chat SDK, which needs
 * Android-only native libraries and its server).
 */
public class EaseUserUtils {

    /**
     * The user from EaseUI's profile provider; a bare user (nickname = user name) when no provider
     * is set or it knows nobody by that name.
     */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider == null ? null : provider.getUser(username);
        return user == null ? new EaseUser(username) : user;
    }
}
