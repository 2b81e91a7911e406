/*
 * Lists the chat client's local conversations, sorted by the time of their last message.
 * doOperation registers for the "isNewMessage" broadcast and logs the chat client in; on success
 * it loads the stored conversations and refreshes the list on the UI thread. refresh rebuilds the
 * conversations list, which both ConversationAdapter and the click handler index, so it runs on
 * resume, after login and on each broadcast. A tap hands ChatActivity a Friend built from the
 * conversation's id and that user's nickname.
 */
package com.melbelia.veterantravel.ui.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Friend;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The logged-in user's conversations, newest first: the other user's nickname and the last
 * message. The chat client logs in as the app's logged-in user (its huanXinId) first, as
 * ChatActivity does. A tap opens ChatActivity with that user; the list reloads on return and on
 * the "isNewMessage" broadcast.
 */
public class ChatListActivity extends BaseActivity {
    /**
     * Row positions in the ListView are indexes into this list, so it is changed only on the UI
     * thread and each change is followed by notifyDataSetChanged.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;

    /**
     * A receiver registered without a handler runs on the main thread, so refresh can touch the
     * list and adapter directly here.
     */
    private final BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_chat_list;
    }

    @Override
    public void initView(View view) {
        ListView listView = (ListView) findViewById(R.id.chat_list_view);
        // The empty view shows whenever the adapter's count is 0, for example before login has
        // loaded anything.
        listView.setEmptyView(findViewById(R.id.chat_list_empty));
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The conversation id is used as the other user's id, both for the Friend and for
                // the nickname lookup.
                String userId = conversations.get(position).conversationId();
                Friend friend = new Friend();
                friend.setUserId(userId);
                friend.setNickName(EaseUserUtils.getUserInfo(userId).getNickname());
                mIntent.setClass(ChatListActivity.this, ChatActivity.class);
                mIntent.putExtra("chat_id", friend);
                mIntent.putExtra("is_chat_list", true);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        // Registered before login starts, so a broadcast that arrives during login still refreshes
        // the list.
        registerReceiver(newMessageReceiver, new IntentFilter("isNewMessage"));
        String huanXinId = SharedPreferencesUtils.getInstance(this).getLoginInfo().getHuanXinId();
        // The same stored id serves as both the user name and the password.
        EMClient.getInstance().login(huanXinId, huanXinId, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Stored conversations are loaded into memory before refresh reads them. The list
                // and adapter are then touched only through runOnUiThread.
                EMClient.getInstance().chatManager().loadAllConversations();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                // Login errors are only toasted; the list keeps whatever conversations were
                // already in memory.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(error);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first start, possibly before login finishes, and again on return from
        // ChatActivity, so the order reflects messages sent there.
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in doOperation; each doOperation call needs exactly one
        // matching unregister.
        unregisterReceiver(newMessageReceiver);
        super.onDestroy();
    }

    /**
     * Rebuilds the list from scratch on every call: it copies the client's conversations, sorts
     * them and then notifies the adapter.
     */
    private void refresh() {
        conversations.clear();
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // The arguments are swapped so later times sort first: last messages at times 200
                // and 100 come out as 200, then 100. Conversations with no message count as 0 and
                // sink to the end.
                return Long.compare(lastTime(b), lastTime(a));
            }
        });
        adapter.notifyDataSetChanged();
    }

    private static long lastTime(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        return last == null ? 0 : last.getMsgTime();
    }

    /** Rows of the nickname over the last message's text. */
    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; all rows come from the same two-line platform
            // layout, so any convertView has both text views.
            View row = convertView != null ? convertView
                    : getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
            EMConversation conversation = getItem(position);
            EMMessage last = conversation.getLastMessage();
            ((TextView) row.findViewById(android.R.id.text1))
                    .setText(EaseUserUtils.getUserInfo(conversation.conversationId()).getNickname());
            ((TextView) row.findViewById(android.R.id.text2))
                    .setText(last == null ? "" : last.getBody().getMessage());
            return row;
        }
    }
}
