/*
 * Shows the text messages of one conversation and sends trimmed, non-empty text typed in the
 * input. The list reloads on resume, after each send and when the chat manager reports received
 * messages, and it listens only between onResume and onPause.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.melbelia.veterantravel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the EaseUI kit's chat screen (the kit is built on the Easemob chat SDK, which needs
 * Android-only native libraries and its server): the messages of the conversation with the
 * argument "userId" as a plain list (own messages on the right), and an input with a send button.
 * Sending lets the helper add attributes, then hands the text message to the chat manager. Its
 * layouts are the app's ease_fragment_chat and ease_row_message.
 */
public class EaseChatFragment extends Fragment {
    private static final String ARG_USER_ID = "userId";

    private String toChatUsername;
    private EaseChatFragmentHelper chatFragmentHelper;
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private ListView messageList;
    private EditText input;

    /** Hooks of the chat screen for the screen that shows it. */
    public interface EaseChatFragmentHelper {
        /** Called with each message just before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        /**
         * This stub never calls this hook, nor the avatar, extend-menu and custom-row hooks below;
         * the EaseUI kit calls them from its title bar, its avatars, its extend menu and its
         * message rows.
         */
        void onEnterToChatDetails();

        void onAvatarClick(String userId);

        void onAvatarLongClick(String userId);

        /** True when the click was handled. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> received) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> received) {
        }

        @Override
        public void onMessageRead(List<EMMessage> read) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> delivered) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> recalled) {
        }
    };

    public void setChatFragmentListener(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ease_fragment_chat, container, false);
        toChatUsername = getArguments() == null ? null : getArguments().getString(ARG_USER_ID);
        messageList = (ListView) view.findViewById(R.id.ease_message_list);
        input = (EditText) view.findViewById(R.id.ease_input);
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                if (chatFragmentHelper != null) {
                    // The returned value is ignored here, unlike the EaseUI kit, which handles the
                    // bubble click itself when this hook returns false.
                    chatFragmentHelper.onMessageBubbleClick(messages.get(position));
                }
            }
        });
        messageList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View item, int position, long id) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(messages.get(position));
                }
                return true;
            }
        });
        view.findViewById(R.id.ease_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(input.getText().toString().trim());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    public void onPause() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onPause();
    }

    /** Sends a non-empty text to the other user and clears the input. */
    private void sendText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        input.setText("");
        refresh();
    }

    /** Reloads the conversation and scrolls to its newest message. */
    private void refresh() {
        if (adapter == null) {
            return;
        }
        messages.clear();
        messages.addAll(EMClient.getInstance().chatManager().getConversation(toChatUsername).getAllMessages());
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            messageList.setSelection(messages.size() - 1);
        }
    }

    /** One row per message: time and text, on the right for the user's own messages. */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.ease_row_message, parent, false);
            EMMessage message = getItem(position);
            ((LinearLayout) row).setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            ((TextView) row.findViewById(R.id.ease_row_time)).setText(
                    DateFormat.format("yyyy-MM-dd HH:mm", message.getMsgTime()));
            ((TextView) row.findViewById(R.id.ease_row_text)).setText(message.getBody().getMessage());
            return row;
        }
    }
}
