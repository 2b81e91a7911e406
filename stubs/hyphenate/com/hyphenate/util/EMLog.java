package com.hyphenate.util;

import android.util.Log;

/**
 * Stand-in for the Easemob chat SDK's logger (the SDK needs Android-only native libraries and its
 * server): writes to the Android log.
 */
public class EMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
