package com.hyphenate.chat;

/**
 * Stand-in for the Easemob chat client's conversations (see EMClient); they live in this process,
 * so loading them from storage does nothing.
 */
public class EMChatManager {

    public void loadAllConversations() {
    }
}
