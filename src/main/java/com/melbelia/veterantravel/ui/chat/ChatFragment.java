package com.melbelia.veterantravel.ui.chat;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * The chat screen's fragment: the kit's chat with the user in the "userId" argument. ChatActivity
 * gives it an EaseChatFragmentHelper that adds the sender's name and avatar to each message.
 */
public class ChatFragment extends EaseChatFragment {
}
