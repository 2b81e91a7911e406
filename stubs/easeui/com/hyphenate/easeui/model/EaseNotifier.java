/*
 * Posts each new chat message as a system notification with the sender's nickname as title, the
 * message text and time, on one channel and under one id, so each message replaces the last one;
 * tapping it opens the app's launch activity.
 */
package com.hyphenate.easeui.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

/**
 * Stand-in for the EaseUI kit's new-message notifier (the kit is built on the Easemob chat SDK,
 * which needs Android-only native libraries and its server): posts a system notification with the
 * sender and the text; tapping it opens the app.
 */
public class EaseNotifier {
    private static final String CHANNEL_ID = "chat_messages";
    private static final int NOTIFICATION_ID = 341;

    private final Context appContext;

    public EaseNotifier(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void onNewMsg(EMMessage message) {
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        EaseUser sender = EaseUserUtils.getUserInfo(message.getFrom());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(appContext.getApplicationInfo().icon)
                .setContentTitle(sender.getNickname())
                .setContentText(message.getBody().getMessage())
                .setWhen(message.getMsgTime())
                .setAutoCancel(true);
        Intent launch = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        if (launch != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getActivity(appContext, 0, launch, flags));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
