/*
 * Opens MainActivity after lowering the installed package's version name, then waits for two
 * results of its startup requests: the service phone stored through SharedPreferencesUtils, and a
 * shown dialog whose title matches the update text. updateDialog() does the dialog lookup for both
 * the wait condition and the final assertion, so the two always check the same dialog.
 */
package com.melbelia.veterantravel.ui;

import android.app.Dialog;
import android.widget.TextView;

import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen fetches the service phone and the version info when it opens. */
public class MainActivityTest extends AppTest {

    @Test
    public void keepsTheServicePhoneAndOffersTheNewerVersion() {
        // this build is older than the server's latest version
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.melbelia.veterantravel").versionName = "0.9";
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(main);
        // Both conditions are waited on together, so neither assertion runs before its data has
        // arrived.
        waitUntil(() -> prefs.getPhone().getPhone() != null && updateDialog() != null);
        assertEquals("4000000000", prefs.getPhone().getPhone());
        assertTrue(updateDialog().isShowing());
    }

    /**
     * Returns null until a matching dialog has been shown. Dialogs without a txt_title view are
     * skipped rather than failing the search.
     */
    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.txt_title);
            if (title != null && "更新提示".contentEquals(title.getText())) {
                return dialog;
            }
        }
        return null;
    }
}
