/*
 * Exercises the in-app chat against the test server and the Hyphenate chat client. Users are
 * registered and logged in through the app's own Retrofit calls. ChatActivity is opened the way
 * the order screens open it. Messages are sent from the screen, or injected by signing the client
 * in as the other user. Each newUser call replaces the saved login, so in every test the second
 * user created uses the app and the first is the other side. The permission answer is fed back to
 * the activity by hand before any chat fragment appears.
 */
package com.melbelia.veterantravel.ui.chat;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.android.widget.Toolbar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Friend;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.MainActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chatting with the other side of an order, the conversations list and received messages. */
public class ChatTest extends AppTest {
    /**
     * Callback for chat-service logins whose outcome the tests do not check; each of its methods
     * does nothing.
     */
    private static final EMCallBack NO_ANSWER = new EMCallBack() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };

    /** A new user registered and logged in through the app's calls, so that no screen stays open. */
    private static Login newUser() {
        RetrofitUtils api = RetrofitUtils.getInstance();
        String mobile = newMobile();
        // The SMS code is requested first, because register needs the code the test server holds
        // for this number.
        api.getMsgCode(mobile).blockingFirst();
        api.register(mobile, server.smsCode(mobile), "secret1", "").blockingFirst();
        Login login = api.login(mobile, "secret1").blockingFirst().getObject();
        // Saved as logged in, so screens created afterwards act as this user until a later newUser
        // call overwrites it.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(true, login);
        return login;
    }

    /** The chat with that user as the order screens open it, its permissions asked and answered. */
    private static ActivityController<ChatActivity> openChat(Login with, boolean grant) {
        Friend friend = new Friend();
        // The friend carries the other user's chat id, which keys the conversation, and the name
        // the screen shows as its title.
        friend.setUserId(with.getHuanXinId());
        friend.setNickName("大众朗逸");
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("chat_id", friend).putExtra("is_chat_list", false)).setup();
        // Setting the activity up makes it ask for its permissions with request code 1040, which
        // is checked before answering.
        ShadowActivity.PermissionsRequest asked = shadowOf(chat.get()).getLastRequestedPermission();
        assertEquals(1040, asked.requestCode);
        if (grant) {
            // Granting in the shadow application makes later permission checks pass too, not only
            // the callback below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        int[] results = new int[asked.requestedPermissions.length];
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED; every requested permission gets
        // the same answer.
        Arrays.fill(results, grant ? 0 : -1);
        // No system dialog answers the request here, so the result is handed to the activity
        // directly with the same code.
        chat.get().onRequestPermissionsResult(1040, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static void send(ChatActivity chat, String text) {
        type(chat, R.id.ease_input, text);
        tap(chat, R.id.ease_send);
    }

    /**
     * A message from that user (with a picture) to the user logged in to chat now, with the
     * attributes its client sets, delivered by the chat service.
     */
    private static void receive(Login from, String text) {
        EMClient client = EMClient.getInstance();
        String me = client.getCurrentUser();
        // Signed in as the sender while the message is built, so it is created from that user.
        client.login(from.getHuanXinId(), from.getHuanXinId(), NO_ANSWER);
        EMMessage message = EMMessage.createTxtSendMessage(text, me);
        // Sets the same two attributes that the app's own sends carry, as the first test checks: a
        // picture URL and the sender's nickname.
        message.setAttribute("headImageUrl", server.baseUrl() + "avatar/" + from.getUserId() + ".png");
        message.setAttribute("username", from.getNickname());
        // Signed back in as the receiving user before sending, so the app under test belongs to
        // that user again when the message arrives.
        client.login(me, me, NO_ANSWER);
        client.chatManager().sendMessage(message);
    }

    private static String title(ChatActivity chat) {
        return ((Toolbar) chat.findViewById(R.id.aty_chat_tool_bar)).getTitle();
    }

    private static int messages(ChatActivity chat) {
        return ((ListView) chat.findViewById(R.id.ease_message_list)).getAdapter().getCount();
    }

    @Test
    public void opensTheChatWithTheOrdersOtherSideAndSendsWithTheSendersNameAndAvatar() {
        Login other = newUser();
        Login me = newUser();
        ChatActivity chat = openChat(other, true).get();
        // The chat client is signed in as the user saved last, not as the friend being chatted
        // with.
        assertEquals(me.getHuanXinId(), EMClient.getInstance().getCurrentUser());
        assertEquals("大众朗逸", title(chat));
        assertTrue(Arrays.asList(shadowOf(chat).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)));
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.aty_chat_fragment) instanceof ChatFragment);

        send(chat, "你好，车在哪里取？");
        // The conversation is new, so the list holds only the message just sent.
        assertEquals(1, messages(chat));
        // Looked up by the other side's chat id, the one the friend carried.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(other.getHuanXinId()).getLastMessage();
        assertEquals("你好，车在哪里取？", sent.getBody().getMessage());
        assertEquals(me.getNickname(), sent.getStringAttribute("username", null));
        assertEquals(me.getAvatar(), sent.getStringAttribute("headImageUrl", null));
    }

    @Test
    public void withoutThePermissionsNoChatOpens() {
        Login other = newUser();
        // Only needed so that the app's logged-in user is someone other than the friend.
        newUser();
        ChatActivity chat = openChat(other, false).get();
        assertNull(chat.getSupportFragmentManager().findFragmentById(R.id.aty_chat_fragment));
    }

    @Test
    public void theConversationsFromTheMineTabAreTheLoggedInUsersWithTheSendersNameAndOpenTheChat() {
        Login other = newUser();
        Login me = newUser();
        // a sender with a picture (the chat lists one without a picture by its chat id)
        me.setAvatar(server.baseUrl() + "avatar/" + me.getUserId() + ".png");
        // Saved again so that the send below goes out with the picture just set.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(true, me);
        send(openChat(other, true).get(), "你好");
        // the other side logs in on this device: the message reaches it there
        logIn(other.getAccount(), "secret1");
        assertEquals(other.getHuanXinId(), EMClient.getInstance().getCurrentUser());

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main, R.id.main_tab_mine);
        tap(main, R.id.aty_huanxin_message);
        // The mine tab's message entry must start the conversation list; that intent is checked,
        // then used to build the screen.
        Intent intent = started(main);
        assertEquals(ChatListActivity.class.getName(), intent.getComponent().getClassName());
        ChatListActivity chats = Robolectric.buildActivity(ChatListActivity.class, intent).setup().get();
        ListView list = chats.findViewById(R.id.chat_list_view);
        assertEquals(1, list.getAdapter().getCount());
        // The adapter builds the row directly, so no layout is needed to read it.
        View row = list.getAdapter().getView(0, null, list);
        // text1 shows the sender's name carried by the message, and text2 shows the last message.
        assertEquals(me.getNickname(), ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("你好", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        // A click on row 0 starts the chat for that conversation, built next from the intent it
        // started.
        list.performItemClick(row, 0, 0);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started(chats)).setup().get();
        assertEquals(me.getNickname(), title(chat));
        // The history is read only after the main looper has run, so the count includes the
        // message sent earlier.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, messages(chat));
    }

    @Test
    public void aReceivedMessageUpdatesTheConversationsAndIsNotifiedOnlyWhileTheAppIsAway() {
        Login other = newUser();
        newUser();
        // Paused and stopped, so the chat screen is in the background when messages come.
        openChat(other, true).pause().stop();
        // The conversations list stays resumed, so a screen of the app is in front when the first
        // message arrives.
        ActivityController<ChatListActivity> chats = Robolectric.buildActivity(ChatListActivity.class).setup();
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

        receive(other, "我到了");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = chats.get().findViewById(R.id.chat_list_view);
        View row = list.getAdapter().getView(0, null, list);
        // the sender's name came with the message
        assertEquals(other.getNickname(), ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("我到了", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        // No notification while a screen of the app is in front.
        assertEquals(0, notifications.size());

        // With every screen stopped the app is away, so the second message raises a notification
        // titled with the sender's nickname.
        chats.pause().stop();
        receive(other, "在门口");
        // The first message raised none, so this one is at index 0.
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals(other.getNickname(), String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("在门口", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
