/*
 * Drives the carpool screens against the test server, faking the device location through
 * "amap.location.*" system properties that locate() sets and closePages() clears. Helpers pick
 * places via SelectPoiLocationActivity and pass its result back, turn the date wheels, create
 * trips directly through RetrofitUtils, and have a driver take a trip through the operator
 * endpoint with OkHttp. Each CarpoolActivity built by carpool() is kept in pages so that @After
 * destroys it. The tests then check the screens and confirm orders, statuses and seats through
 * RetrofitUtils.
 */
package com.melbelia.veterantravel.ui.carpool;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.citySelect.wheel.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.CarpoolOrder;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.map.SelectPoiLocationActivity;
import com.melbelia.veterantravel.ui.pay.PayMoneyActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Carpooling: planning a trip, waiting for a driver, the drivers on the road and the driver who took the trip. */
public class CarpoolTest extends AppTest {
    /**
     * Alternating key/value pairs, read two at a time by locate(); the coordinates match those
     * trip() sends.
     */
    private static final String[] STATION = {"latitude", "25.02", "longitude", "102.72", "adcode", "530102", "poiname", "昆明站"};
    private static final String[] AIRPORT = {"latitude", "25.10", "longitude", "102.93", "adcode", "530114", "poiname", "长水机场"};
    /** Carpool pages started by a test: their polling timers stop when they are destroyed. */
    private final List<ActivityController<CarpoolActivity>> pages = new ArrayList<>();

    @Before
    public void allowLocation() {
        // Before each test, location permission is granted and the device is placed at the
        // station, so a pick from the current location gives the station.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        locate(STATION);
    }

    @After
    public void closePages() {
        for (ActivityController<CarpoolActivity> page : pages) {
            page.destroy();
        }
        // These four keys are the ones STATION and AIRPORT set; clearing them keeps one test's
        // location from reaching the next.
        for (String name : new String[]{"latitude", "longitude", "adcode", "poiname"}) {
            System.clearProperty("amap.location." + name);
        }
    }

    private static void locate(String... place) {
        // Needs an even number of arguments, because place[i + 1] is read for each key. Keys not
        // passed keep their earlier values.
        for (int i = 0; i < place.length; i += 2) {
            System.setProperty("amap.location." + place[i], place[i + 1]);
        }
    }

    private static Login login() {
        // Read afresh on every call, so after loggedInUser() switches users, later calls use the
        // new user's id and session.
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private CarpoolActivity carpool() {
        // Registered in pages before it is returned, so the page is destroyed after the test even
        // if an assertion fails.
        ActivityController<CarpoolActivity> page = Robolectric.buildActivity(CarpoolActivity.class).setup();
        pages.add(page);
        return page.get();
    }

    /** Picks a place on the place screen the tap opens (the one typed there, or the current location) and hands it back. */
    private static void pickPlace(Activity page, int id, String typed) {
        tap(page, id);
        Intent request = started(page);
        // The place screen is built from the very intent the page started, so the result can be
        // delivered against the same request.
        SelectPoiLocationActivity poi = Robolectric.buildActivity(SelectPoiLocationActivity.class, request).setup().get();
        if (typed != null) {
            type(poi, R.id.aty_poi_input, typed);
        }
        ListView places = poi.findViewById(R.id.aty_poi_list);
        // The list fills in later, so the click waits for at least one row; the first row is then
        // taken.
        waitUntil(() -> places.getCount() > 0);
        places.performItemClick(null, 0, 0);
        // Delivers the place screen's result intent to the page as RESULT_OK for the original
        // request.
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, shadowOf(poi).getResultIntent());
    }

    /** Taps an entry of the action sheet just opened. */
    private static void pickSheetItem(int position) {
        // Entries are the children of sheet_items in display order; position 1 is the second
        // entry.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.sheet_items);
        click(items.getChildAt(position));
    }

