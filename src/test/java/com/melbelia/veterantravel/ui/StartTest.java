/*
 * Drives WelcomeActivity through its three routes: first start goes to GuideActivity and then
 * MainActivity, a saved guide flag goes straight to MainActivity, and no active network brings up
 * a dialog instead of routing. splash() builds the splash, confirms nothing has started yet, then
 * advances the main looper one second so the delayed routing runs. Started intents are read
 * through next(), which takes them one at a time from the activity's shadow.
 */
package com.melbelia.veterantravel.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash routes by network and guide flag; the guide leads to the main screen. */
public class StartTest extends AppTest {

    /**
     * Each call removes the returned intent from the shadow's queue, so a second call on the same
     * activity returns the next start, or null if there is none.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The splash, shown for a second before it routes. */
    public static ActivityController<WelcomeActivity> splash() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Checked before the clock moves, so a route that fired immediately would fail here rather
        // than pass unnoticed.
        assertNull(next(welcome.get()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return welcome;
    }

    @Test
    public void firstStartShowsTheGuideThenTheMainScreen() {
        WelcomeActivity welcome = splash().get();
        Intent guideIntent = next(welcome);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        TextView enter = guide.findViewById(R.id.aty_user_login);
        // The enter button stays hidden on the first page and is only shown once the pager reaches
        // index 2.
        assertFalse(enter.isShown());
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertTrue(enter.isShown());
        click(enter);
        assertEquals(MainActivity.class.getName(), next(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Reaching the main screen from the guide must also have saved the guide flag, which is
        // what sends later starts past the guide.
        assertTrue(SharedPreferencesUtils.getInstance(guide).isGuide());
    }

    @Test
    public void laterStartsOpenTheMainScreen() {
        // Saving the flag before the splash is built is what makes it route straight to
        // MainActivity.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).saveGuide(true);
        ActivityController<WelcomeActivity> start = splash();
        assertEquals(MainActivity.class.getName(), next(start.get()).getComponent().getClassName());
        assertTrue(start.get().isFinishing());
        // once destroyed, the splash is held no longer
        start.pause().stop().destroy();
        // The application's static activities list is read by reflection, and the destroyed splash
        // must have been removed from it.
        assertFalse(ReflectionHelpers.<List<?>>getStaticField(MyApplication.class, "activities").contains(start.get()));
    }

    @Test
    public void withoutNetworkTheSplashAsksAndCancelCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the splash is expected to show its dialog and start
        // nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(null, next(welcome));
        // The negative button both dismisses the dialog and finishes the splash.
        click(dialog.findViewById(R.id.btn_neg));
        assertFalse(dialog.isShowing());
        assertTrue(welcome.isFinishing());
    }
}
