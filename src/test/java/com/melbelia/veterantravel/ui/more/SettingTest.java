/*
 * Covers the settings screen. The update check runs once with the installed version and once after
 * the package's versionName is lowered to 0.9 so the server's version is newer. Logout is
 * cancelled and then confirmed to see what each choice changes. The page helper taps a row, checks
 * which screen the intent targets, builds that screen from the intent and returns the address its
 * WebView last loaded.
 */
package com.melbelia.veterantravel.ui.more;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.ui.join.ContactActivity;
import com.melbelia.veterantravel.ui.join.JoinNeedActivity;
import com.melbelia.veterantravel.ui.login.LoginActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen: the update check, logging out and the information pages. */
public class SettingTest extends AppTest {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens the page behind a settings row and returns the address its web view loaded. */
    private static String page(SettingActivity settings, int row, Class<? extends Activity> screen, int web) {
        // The started intent is checked against the expected screen before that screen is built
        // with it. This keeps the returned address tied to the right page.
        tap(settings, row);
        Intent intent = started(settings);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(screen, intent).setup().get();
        return shadowOf((WebView) page.findViewById(web)).getLastLoadedUrl();
    }

    @Test
    public void theUpdateCheckOffersOnlyANewerVersion() {
        // this build has the server's latest version
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        tap(settings, R.id.aty_check_updates);
        assertEquals("已是最新版本", toast());
        // With no newer version, the update mark stays hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.img_update).getVisibility());

        // Lowering versionName to 0.9 makes the server's version newer. A new SettingActivity is
        // needed because the mark appears when the screen starts, before any tap.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.melbelia.veterantravel").versionName = "0.9";
        SettingActivity older = Robolectric.setupActivity(SettingActivity.class);
        waitUntil(() -> older.findViewById(R.id.img_update).getVisibility() == View.VISIBLE);
        tap(older, R.id.aty_check_updates);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("更新提示", text(update, R.id.txt_title));
        assertEquals("1. 优化租车流程\n2. 修复已知问题", text(update, R.id.txt_msg));
        // The positive button opens the download address with ACTION_VIEW instead of starting an
        // app screen.
        click(update.findViewById(R.id.btn_pos));
        Intent download = started(older);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://veterantravel.example/download/app.apk", download.getDataString());
    }

    @Test
    public void loggingOutAsksFirstThenClearsTheLoginAndOpensTheLogin() {
        loggedInUser();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        tap(settings, R.id.aty_login_out);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("退出登录", text(ask, R.id.txt_title));
        assertEquals("取消", text(ask, R.id.btn_neg));
        // Cancel must change nothing: the user is still logged in and no screen is started.
        click(ask.findViewById(R.id.btn_neg));
        assertTrue(prefs.isLogin());
        assertNull(shadowOf(settings).getNextStartedActivity());

        tap(settings, R.id.aty_login_out);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定", text(confirm, R.id.btn_pos));
        // Confirming starts the login screen, clears the login flag and the stored session id, and
        // finishes the settings screen.
        click(confirm.findViewById(R.id.btn_pos));
        assertStarts(settings, LoginActivity.class);
        assertFalse(prefs.isLogin());
        assertNull(prefs.getLoginInfo().getSessionid());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theAboutQuestionJoinAndContactPagesOpenFromTheSettings() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        // Each row must open its own screen, and each screen's web view must load its exact
        // article address. The last two rows use a different host from the first two.
        assertEquals("http://travel-api.example/api/view/article/2.jhtml",
                page(settings, R.id.aty_about, AboutActivity.class, R.id.aty_about_web));
        assertEquals("http://travel-api.example/api/view/article/4.jhtml",
                page(settings, R.id.aty_question, QuestionActivity.class, R.id.aty_question_web));
        assertEquals("http://webapp.example/api/view/article/8.jhtml",
                page(settings, R.id.aty_join_need, JoinNeedActivity.class, R.id.aty_need_web));
        assertEquals("http://webapp.example/api/view/article/9.jhtml",
                page(settings, R.id.aty_contact, ContactActivity.class, R.id.aty_contact_web));
    }
}
