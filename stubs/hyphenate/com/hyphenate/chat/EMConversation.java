package com.hyphenate.chat;

import java.util.List;

/**
 * Stand-in for the Easemob chat conversation (the SDK needs Android-only native libraries and its
 * server): the messages between one chat user and another, read live from EMChatManager.
 */
public class EMConversation {
    private final String conversationId;
    private final String owner;
    private final EMChatManager chatManager;

    EMConversation(String conversationId, String owner, EMChatManager chatManager) {
        this.conversationId = conversationId;
        this.owner = owner;
        this.chatManager = chatManager;
    }

    /** The other chat user's name. */
    public String conversationId() {
        return conversationId;
    }

    /** The messages both ways, oldest first. */
    public List<EMMessage> getAllMessages() {
        return chatManager.messagesBetween(owner, conversationId);
    }

    /** The newest message, or null when there is none yet. */
    public EMMessage getLastMessage() {
        List<EMMessage> messages = getAllMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
