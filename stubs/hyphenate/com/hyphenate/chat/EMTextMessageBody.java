package com.hyphenate.chat;

/**
 * Stand-in for the Easemob chat SDK's text message content (the SDK needs Android-only native
 * libraries and its server).
 */
public class EMTextMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
