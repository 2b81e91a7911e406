package com.melbelia.veterantravel.chat.db;

import android.content.Context;

/**
 * Store of chat invitation messages. The app accepts no invitations, so it keeps nothing yet; it
 * only holds the application context.
 */
public class InviteMessgeDao {
    private final Context context;

    public InviteMessgeDao(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
