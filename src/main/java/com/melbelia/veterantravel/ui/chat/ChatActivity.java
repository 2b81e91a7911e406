/*
 * Opens a one-to-one chat screen. doOperation reads the friend and a list flag from the launching
 * intent, sets the toolbar title, starts a chat-server login with the stored id, and asks for
 * audio, storage, camera and location permissions under code 1040. Only when that request succeeds
 * does permissionSuccess add a ChatFragment for the friend's user id and attach a listener that
 * stamps messages with the current user's avatar and nickname. The login reports back through a
 * callback, and nothing ties the fragment's creation to its outcome.
 */
package com.melbelia.veterantravel.ui.chat;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Friend;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.frame.android.widget.Toolbar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * Description: 聊天页面
 */
public class ChatActivity extends BaseActivity {
    @Override
    public int bindLayout() {
        return R.layout.activity_chat;
    }

    @BindView(R.id.aty_chat_tool_bar)
    Toolbar mAtyChatToolBar;

    private Friend mFriend;
    private boolean isChatList;

    @Override
    public void initView(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doOperation(Context context) {
        // The "chat_id" extra holds a whole serialized Friend, not an id; if it is absent, mFriend
        // is null and the getUserId calls below throw.
        mFriend = (Friend) getIntent().getSerializableExtra("chat_id");
        isChatList = getIntent().getBooleanExtra("is_chat_list", false);

        EaseUser user = EaseUserUtils.getUserInfo(mFriend.getUserId());

        Log.e("mFriend.getUserId()", mFriend.getUserId());
        // From the chat list the title comes from the EaseUser looked up by id; otherwise, for
        // example with is_chat_list missing (false), it is the Friend's own nickname.
        mAtyChatToolBar.setTitle(isChatList ? user.getNickname() : mFriend.getNickName());

        // The same stored id is passed as both user name and password.
        loginHX(SharedPreferencesUtils.getInstance(this).getLoginInfo().getHuanXinId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getHuanXinId());

        // Code 1040 must match the check in permissionSuccess, or the chat fragment is never
        // added.
        requestPermission(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION}, 1040);

    }


    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (requestCode == 1040) {
            //开始聊天
            ChatFragment chatFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", 1);
            bundle.putString("userId", mFriend.getUserId());
            // Arguments are set before the transaction so the fragment has them when it is
            // attached.
            chatFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.aty_chat_fragment, chatFragment).commit();
            // The listener is set right after commit, which schedules the transaction rather than
            // running it at once.
            chatFragment.setChatFragmentListener(new ChatFragment.EaseChatFragmentHelper() {
                @Override
                public void onSetMessageAttributes(EMMessage message) {
                    // Each time the fragment calls this hook, the message gets the sender's avatar
                    // URL and nickname, read from the saved login info at that moment.
                    message.setAttribute("headImageUrl", SharedPreferencesUtils.getInstance(ChatActivity.this).getLoginInfo().getAvatar());
                    message.setAttribute("username", SharedPreferencesUtils.getInstance(ChatActivity.this).getLoginInfo().getNickname());
                }

                @Override
                public void onEnterToChatDetails() {

                }

                @Override
                public void onAvatarClick(String userId) {

                }

                @Override
                public void onAvatarLongClick(String userId) {

                }

                @Override
                public boolean onMessageBubbleClick(EMMessage message) {

                    return false;
                }

                @Override
                public void onMessageBubbleLongClick(EMMessage message) {

                }

                @Override
                public boolean onExtendMenuItemClick(int itemId, View view) {
                    return false;
                }

                @Override
                public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                    return null;
                }
            });


        }
    }


    /**
     * Login runs asynchronously and reports through the callback; success and failure are only
     * logged, and the screen stays open either way.
     */
    private void loginHX(String userName, String pwd) {
        //执行登录逻辑
        EMClient.getInstance().login(userName, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded only after a successful login.
                EMClient.getInstance().groupManager().loadAllGroups();
                // 加载会话列表
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.e("main", "登录聊天服务器成功！");


            }

            @Override
            public void onError(int i, String s) {
                Log.e("main", "登录聊天服务器失败！");
                Log.e(TAG, "登录聊天服务器失败:" + i + "\n" + s);

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

}
