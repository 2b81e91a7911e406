package com.hyphenate.easeui.widget.chatrow;

/**
 * Stand-in for the EaseUI kit's source of custom message rows (the kit is built on the Easemob
 * chat SDK, which needs Android-only native libraries and its server). The stand-in chat screen
 * shows every message as plain text, so it asks nothing of a provider.
 */
public interface EaseCustomChatRowProvider {
}
