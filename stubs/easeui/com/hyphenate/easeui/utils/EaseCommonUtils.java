package com.hyphenate.easeui.utils;

import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * Stand-in for the EaseUI kit's helpers (the kit is built on the Easemob chat SDK, which needs
 * Android-only native libraries and its server).
 */
public class EaseCommonUtils {

    /**
     * Sets the letter the user is grouped under: the upper-case first letter of the nickname, "#"
     * when it does not start with a Latin letter.
     */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNickname();
        String letter = "#";
        if (!TextUtils.isEmpty(name)) {
            char first = Character.toUpperCase(name.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                letter = String.valueOf(first);
            }
        }
        user.setInitialLetter(letter);
    }
}
