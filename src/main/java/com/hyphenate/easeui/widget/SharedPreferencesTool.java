/*
 * Stores one boolean message-state flag in a private SharedPreferences file; each instance reads
 * through its preferences object and writes through the single editor it creates when constructed.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesTool {
    /**
     * 聊天消息的状态
     */
    public static final String KEY_IS_NEW = "is_new";

    /**
     * SharedPreferences名称
     */
    public static final String SHARED_PREFERENCES_NAME = "share_preferences_name";

    private Context context;

    private SharedPreferences preferences;

    private SharedPreferences.Editor editor;

    public SharedPreferencesTool(Context context){
        this.context = context;
        this.preferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    /**
     * Builds a new instance on every call rather than sharing one.
     */
    public static SharedPreferencesTool getInstance(Context context){
        return new SharedPreferencesTool(context);
    }


    /**
     * 保存聊天消息的状态
     * @param isNew
     */
    public void setMessageState(boolean isNew) {
        editor.putBoolean(KEY_IS_NEW,isNew);
        // commit writes synchronously before returning, so the flag is persisted when this method
        // ends.
        editor.commit();
    }


    /**
     * 获取聊天消息的状态
     */
    public boolean getMessageState() {
        // Returns false if the flag was never saved.
        return preferences.getBoolean(KEY_IS_NEW, false);
    }



}
