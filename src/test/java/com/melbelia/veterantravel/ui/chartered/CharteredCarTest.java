/*
 * Drives the chartered-car flow under Robolectric. The home tab's entry starts the car list, a
 * tapped row starts the detail screen, and its button starts the trip form. Each next screen is
 * built from the intent the previous one started. Lists get a fixed 1080×5000 layout before rows
 * are read or touched. Dialogs are reached as the most recent one shown, so each picker helper
 * must run right after the tap that opens its dialog.
 */
package com.melbelia.veterantravel.ui.chartered;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.citySelect.CityPickerDialog;
import com.frame.android.widget.citySelect.wheel.WheelView;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Chartered cars: the list opened from the home tab, a car's detail and the trip form. */
public class CharteredCarTest extends AppTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays out a list and returns its row at the position. */
    private static View row(RecyclerView list, int position) {
        // A list that has not been laid out has no child rows, so it is measured and laid out at
        // an exact size first; rows past that height are not laid out, and findViewByPosition
        // returns null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the middle of a view inside a list as a finger would (down and up on it). */
    private static void touch(RecyclerView list, View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // Adds the left and top offsets of each view up to the list, turning the view's centre
        // into list coordinates; e.g. a 100×40 view at left 20, top 0 inside a row whose top is
        // 300 is touched at (70, 320).
        for (View v = view; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = SystemClock.uptimeMillis();
        // Down and up land on the same point 50 ms apart, so the list and its rows take them as a
        // tap and not as a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the touch posted to the main thread, such as a click handler, before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the date dialog just opened to the time and confirms it. */
    private static void pickTime(LocalDateTime time) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.date_year, R.id.date_month, R.id.date_day, R.id.date_hour, R.id.date_minute};
        // Wheel items are indexes, not values. The year wheel counts from the current year at item
        // 10, so a time next year is item 11. Months and days count from zero, so the 9th is item
        // 8. Hours and minutes are used as they are.
        int[] items = {time.getYear() - LocalDate.now().getYear() + 10, time.getMonthValue() - 1,
                time.getDayOfMonth() - 1, time.getHour(), time.getMinute()};
        for (int i = 0; i < ids.length; i++) {
            ((WheelView) dialog.findViewById(ids[i])).setCurrentItem(items[i], false);
        }
        // The fields are asserted only after done is pressed, so confirming is what hands the
        // chosen time back to the form.
        click(dialog.findViewById(R.id.done));
    }

    /** Turns the wheels of the area dialog (loaded from the area file) to the entries and confirms it. */
    private static void pickArea(int province, int city, int county) {
        // The latest dialog may still be another one while the area file loads, so the test waits
        // until it is the city picker.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CityPickerDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.provinceWheel)).setCurrentItem(province, false);
        ((WheelView) dialog.findViewById(R.id.citiesWheel)).setCurrentItem(city, false);
        ((WheelView) dialog.findViewById(R.id.countiesWheel)).setCurrentItem(county, false);
        click(dialog.findViewById(R.id.done));
    }

    @Test
    public void aCarIsPickedFromTheHomeListAndItsTripFilledIn() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main, R.id.chartered_car);
        // Built from the intent the home tap started, so the list screen gets the extras the app
        // passes.
        CharteredCarActivity cars = Robolectric.buildActivity(CharteredCarActivity.class, started(main)).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) cars.findViewById(R.id.aty_charter_car_recycler)).getRefreshableView();
        // Reading the fourth row after layout also shows that the list was filled with at least
        // four rows.
        assertEquals("车辆名称", text(row(list, 3), R.id.item_car_name));
        touch(list, row(list, 0));
        CharteredCarDetailActivity detail = Robolectric.buildActivity(CharteredCarDetailActivity.class, started(cars)).setup().get();
        tap(detail, R.id.aty_charter_car_btn);
        WriteCharteredCarInfoActivity form =
                Robolectric.buildActivity(WriteCharteredCarInfoActivity.class, started(detail)).setup().get();

        // Two days ahead at 09:00, so both chosen times lie in the future; the end is one day
        // after the start.
        LocalDateTime start = LocalDate.now().plusDays(2).atTime(9, 0);
        tap(form, R.id.aty_select_start_date);
        pickTime(start);
        tap(form, R.id.aty_select_end_date);
        pickTime(start.plusDays(1));
        // LocalDate prints as yyyy-MM-dd, so the field must show that date followed by 09:00:00.
        assertEquals(start.toLocalDate() + " 09:00:00", text(form, R.id.aty_select_start_date));
        assertEquals(start.toLocalDate().plusDays(1) + " 09:00:00", text(form, R.id.aty_select_end_date));

        tap(form, R.id.aty_start_point_city);
        // The second province, second city and second county of the area file give the region text
        // asserted below.
        pickArea(1, 1, 1);
        assertEquals("江苏省苏州市吴中区", text(form, R.id.aty_start_point_city));
        // Adding a stop puts a second row in the stop list; row 1 is filled in, while row 0 stays
        // empty, as checked below.
        tap(form, R.id.aty_add_access_point);
        RecyclerView points = form.findViewById(R.id.aty_access_point_recycler);
        touch(points, row(points, 1).findViewById(R.id.item_point_city));
        pickArea(2, 0, 2);
        touch(points, row(points, 1).findViewById(R.id.item_point_address));
        // The address tap opens a text-input dialog, and its positive button stores the typed text
        // in the row.
        Dialog address = ShadowDialog.getLatestDialog();
        ((TextView) address.findViewById(R.id.ed_input_text)).setText("西湖文化广场");
        click(address.findViewById(R.id.btn_pos));
        assertEquals("", text(row(points, 0), R.id.item_point_city));
        assertEquals("浙江省杭州市西湖区", text(row(points, 1), R.id.item_point_city));
        assertEquals("西湖文化广场", text(row(points, 1), R.id.item_point_address));
    }
}
