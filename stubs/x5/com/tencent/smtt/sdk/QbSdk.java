package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for Tencent's X5 browser core, which downloads its engine at run time and cannot here:
 * initialisation reports at once that the core is not in use, so pages use the system WebView.
 */
public class QbSdk {
    private static boolean downloadWithoutWifi;

    public interface PreInitCallback {
        void onViewInitFinished(boolean x5Core);

        void onCoreInitFinished();
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
        downloadWithoutWifi = allowed;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
