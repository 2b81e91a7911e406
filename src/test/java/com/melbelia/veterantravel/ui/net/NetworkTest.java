/*
 * Tests the outlets screen reached from the home tab. Before each test, system properties named
 * amap.location.* place the user in Kunming with adcode 530102, and after each test they are
 * cleared. openOutlets waits until the home fragment's static adCode matches that adcode before
 * tapping through. The rows helper waits on the adapter data, lays the list out and returns its
 * rows. chooseCounty waits for a county to appear in the left column and clicks it. One test
 * follows nearest outlets to a county, its detail and a car. The other switches city and expects
 * the no-outlets toast.
 */
package com.melbelia.veterantravel.ui.net;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.District;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.ui.MainActivity;
import com.melbelia.veterantravel.ui.home.NewHomeFragment;
import com.melbelia.veterantravel.ui.rentcar.RentCarDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Service outlets: nearest ones, those of a county, an outlet's detail and its cars. */
public class NetworkTest extends AppTest {
    /**
     * The array holds key and value pairs, and both loops step by two, so its length must stay
     * even. The values give a position with adcode 530102, which openOutlets waits for.
     */
    private static final String[] LOCATION = {"latitude", "25.04", "longitude", "102.71", "province", "云南省",
            "city", "昆明市", "address", "云南省昆明市五华区", "adcode", "530102"};

    @Before
    public void locateInKunming() {
        for (int i = 0; i < LOCATION.length; i += 2) {
            System.setProperty("amap.location." + LOCATION[i], LOCATION[i + 1]);
        }
    }

    @After
    public void resetLocation() {
        // Clears the same keys so the position cannot reach later tests.
        for (int i = 0; i < LOCATION.length; i += 2) {
            System.clearProperty("amap.location." + LOCATION[i]);
        }
    }

    /** The outlets screen, opened from the home tab once that tab has the location. */
    private static NetworkActivity openOutlets() {
        MainActivity host = Robolectric.setupActivity(MainActivity.class);
        NewHomeFragment home = NewHomeFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view exists before the wait and
        // the click below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // NewHomeFragment.adCode is static, so it can be read without the fragment. Once it equals
        // the adcode from the properties, the home tab has the location.
        waitUntil(() -> "530102".equals(NewHomeFragment.adCode));
        click(home.getView().findViewById(R.id.net_findcar));
        return Robolectric.buildActivity(NetworkActivity.class, started(host)).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits for the list to hold that many items, lays it out and returns its rows. */
    private static View[] rows(RecyclerView list, int count) {
        // The wait is on the adapter's data list, so rows(list, 0) waits for an empty result
        // rather than returning at once.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        View[] rows = new View[count];
        for (int i = 0; i < count; i++) {
            rows[i] = list.getLayoutManager().findViewByPosition(i);
        }
        return rows;
    }

    /** Taps a row of the list as a finger would (down and up on it). */
    private static void tapRow(RecyclerView list, View row) {
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the county of that name in the left column, once the column has it. */
    private static void chooseCounty(ListView counties, String name) {
        // A one-element array lets the lambda record the index. The last matching position wins,
        // and -1 means the county has not arrived yet, so the wait keeps polling.
        int[] at = {-1};
        waitUntil(() -> {
            for (int i = 0; i < counties.getCount(); i++) {
                if (name.equals(((District) counties.getItemAtPosition(i)).getName())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // performItemClick with a null view still fires the list's item listener for that
        // position.
        counties.performItemClick(null, at[0], at[0]);
    }

    @Test
    public void showsTheNearestOutletsThenACountysOutletWithItsDetailAndCars() {
        NetworkActivity outlets = openOutlets();
        RecyclerView list = outlets.findViewById(R.id.aty_network_recycler);
        View[] nearest = rows(list, 3);
        assertEquals("五华区人民中路网点", text(nearest[0], R.id.item_network_name));
        assertEquals("0.45km", text(nearest[0], R.id.item_network_distance));
        assertEquals("长水机场网点", text(nearest[2], R.id.item_network_name));

        // Choosing 官渡区 narrows the list to one outlet. It is the airport outlet that was third
        // among the nearest, now shown at 23.13km.
        chooseCounty(outlets.findViewById(R.id.aty_district_list), "官渡区");
        View airport = rows(list, 1)[0];
        assertEquals("长水机场网点", text(airport, R.id.item_network_name));
        assertEquals("23.13km", text(airport, R.id.item_network_distance));
        tapRow(list, airport);
        NetworkDetailActivity detail = Robolectric.buildActivity(NetworkDetailActivity.class, started(outlets)).setup().get();
        View page = detail.getWindow().getDecorView();
        // The detail fills in after its own request, so the name is awaited before the other
        // fields are read.
        waitUntil(() -> "长水机场网点".equals(text(page, R.id.aty_network_name)));
        assertEquals("00:00-24:00", text(page, R.id.aty_network_open_time));
        assertEquals("0871-63100003", text(page, R.id.aty_network_phone));

        RecyclerView cars = detail.findViewById(R.id.aty_network_car_recycler);
        View[] carRows = rows(cars, 2);
        assertEquals("CR-V 2021款 1.5T 自动", text(carRows[0], R.id.item_car_name));
        assertEquals("RAV4 2022款 2.0L 自动", text(carRows[1], R.id.item_car_name));
        // Tapping the second car must pass that same RentCar, serialized under rent_car_info.
        tapRow(cars, carRows[1]);
        Intent car = started(detail);
        assertEquals(RentCarDetailActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("RAV4 2022款 2.0L 自动", ((RentCar) car.getSerializableExtra("rent_car_info")).getAttachedModel());
    }

    @Test
    public void anotherCityIsPickedFromTheAreaListAndACountyWithoutOutletsSaysSo() {
        NetworkActivity outlets = openOutlets();
        ViewGroup toolbar = outlets.findViewById(R.id.aty_network_toolbar);
        // The city label is found by its text among the toolbar's direct children. Any child
        // showing 昆明市 is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && "昆明市".equals(((TextView) child).getText().toString())) {
                click(child);
            }
        }
        // The wait ends only when the latest dialog has a done button, which marks the area picker
        // as shown.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.done) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        // the list's first city
        click(picker.findViewById(R.id.done));
        // The picker's first city has a county named 朝阳区 with no outlets. The server's answer
        // gives the awaited toast, and the list must end up empty.
        chooseCounty(outlets.findViewById(R.id.aty_district_list), "朝阳区");
        awaitToast("暂无网点");
        rows(outlets.findViewById(R.id.aty_network_recycler), 0);
    }
}
