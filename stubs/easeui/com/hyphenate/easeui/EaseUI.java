package com.hyphenate.easeui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

/**
 * Stand-in for the EaseUI kit's entry point (the kit is built on the Easemob chat SDK, which needs
 * Android-only native libraries and its server). init starts the in-process chat client, makes the
 * notifier and counts the app's started activities so it knows whether the app is in front.
 */
public class EaseUI {
    private static EaseUI instance;

    private Context appContext;
    private EaseNotifier notifier;
    private EaseUserProfileProvider userProfileProvider;
    private int startedActivities;

    /** Gives the kit the user's nickname and avatar for a chat user name. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * Sets the kit up on the first call for an application (a process has one; a test host makes a
     * new one per test); every call returns true, as the chat is always ready.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (application == appContext) {
            return true;
        }
        appContext = application;
        startedActivities = 0;
        EMClient.getInstance().init(appContext, options);
        notifier = new EaseNotifier(appContext);
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new ForegroundCounter());
        }
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProfileProvider) {
        this.userProfileProvider = userProfileProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }

    /** Null until init. */
    public EaseNotifier getNotifier() {
        return notifier;
    }

    /** Whether one of the app's activities is started (visible) now. */
    public synchronized boolean hasForegroundActivies() {
        return startedActivities > 0;
    }

    /** Counts the activities between onStart and onStop. */
    private class ForegroundCounter implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            synchronized (EaseUI.this) {
                startedActivities++;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            synchronized (EaseUI.this) {
                // An activity started before init is not counted, so never go below zero.
                if (startedActivities > 0) {
                    startedActivities--;
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
