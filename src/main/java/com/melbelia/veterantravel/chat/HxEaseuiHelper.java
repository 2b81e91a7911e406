/*
 * Singleton that starts the Hyphenate chat SDK through EaseUI and connects it to app data.
 * init(context) must run first: only a successful EaseUI init stores the context, installs the
 * profile provider and registers the message listener. The provider resolves chat users from the
 * stored login info or a contact map cached from DemoModel. Each incoming message turns its sender
 * into an EaseUser that is broadcast, cached, persisted and, in the background, notified.
 */
package com.melbelia.veterantravel.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.melbelia.veterantravel.chat.db.InviteMessgeDao;
import com.melbelia.veterantravel.chat.db.UserDao;
import com.melbelia.veterantravel.chat.domain.RobotUser;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 环信聊天工具类，管理环信聊天消息的监听、设置等
 */
public class HxEaseuiHelper {

    /**
     * EaseUI framework api
     */
    private EaseUI easeUI;

    /**
     * EMChat new message listener
     */
    protected EMMessageListener messageListener = null;
    /**
     * application context
     */
    private Context appContext;
    /**
     * Built in init even when EaseUI init fails; source for the contact and robot maps.
     */
    private DemoModel demoModel = null;
    private String username;
    /**
     * 环信用户名的联系人集合
     */
    private Map<String, EaseUser> contactList;
    /**
     * Loaded once from demoModel after login; stays null otherwise.
     */
    private Map<String, RobotUser> robotList;
    private InviteMessgeDao inviteMessgeDao;
    private UserDao userDao;

    private String TAG = "HxEaseuiHelper";

    /**
     * Synchronized so concurrent first calls share one instance; the static field is declared
     * below, which Java allows.
     */
    public static synchronized HxEaseuiHelper getInstance() {
        if (instance == null) {
            instance = new HxEaseuiHelper();
        }
        return instance;
    }

    private static HxEaseuiHelper instance = null;

    /**
     * 环信初始化SDK帮助函数，仅在EaseUI初始化成功时继续设置监听器和数据库
     */
    public void init(Context context) {
        demoModel = new DemoModel(context);
        EMOptions options = initChatOptions();

        // If this returns false nothing below runs, leaving appContext and easeUI null for every
        // later call.
        if (EaseUI.getInstance().init(context, options)) {
            appContext = context;

            //get easeui instance
            easeUI = EaseUI.getInstance();

            //init easeui
            easeUI.init(appContext, options);

            //debug mode, you'd better set it to false, if you want release your App officially.
            EMClient.getInstance().setDebugMode(false);

            //to set user's profile and avatar
            setEaseUIProviders();
            //set emChat Listener
            setGlobalListeners();

            options.setRequireDeliveryAck(true);
            //initialize the db dao
            initDbDao();
        }
    }

    /**
     * EMClient会话相关配置参数
     */
    private EMOptions initChatOptions() {
        // Invitations must be accepted manually, read receipts are requested and delivery receipts
        // are off in this object.
        EMOptions options = new EMOptions();
        //设置是否自动接受邀请
        options.setAcceptInvitationAlways(false);
        //设置是否需要已读回执
        options.setRequireAck(true);
        //设置是否需要已送达回执
        options.setRequireDeliveryAck(false);
        return options;
    }

