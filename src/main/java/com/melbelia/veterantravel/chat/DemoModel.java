package com.melbelia.veterantravel.chat;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;
import com.melbelia.veterantravel.chat.db.UserDao;
import com.melbelia.veterantravel.chat.domain.RobotUser;

import java.util.Hashtable;
import java.util.Map;

/**
 * Where HxEaseuiHelper loads the chat contacts and robots from.
 */
public class DemoModel {
    private final Context context;

    public DemoModel(Context context) {
        this.context = context;
    }

    /** The contacts saved through UserDao. */
    public Map<String, EaseUser> getContactList() {
        return new UserDao(context).getContactList();
    }

    /** The chat robots; the app registers none, so the table is empty. */
    public Map<String, RobotUser> getRobotList() {
        return new Hashtable<>();
    }
}
