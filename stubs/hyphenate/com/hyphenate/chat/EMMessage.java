package com.hyphenate.chat;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the Easemob chat message (the SDK needs Android-only native libraries and its
 * server): a text from the current chat user to another one, with string attributes.
 */
public class EMMessage {
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    /** Whether the current chat user sent the message or receives it. */
    public enum Direct {
        SEND, RECEIVE
    }

    private final String msgId;
    private final String from;
    private final String to;
    private final EMTextMessageBody body;
    private final long msgTime;
    private final Map<String, String> attributes = new HashMap<>();

    private EMMessage(String from, String to, EMTextMessageBody body) {
        this.msgId = String.valueOf(NEXT_ID.incrementAndGet());
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = System.currentTimeMillis();
    }

    /** A text message from the current chat user to {@code to}, ready for sendMessage. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, new EMTextMessageBody(content));
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** SEND when the chat user logged in now wrote the message, else RECEIVE. */
    public Direct direct() {
        return TextUtils.equals(from, EMClient.getInstance().getCurrentUser()) ? Direct.SEND : Direct.RECEIVE;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /** The attribute's value, or {@code defaultValue} when it was never set. */
    public String getStringAttribute(String name, String defaultValue) {
        String value = attributes.get(name);
        return value == null ? defaultValue : value;
    }
}
