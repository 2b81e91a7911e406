package com.melbelia.veterantravel.chat.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat contacts (user name, nickname, avatar) kept in a preferences file, one JSON entry per
 * user name.
 */
public class UserDao {
    private static final String FILE_NAME = "chat_contacts";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public UserDao(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Adds the users, replacing any stored under the same user name. */
    public void saveContactList(List<EaseUser> contactList) {
        SharedPreferences.Editor editor = preferences.edit();
        for (EaseUser user : contactList) {
            editor.putString(user.getUsername(), gson.toJson(user));
        }
        editor.commit();
    }

    /** The stored users by user name. */
    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> contacts = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                EaseUser user = gson.fromJson((String) entry.getValue(), EaseUser.class);
                if (user != null) {
                    contacts.put(entry.getKey(), user);
                }
            }
        }
        return contacts;
    }
}
