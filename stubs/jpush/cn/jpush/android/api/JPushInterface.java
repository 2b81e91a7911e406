package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush push client (not served here, and its push server cannot be reached):
 * initialising it only logs, in debug mode; no message ever arrives.
 */
public class JPushInterface {
    private static boolean debug;

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    public static void init(Context context) {
        if (debug) {
            Log.d("JPush", "push client initialised (stand-in)");
        }
    }
}
