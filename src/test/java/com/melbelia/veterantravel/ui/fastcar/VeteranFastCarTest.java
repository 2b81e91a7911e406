/*
 * Opens the veterans' car page from the home tab's entry and checks its title, found by walking
 * the page's view tree for the first title bar.
 */
package com.melbelia.veterantravel.ui.fastcar;

import android.view.View;
import android.view.ViewGroup;

import com.frame.android.widget.Toolbar;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The veterans' car page, opened from the home tab. */
public class VeteranFastCarTest extends AppTest {

    /** The first title bar in the view tree, or null. */
    private static Toolbar toolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        // Searches depth first, children in order, so the outermost and earliest Toolbar is
        // returned; a view that is not a group ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Toolbar found = toolbar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void opensFromTheHomeTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main, R.id.veteran_fast_car);
        VeteranFastCarActivity page = Robolectric.buildActivity(VeteranFastCarActivity.class, started(main)).setup().get();
        assertEquals("退役军人专车", toolbar(page.getWindow().getDecorView()).getTitle());
    }
}
