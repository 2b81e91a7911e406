package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Easemob chat client's conversations (see EMClient); they live in this process,
 * so loading them from storage does nothing. A sent message is delivered at once: it joins the
 * conversation of its sender with its receiver, and the listeners hear of it when the receiver is
 * the chat user logged in now, or else when the receiver next logs in (as the server delivers
 * offline messages).
 */
public class EMChatManager {
    private final List<EMMessage> messages = new ArrayList<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    /** Messages for chat users who were not logged in when they were sent, by receiver. */
    private final Map<String, List<EMMessage>> offline = new HashMap<>();

    public void loadAllConversations() {
    }

    public void sendMessage(EMMessage message) {
        String currentUser = EMClient.getInstance().getCurrentUser();
        boolean online = currentUser != null && currentUser.equals(message.getTo());
        synchronized (messages) {
            messages.add(message);
            if (!online) {
                offline.computeIfAbsent(message.getTo(), k -> new ArrayList<>()).add(message);
            }
        }
        if (online) {
            deliver(Collections.singletonList(message));
        }
    }

    /** Hands the messages kept for that user, who has just logged in, to the listeners. */
    void deliverOffline(String user) {
        List<EMMessage> kept;
        synchronized (messages) {
            kept = offline.remove(user);
        }
        if (kept != null) {
            deliver(kept);
        }
    }

    private void deliver(List<EMMessage> received) {
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(received);
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The current chat user's conversation with {@code username}; empty until a message is sent. */
    public EMConversation getConversation(String username) {
        return new EMConversation(username, EMClient.getInstance().getCurrentUser(), this);
    }

    /** The current chat user's conversations by the other user's name, newest first. */
    public Map<String, EMConversation> getAllConversations() {
        String currentUser = EMClient.getInstance().getCurrentUser();
        List<String> others = new ArrayList<>();
        synchronized (messages) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                EMMessage message = messages.get(i);
                String other = null;
                if (TextUtils.equals(message.getFrom(), currentUser)) {
                    other = message.getTo();
                } else if (TextUtils.equals(message.getTo(), currentUser)) {
                    other = message.getFrom();
                }
                if (other != null && !others.contains(other)) {
                    others.add(other);
                }
            }
        }
        Map<String, EMConversation> conversations = new LinkedHashMap<>();
        for (String other : others) {
            conversations.put(other, new EMConversation(other, currentUser, this));
        }
        return conversations;
    }

    /** The messages between the two users, oldest first. */
    List<EMMessage> messagesBetween(String user, String other) {
        List<EMMessage> result = new ArrayList<>();
        synchronized (messages) {
            for (EMMessage message : messages) {
                if ((TextUtils.equals(message.getFrom(), user) && TextUtils.equals(message.getTo(), other))
                        || (TextUtils.equals(message.getFrom(), other) && TextUtils.equals(message.getTo(), user))) {
                    result.add(message);
                }
            }
        }
        return result;
    }
}