    protected void setEaseUIProviders() {
        //需要easeui库显示用户头像和昵称设置此provider
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

            @Override
            public EaseUser getUser(String username) {
                // EaseUI calls this whenever it needs a name or avatar to display; the lookup is
                // delegated to getUserInfo.
                return getUserInfo(username);
            }
        });

    }

    private EaseUser getUserInfo(String username) {

        //获取当前用户
        Log.e("username", username);

        // The signed-in user is rebuilt each time from the login info in shared preferences, not
        // from the contact map.
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            EaseUser easeUser = new EaseUser(username);
            easeUser.setAvatar(SharedPreferencesUtils.getInstance(appContext).getLoginInfo().getAvatar());
            easeUser.setNickname(SharedPreferencesUtils.getInstance(appContext).getLoginInfo().getNickname());
            return easeUser;
        }

        EaseUser easeUser = null;
        if (contactList != null && contactList.containsKey(username)) {
            easeUser = contactList.get(username);
        } else {
            contactList = getContactList();
            easeUser = contactList.get(username);
        }
        // Unknown users get a placeholder with its initial letter set; known users without a
        // nickname get their username as nickname, changing the cached entry itself.
        if (easeUser == null) {
            easeUser = new EaseUser(username);
            EaseCommonUtils.setUserInitialLetter(easeUser);
        } else if (TextUtils.isEmpty(easeUser.getNickname())) {
            easeUser.setNickname(easeUser.getUsername());
        }
        return easeUser;
    }

    private void initDbDao() {
        inviteMessgeDao = new InviteMessgeDao(appContext);
        userDao = new UserDao(appContext);
    }

    public Map<String, RobotUser> getRobotList() {
        // Unlike getContactList, this returns null when not logged in.
        if (isLoggedIn() && robotList == null) {
            robotList = demoModel.getRobotList();
        }
        return robotList;
    }

    public String getCurrentUsernName() {
        if (username == null) {
            // Read once from the "hx_current_user_id" preference; the default is cached too, so it
            // is not read again.
            username = (String) SharedPreferencesUtils.getInstance(appContext).getParam("hx_current_user_id", "");
        }
        return username;
    }

    public Map<String, EaseUser> getContactList() {
        // Loaded once after login; the empty fallback map below is not stored, so writes to it are
        // lost.
        if (isLoggedIn() && contactList == null) {
            contactList = demoModel.getContactList();
        }

        // return a empty non-null object to avoid app crash
        if (contactList == null) {
            return new Hashtable<>();
        }

        return contactList;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    protected void setGlobalListeners() {
        // create message listener
        registerMessageListener();
    }

    protected void registerMessageListener() {
        messageListener = new EMMessageListener() {
            private BroadcastReceiver broadCastReceiver = null;

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // Each message is handled on its own; profile data travels in the custom
                // attributes username and headImageUrl, read with "" as default.
                for (EMMessage message : messages) {
                    EMLog.d(TAG, "onMessageReceived id : " + message.getMsgId());
                    String usernamehHelper = message.getStringAttribute("username","");
                    String useridHelper = message.getStringAttribute("userid","");
                    String headImageUrlHelper = message.getStringAttribute("headImageUrl","");
                    String from = message.getFrom();
                    System.out.println("helper接收到的用户名：" + usernamehHelper+"helper接收到的id："+useridHelper+"helper头像："+headImageUrlHelper);

                    // The sender id keys the profile; a message without those attributes yields an
                    // empty avatar and nickname.
                    EaseUser easeUser = new EaseUser(from);
                    easeUser.setAvatar(message.getStringAttribute("headImageUrl",""));
                    easeUser.setNickname(message.getStringAttribute("username",""));
                    //自定义广播，通知消息列表更新
                    Intent intent = new Intent();
                    intent.putExtra("type","newMessage");
                    intent.setAction("isNewMessage");
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    appContext.sendBroadcast(intent);

                    // Called only so the contactList field is loaded before the put below; its
                    // return value is ignored.
                    getContactList();
                    contactList.put(from,easeUser);
                    // Saves the sender's profile to the local database through a fresh UserDao
                    // each time, as a one-element list.
                    UserDao userDao = new UserDao(appContext);
                    List<EaseUser> users = new ArrayList<EaseUser>() ;
                    users.add(easeUser);
                    userDao.saveContactList(users);

                    //判断app是否在后台
                    if (!easeUI.hasForegroundActivies()) {
                        getNotifier().onNewMsg(message);
                    }
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                // Command messages are only logged.
                for (EMMessage message : messages) {
                    EMLog.d(TAG, "receive command message");
                }
            }

            // Read, delivery, change and recall events are received but ignored.
            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {

            }
        };

        // Incoming messages reach this handler only after this registration, which runs only on a
        // successful init.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    public EaseNotifier getNotifier() {
        // Requires a successful init, because easeUI is null otherwise.
        return easeUI.getNotifier();
    }

}
