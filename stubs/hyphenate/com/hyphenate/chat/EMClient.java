package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

/**
 * Stand-in for the Easemob chat client (the SDK needs Android-only native libraries and its
 * server): the chat lives in this process. Logging in makes that user the current one and hands
 * the messages sent to that user meanwhile to the message listeners.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;
    private Context context;
    private EMOptions options;
    private boolean debugMode;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context and the options; there is no server to connect to. */
    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            callback.onError(101, "invalid user name");
            return;
        }
        currentUser = username;
        chatManager.deliverOffline(username);
        callback.onSuccess();
    }

    /** Whether a chat user has logged in in this process. */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