    /** Turns the wheels of the date dialog just opened to the time and confirms it. */
    private static void pickTime(LocalDateTime time) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.date_year, R.id.date_month, R.id.date_day, R.id.date_hour, R.id.date_minute};
        // The year wheel has the current year at index 10, month and day wheels start at 0, and
        // hour and minute use their value directly. For example, the 5th of March at 08:30 three
        // years ahead gives {13, 2, 4, 8, 30}.
        int[] items = {time.getYear() - LocalDate.now().getYear() + 10, time.getMonthValue() - 1,
                time.getDayOfMonth() - 1, time.getHour(), time.getMinute()};
        for (int i = 0; i < ids.length; i++) {
            ((WheelView) dialog.findViewById(ids[i])).setCurrentItem(items[i], false);
        }
        // Confirming runs the dialog's own checks; a past time raises a toast instead of being
        // set.
        click(dialog.findViewById(R.id.done));
    }

    /** A carpool trip for that many from the station to the airport, as the carpool page sends it; returns its id. */
    private static String trip(String num) {
        // Longitude comes before latitude in each place, and both match STATION and AIRPORT.
        // blockingFirst() waits for the first response, and getObject() is taken as the new trip's
        // id.
        return RetrofitUtils.getInstance().submitCarpoolOrder(login().getUserId(), login().getSessionid(), "昆明站", 102.72,
                25.02, "530102", "长水机场", 102.93, 25.10, "530114", num, "2030-01-01 09:00:00", "", "1", 22000.0, "1")
                .blockingFirst().getObject();
    }

    /** The driver 王师傅 with that mobile (four seats free, near the station) takes the trip in the operator console. */
    private static void driverTakes(String tripId, String mobile) {
        // The driver declares four seats, which later tests compare against the seats left and the
        // seats freed.
        FormBody form = new FormBody.Builder().add("userTripId", tripId).add("name", "王师傅").add("mobile", mobile)
                .add("plateNumber", "云A·C3321").add("carBrand", "大众").add("carColour", "白色").add("seats", "4")
                .add("latitude", "25.03").add("longitude", "102.73").build();
        Request request = new Request.Builder().url(server.baseUrl() + "operator/carpool/takeTrip").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // The raw answer is the assertion message, so a failing code shows the server's full
            // reply.
            assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        } catch (IOException e) {
            // The IOException is rethrown unchecked so the helper can be called from lambdas and
            // tests without a throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** Taps the right-hand text of a title bar. */
    private static void tapRight(Activity page, int toolbar) {
        ViewGroup bar = page.findViewById(toolbar);
        // Taken to be the toolbar's last child.
        click(bar.getChildAt(bar.getChildCount() - 1));
    }

    /** Taps the driver's phone: refused the permission, nothing is dialled; allowed, the driver's number is. */
    private static void callDriver(Activity page, String mobile, Runnable tapPhone) {
        tapPhone.run();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // The request must be for CALL_PHONE alone; joining the array also catches any extra
        // permissions.
        assertEquals(Manifest.permission.CALL_PHONE, String.join(",", asked.requestedPermissions));
        // -1 is PackageManager.PERMISSION_DENIED, so this replays a refusal.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        // Takes every intent started so far, so no call may be hiding behind another start.
        for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, next.getAction());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tapPhone.run();
        Intent call = started(page);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + mobile, call.getDataString());
        // The permission is denied again so that a second callDriver() in the same test starts
        // from the refused case.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
    }

    /** The first row of a list, laid out, once the list has one. */
    private static View firstRow(RecyclerView list) {
        // Waits until the adapter reports more than one item before laying out.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        // The list is measured and laid out by hand at 1080 by 5000 pixels; without a layout,
        // findViewByPosition() finds no child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(0);
    }

    /** Taps the middle of a view inside a list as a finger would (down and up on it). */
    private static void touch(RecyclerView list, View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // Adds each ancestor's left and top up to the list, which turns the view's centre into
        // list coordinates. For example, a 200-wide view at left 40 in a row at left 0 gives x =
        // 100 + 40 = 140. The view must be inside the list, or the climb runs past it.
        for (View v = view; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same point, 50 ms after the down event, so the list sees a tap rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handlers the touch posted before the caller reads what was started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlannedTripCostsTheQuotedFeeAndThePageThenLeadsToIt() {
        loggedInUser();
        CarpoolActivity page = carpool();
        // With nothing typed, the first row is the current location, which is the station.
        pickPlace(page, R.id.aty_origin_point, null);
        // Moves the device before the destination is picked, so the first row offered there is the
        // airport.
        locate(AIRPORT);
        pickPlace(page, R.id.aty_destination_point, null);
        assertEquals("长水机场", text(page, R.id.aty_destination_point));
        tap(page, R.id.aty_customer_number);
        // The second seat option, which the order later reports as a ride count of "2".
        pickSheetItem(1);
        waitUntil(() -> text(page, R.id.aty_carpool_fee).startsWith("¥"));
        String shared = text(page, R.id.aty_carpool_fee);
        tap(page, R.id.aty_no_car_sharing);
        // Switching off sharing changes the quoted fee, so the test waits for the text to differ
        // from the shared fee.
        waitUntil(() -> !shared.equals(text(page, R.id.aty_carpool_fee)));
        // Drops the first two characters of the fee text so what remains can be compared with the
        // order amount.
        String fee = text(page, R.id.aty_carpool_fee).substring(2);
        LocalDateTime time = LocalDate.now().plusDays(3).atTime(8, 30);
        tap(page, R.id.aty_start_date);
        pickTime(time);
        tap(page, R.id.aty_travel_demand);
        PopupWindow demands = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(((ViewGroup) demands.getContentView().findViewById(R.id.popup_travel_demand_list)).getChildAt(1));
        click(demands.getContentView().findViewById(R.id.popup_travel_demand_confirm));
        assertEquals("有大件行李", text(page, R.id.aty_travel_demand));

        tap(page, R.id.aty_submit);
        Intent waiting = started(page);
        assertEquals(WaitDriverReceiveOrderActivity.class.getName(), waiting.getComponent().getClassName());
        // The first order on page 1 (ten per page) must be the one just submitted, since its id
        // has to equal the id the waiting screen was given.
        CarpoolOrder order = RetrofitUtils.getInstance().getCarpoolOrder(login().getUserId(), login().getSessionid(), "", 1, 10)
                .blockingFirst().getObject().get(0);
        assertEquals(waiting.getStringExtra("carpool_order_id"), order.getOrderId());
        assertEquals("昆明站", order.getCurrentAddress());
        assertEquals("2", order.getRideNum());
        assertEquals(time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), order.getDepartureTime());
        assertEquals(fee, order.getOrderAmount());

        CarpoolActivity again = carpool();
        // A page opened later finds the open trip, shows its journey panel and hides submit.
        waitUntil(() -> again.findViewById(R.id.ll_journey).getVisibility() == View.VISIBLE);
        assertEquals("待接单", text(again, R.id.aty_order_state));
        assertEquals(View.GONE, again.findViewById(R.id.aty_submit).getVisibility());
        tap(again, R.id.aty_order_state);
        assertEquals(order.getOrderId(), started(again).getStringExtra("carpool_order_id"));
    }

    @Test
    public void aTripNeedsAStartAnEndSeatsAndATimeNotPast() {
        loggedInUser();
        // Only the place-name key is overridden; the coordinates stay those of the station.
        locate("poiname", "");
        CarpoolActivity page = carpool();
        tap(page, R.id.aty_submit);
        assertEquals("请选择出发地", toast());
        // Typing makes the place screen offer search results instead of the current location.
        pickPlace(page, R.id.aty_origin_point, "北京路口");
        tap(page, R.id.aty_submit);
        assertEquals("请选择目的地", toast());
        locate(AIRPORT);
        pickPlace(page, R.id.aty_destination_point, null);
        tap(page, R.id.aty_submit);
        assertEquals("请选择乘车人数", toast());
        tap(page, R.id.aty_customer_number);
        pickSheetItem(0);
        tap(page, R.id.aty_submit);
        assertEquals("请选择出行时间", toast());
        tap(page, R.id.aty_start_date);
        // A time a day in the past is rejected with a toast and leaves the time unset, so the next
        // submit asks for it again.
        pickTime(LocalDateTime.now().minusDays(1));
        assertEquals("出行时间不能少于当前时间", toast());
        tap(page, R.id.aty_submit);
        assertEquals("请选择出行时间", toast());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aWaitingPassengerSeesTheDriversOnTheRoadCallsOneAndCancels() {
        // The first user's 1-seat trip is taken by the driver, then a second user waits on a
        // 3-seat trip and sees that driver on the road.
        String driver = newMobile();
        loggedInUser();
        driverTakes(trip("1"), driver);
        loggedInUser();
        WaitDriverReceiveOrderActivity waiting = Robolectric.buildActivity(WaitDriverReceiveOrderActivity.class,
                new Intent().putExtra("carpool_order_id", trip("3"))).setup().get();
        RecyclerView drivers = ((PullToRefreshRecyclerView) waiting.findViewById(R.id.aty_driver_recycler)).getRefreshableView();
        View row = firstRow(drivers);
        assertEquals("王师傅", ((TextView) row.findViewById(R.id.item_driver_name)).getText().toString());
        // Four seats declared minus the 1 taken by the first trip leaves 3.
        assertEquals("3座", ((TextView) row.findViewById(R.id.item_residue_seat)).getText().toString());
        touch(drivers, row.findViewById(R.id.item_driver_name));
        DriverJourneyActivity journey = Robolectric.buildActivity(DriverJourneyActivity.class, started(waiting)).setup().get();
        assertEquals("长水机场", text(journey, R.id.aty_destination_location));
        callDriver(journey, driver, () -> tap(journey, R.id.aty_driver_phone));
        // The same phone check is run from the list row, reusing the row already laid out.
        callDriver(waiting, driver, () -> touch(drivers, row.findViewById(R.id.item_driver_phone)));

        tapRight(waiting, R.id.aty_toolbar);
        awaitToast("行程已取消");
        assertEquals(true, waiting.isFinishing());
        // Cancelling must leave the newest order with status "5".
        assertEquals("5", RetrofitUtils.getInstance().getCarpoolOrder(login().getUserId(), login().getSessionid(), "", 1, 10)
                .blockingFirst().getObject().get(0).getOrderStatus());
    }

    @Test
    public void aTripADriverTookShowsTheDriverAndIsCancelledFreeingItsSeats() {
        String mobile = newMobile();
        loggedInUser();
        // A 2-seat trip, which is where the passenger count later shown on the driver screen comes
        // from.
        driverTakes(trip("2"), mobile);
        CarpoolActivity page = carpool();
        waitUntil(() -> "已接单".equals(text(page, R.id.aty_order_state)));
        tap(page, R.id.aty_order_state);
        WaitCarpoolDriverActivity driver = Robolectric.buildActivity(WaitCarpoolDriverActivity.class, started(page)).setup().get();
        waitUntil(() -> "王师傅".equals(text(driver, R.id.aty_driver_name)));
        assertEquals("云A·C3321", text(driver, R.id.aty_plate_numbers));
        assertEquals("白色", text(driver, R.id.aty_car_color));
        assertEquals("乘车人数2", text(driver, R.id.aty_carpool_number));
        callDriver(driver, mobile, () -> tap(driver, R.id.aty_driver_phone));

        // paying the trip goes to the server as a carpool payment (the stand-in pays nothing)
        tap(driver, R.id.aty_pay_price);
        PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class, started(driver)).setup().get();
        assertEquals("支付顺风车费用", ((com.frame.android.widget.Toolbar) pay.findViewById(R.id.aty_pay_toolbar)).getTitle());
        tap(pay, R.id.aty_pay);
        awaitToast("支付失败");

        // Cancelling from the driver screen finishes it and frees the trip's seats.
        tapRight(driver, R.id.aty_wait_carpool_toolbar);
        awaitToast("行程已取消");
        assertEquals(true, driver.isFinishing());
        // Pausing and resuming the first carpool page makes it reload; with the trip cancelled,
        // the submit button must come back.
        pages.get(0).pause().resume();
        waitUntil(() -> page.findViewById(R.id.aty_submit).getVisibility() == View.VISIBLE);
        // After the 2-seat trip is cancelled, the first carpool list entry shows all 4 seats
        // again.
        assertEquals(4, RetrofitUtils.getInstance().getCarpoolList(login().getUserId(), login().getSessionid(), 1, 10, "")
                .blockingFirst().getObject().get(0).getNum());
    }
}
