/*
 * Drives the car rental screens against the test server's data. It covers the car list and its
 * filters, the type picker, a car's detail with photos, evaluations and route, and the order
 * form's checks and prices. It also covers the face check on a first booking, one-way specials,
 * and the request for a car that is not listed. renter() makes users by posting straight to the
 * server: the real-name audit, a refused booking whose authUrl yields the face token, and a
 * deposit confirmed by a notice for its out_trade_no. locateAtWuhua sets the location through two
 * system properties and the coarse-location permission, and the @After hook clears the properties.
 * Tests wait on list contents, or on fields the screens fill in, for as long as the server's
 * answers take.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.Toolbar;
import com.frame.android.widget.citySelect.wheel.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.bean.RentCarType;
import com.melbelia.veterantravel.bean.RentTerm;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.ui.map.NaviMapActivity;
import com.melbelia.veterantravel.ui.map.SelectPoiLocationActivity;
import com.melbelia.veterantravel.ui.pay.PayMoneyActivity;
import com.melbelia.veterantravel.ui.user.CashPledgeActivity;
import com.melbelia.veterantravel.ui.user.RealNameActivity;
import com.melbelia.veterantravel.ui.user.WebFaceActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Renting a car: finding one, seeing it, booking it, reserving one that is not listed. */
public class RentCarTest extends AppTest {

    @After
    public void forgetLocation() {
        // Cleared after each test so that tests that never call locateAtWuhua start without a
        // location.
        System.clearProperty("amap.location.latitude");
        System.clearProperty("amap.location.longitude");
    }

    /** The device is at the Wuhua outlet in Kunming and may be located. */
    private static void locateAtWuhua() {
        // The Wuhua outlet's coordinates; from here the detail test expects a route of about 3.9
        // km to the car's outlet.
        System.setProperty("amap.location.latitude", "25.0428");
        System.setProperty("amap.location.longitude", "102.7068");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static RecyclerView cars(RentCarActivity screen) {
        // The list is the refreshable view inside the pull-to-refresh wrapper.
        return ((PullToRefreshRecyclerView) screen.findViewById(R.id.aty_rent_car_recycler)).getRefreshableView();
    }

    /** The row view at that position of a list, once the list holds it. */
    private static View row(RecyclerView list, int position) {
        // Unlike the order tests, this count includes the footer row, so dayPrices and footer skip
        // or pick that row by count.
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        // A 1080 by 5000 layout binds every row of a short list so each has a view holder; without
        // a layout the lookup finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The day prices the car rows show, top to bottom (the last row is the footer). */
    private static List<String> dayPrices(RentCarActivity screen) {
        RecyclerView list = cars(screen);
        List<String> prices = new ArrayList<>();
        // The last adapter item is the footer, so the loop stops one short; with no cars, only the
        // footer remains and nothing is read.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            String price = text(row(list, i), R.id.item_car_rent_price);
            // Cuts the first two characters and everything from 元 on: a row reading two label
            // characters, then 398.00, then 元 and more, gives 398.00.
            prices.add(price.substring(2, price.indexOf('元')));
        }
        return prices;
    }

    /** What the load-more row under the cars says. */
    private static String footer(RentCarActivity screen) {
        RecyclerView list = cars(screen);
        // The footer is the last item, and its text view is the second child of its first child
        // group.
        ViewGroup footer = (ViewGroup) ((ViewGroup) row(list, list.getAdapter().getItemCount() - 1)).getChildAt(0);
        return ((TextView) footer.getChildAt(1)).getText().toString();
    }

    /** Taps a row of the list (on the child view with that id, or on the row itself for 0) with the finger. */
    private static void tapRow(RecyclerView list, int position, int childId) {
        View target = row(list, position);
        if (childId != 0) {
            target = target.findViewById(childId);
        }
        // Starts at the target's centre, then adds the left and top of the target and of each
        // parent below the list, giving list coordinates. A 100 by 60 button at 40, 30 inside a
        // row at 0, 500 is tapped at 90, 560.
        float x = target.getWidth() / 2f;
        float y = target.getHeight() / 2f;
        // The walk stops at the list, so the target must lie inside it.
        for (View v = target; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = SystemClock.uptimeMillis();
        // Sent to the list so that its own touch handling decides which row or button was hit;
        // idling the looper then runs the click.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an entry of the filter bar: 0 brand, 1 car type, 2 price, 3 one-way specials. */
    private static void filter(RentCarActivity screen, int entry) {
        ((GridView) screen.findViewById(R.id.aty_rent_car_filtrate_grid)).performItemClick(null, entry, entry);
        // Idles so the popup that the entry opens is showing before popup() reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup() {
        // The latest popup window, which is the one the last filter or way tap opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void pickBrand(String brand) {
        GridView grid = popup().findViewById(R.id.popup_brand_grid);
        // The brands arrive from the server after the popup opens.
        waitUntil(() -> grid.getCount() > 0);
        for (int i = 0; i < grid.getCount(); i++) {
            // Compares each grid item with the brand name and clicks every match.
            if (brand.equals(grid.getItemAtPosition(i))) {
                grid.performItemClick(null, i, i);
            }
        }
    }

    /** Sets the wheels of the date dialog on screen to the time and confirms it. */
    private static void pickDate(Calendar time) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The year wheel starts ten years before this year, so its item is the year less that
        // start. Calendar months are already zero-based and days shift down by one, so 15 March
        // next year becomes items 11, 2 and 14.
        int firstYear = Calendar.getInstance().get(Calendar.YEAR) - 10;
        ((WheelView) dialog.findViewById(R.id.date_year)).setCurrentItem(time.get(Calendar.YEAR) - firstYear, false);
        ((WheelView) dialog.findViewById(R.id.date_month)).setCurrentItem(time.get(Calendar.MONTH), false);
        ((WheelView) dialog.findViewById(R.id.date_day)).setCurrentItem(time.get(Calendar.DAY_OF_MONTH) - 1, false);
        ((WheelView) dialog.findViewById(R.id.date_hour)).setCurrentItem(time.get(Calendar.HOUR_OF_DAY), false);
        ((WheelView) dialog.findViewById(R.id.date_minute)).setCurrentItem(time.get(Calendar.MINUTE), false);
        // Confirming applies the date, and the screens check it at once, which the toasts right
        // after a refused pick rely on.
        click(dialog.findViewById(R.id.done));
    }

    /** Ten o'clock, that many days from today. */
    private static Calendar daysAhead(int days) {
        // Seconds and milliseconds stay as they are now, which is why the detail test compares
        // times in whole minutes.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, days);
        time.set(Calendar.HOUR_OF_DAY, 10);
        time.set(Calendar.MINUTE, 0);
        return time;
    }

    private static Login login() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    private static JsonObject answer(String path, String... fields) throws IOException {
        // The server's answer is parsed as one JSON object.
        return JsonParser.parseString(post(path, fields)).getAsJsonObject();
    }

    /** The user takes the face check of the verification page at that address. */
    private static void takeFaceCheck(String pageUrl) throws IOException {
        // Everything after "token=" in the page address is posted as the token of a face check
        // already taken.
        post("face/h5/submit", "token", pageUrl.substring(pageUrl.indexOf("token=") + 6));
    }

    /** The operator's review of the user's real name ("1" under review, "2" verified). */
    private static void audit(Login user, String status) throws IOException {
        // Goes straight to the audit endpoint with a fixed name and id number; status "1" leaves
        // the name under review, as the refusal test shows.
        answer("api/app_user/userAuthentication/audit.json", "id", user.getUserId(), "auditStatus", status,
                "name", "张三", "idCard", "530102199001011234");
    }

    /** The user's face checked on the verification page that a refused order offers. */
    private static void checkFace(Login user) throws IOException {
        // A booking of car 1 with no terms is refused and offers the face page; only its authUrl
        // is used.
        takeFaceCheck(answer("api/app_user/selfdrivingOrderSubmit.json", "userId", user.getUserId(),
                "sessionid", user.getSessionid(), "carId", "1").getAsJsonObject("object").get("authUrl").getAsString());
    }

    /**
     * A new logged-in user whose real name the operator verified; with the violation deposit paid
     * (confirmed by the payment provider's notice) and the face checked, when asked.
     */
    private static Login renter(boolean deposit, boolean face) throws IOException {
        loggedInUser();
        Login login = login();
        // Verified first, then the face, then the deposit, each only when asked for.
        audit(login, "2");
        if (face) {
            checkFace(login);
        }
        if (deposit) {
            // The deposit's Alipay order string carries its number as out_trade_no; if find()
            // fails, group(1) throws IllegalStateException.
            Matcher payment = Pattern.compile("out_trade_no=([^&]+)").matcher(answer("api/order/depositPayment.json",
                    "userId", login.getUserId(), "sessionid", login.getSessionid(), "payType", "1").get("object").getAsString());
            payment.find();
            // The notice for that number makes the server count the deposit as paid.
            answer("api/order/payNotify.json", "out_trade_no", payment.group(1));
        }
        return login;
    }

    /** The order form of the Corolla, reached from the car list with the dates chosen there (or none). */
    private static ActivityController<SubmitRentCarOrderActivity> orderForm(Calendar start, Calendar end) {
        // Dates are picked on the car list, which passes them on to the form; with a null start
        // the list's own dates are kept.
        RentCarActivity screen = Robolectric.setupActivity(RentCarActivity.class);
        if (start != null) {
            tap(screen, R.id.aty_select_rent_car_date_btn);
            pickDate(start);
            tap(screen, R.id.aty_select_return_car_date_btn);
            pickDate(end);
        }
        // Row 4 in the default order is the 168.00-a-day car, and its rent-now button opens the
        // form.
        tapRow(cars(screen), 4, R.id.item_rent_car_now);
        // The controller is returned so the face test can stop and restart the form.
        return Robolectric.buildActivity(SubmitRentCarOrderActivity.class, started(screen)).setup();
    }

    /** The order form of a renter who paid the deposit, once the form has heard so: submitting checks it. */
    private static SubmitRentCarOrderActivity paidForm() {
        SubmitRentCarOrderActivity order = orderForm(null, null).get();
        // Reads the form's private flag by reflection. It turns true once the deposit answer
        // lands; a submit before that would be treated as having no deposit.
        waitUntil(() -> ReflectionHelpers.<Boolean>getField(order, "isPayViolationMoney"));
        return order;
    }

    /** The way and address popup of the order form. */
    private static View ways(SubmitRentCarOrderActivity order) {
        // The way popup opens from the take-car way entry and holds both ways and both addresses.
        tap(order, R.id.aty_take_car_way);
        return popup();
    }

    private static void submit(SubmitRentCarOrderActivity order) {
        ((CheckBox) order.findViewById(R.id.aty_agree_protocol)).setChecked(true);
        tap(order, R.id.aty_submit_order_btn);
    }

    /** The dialog on screen once it says that. */
    private static Dialog dialog(String message) {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // No dialog, a hidden dialog or another message all keep the wait going.
            TextView shown = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.txt_msg);
            return shown != null && message.equals(shown.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the entry with that text in the action sheet on screen. */
    private static void sheet(String entry) {
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.sheet_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Clicks the first entry with that text; if none matches, the test fails.
            if (entry.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                click(items.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no " + entry);
    }

    private static String title(Activity page) {
        // The page's content root holds the toolbar as its first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return ((Toolbar) root.getChildAt(0)).getTitle();
    }

    /**
     * Seven cars come in falling day price, with a footer saying there is no more. The take-car
     * box drops one, a brand leaves two, sorting low to high lists six again in rising price, and
     * another brand leaves none with the empty-list footer.
     */
    @Test
    public void listsTheRentableCarsAndFiltersThemByWayBrandAndPrice() {
        RentCarActivity screen = Robolectric.setupActivity(RentCarActivity.class);
        waitUntil(() -> dayPrices(screen).size() == 7);
        assertEquals(Arrays.asList("398.00", "268.00", "258.00", "238.00", "168.00", "158.00", "118.00"), dayPrices(screen));
        assertEquals("没有更多数据了", footer(screen));

        tap(screen, R.id.aty_take_car_box);
        // Ticking the box leaves six of the seven.
        waitUntil(() -> dayPrices(screen).size() == 6);
        filter(screen, 0);
        pickBrand("别克");
        waitUntil(() -> dayPrices(screen).equals(Arrays.asList("398.00", "268.00")));

        filter(screen, 2);
        click(popup().findViewById(R.id.popup_price_low_to_high));
        // After the brand filter, the low-to-high price order lists six cars again.
        waitUntil(() -> dayPrices(screen).equals(Arrays.asList("158.00", "168.00", "238.00", "258.00", "268.00", "398.00")));

        filter(screen, 0);
        pickBrand("日产");
        // With no car matching, the footer shows the empty-list text instead.
        waitUntil(() -> "暂无数据".equals(footer(screen)));
        assertEquals(0, dayPrices(screen).size());
    }

    /**
     * Filter entry 1 opens the type screen for a result. Choosing the SUV big type and then its
     * single tag finishes that screen, and its result, fed back to the list, leaves two cars.
     */
    @Test
    public void choosesACarTypeUnderABigTypeAndListsItsCars() {
        RentCarActivity screen = Robolectric.setupActivity(RentCarActivity.class);
        filter(screen, 1);
        Intent request = started(screen);
        RentCarTypeActivity types = Robolectric.buildActivity(RentCarTypeActivity.class, request).setup().get();
        TagFlowLayout tags = types.findViewById(R.id.aty_car_type_tag);
        // The first big type's tags arrive from the server.
        waitUntil(() -> tags.getChildCount() == 2);
        assertEquals("紧凑型轿车", ((TextView) tags.getChildAt(0)).getText().toString());

        ListView bigTypes = types.findViewById(R.id.aty_car_type_list);
        assertEquals("SUV", ((RentCarType) bigTypes.getItemAtPosition(2)).getClassifyName());
        bigTypes.performItemClick(null, 2, 2);
        waitUntil(() -> tags.getChildCount() == 1 && "紧凑型SUV".equals(((TextView) tags.getChildAt(0)).getText().toString()));
        click(tags.getChildAt(0));
        assertTrue(types.isFinishing());

        // The type screen's result intent is handed to the list by hand, since Robolectric does
        // not pass results back between activities on its own.
        shadowOf(screen).receiveResult(request, RentCarTypeActivity.RESULT_OK, shadowOf(types).getResultIntent());
        waitUntil(() -> dayPrices(screen).equals(Arrays.asList("258.00", "238.00")));
    }

    /**
     * From the located list with dates picked, the car's detail opens with its term, photos, first
     * evaluation, the full evaluation list and the route from the device to its outlet.
     */
    @Test
    public void showsACarWithPhotosTermsAndEvaluationsAndTheRouteToIt() {
        locateAtWuhua();
        RentCarActivity screen = Robolectric.setupActivity(RentCarActivity.class);
        tap(screen, R.id.aty_select_rent_car_date_btn);
        pickDate(daysAhead(1));
        tap(screen, R.id.aty_select_return_car_date_btn);
        pickDate(daysAhead(3));
        tapRow(cars(screen), 4, R.id.rent_item_gp);
        Intent open = started(screen);
        // The term handed to the detail ends at the return time picked on the list, compared in
        // whole minutes.
        assertEquals(daysAhead(3).getTimeInMillis() / 60000, ((RentTerm) open.getSerializableExtra("rent_term_info")).getEndTime() / 60000);

        RentCarDetailActivity detail = Robolectric.buildActivity(RentCarDetailActivity.class, open).setup().get();
        assertEquals("丰田", text(detail, R.id.aty_car_model));
        ViewGroup banner = detail.findViewById(R.id.aty_rent_car_banner);
        // Two photos make two pages in the banner's pager.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("1天-30天\n\n自驾租车", text(detail, R.id.aty_rent_tenancy_term));
        assertEquals("送车上门", text(detail, R.id.aty_take_car_text1));
        TextView evaluation = detail.findViewById(R.id.aty_riders_evaluation);
        // The first evaluation arrives after the screen opens.
        waitUntil(() -> "车况很好，取还车都很方便。".equals(evaluation.getText().toString()));

        tap(detail, R.id.aty_more_evaluation);
        MoreEvaluationActivity more = Robolectric.buildActivity(MoreEvaluationActivity.class, started(detail)).setup().get();
        RecyclerView evaluations = ((PullToRefreshRecyclerView) more.findViewById(R.id.aty_evaluation_recycler)).getRefreshableView();
        // Row 1 of the full evaluation list is the second evaluation.
        assertEquals("油耗低，空调给力，下次还租。", text(row(evaluations, 1), R.id.aty_evaluation_text));

        tap(detail, R.id.aty_network_btn1);
        NaviMapActivity route = Robolectric.buildActivity(NaviMapActivity.class, started(detail)).setup().get();
        TextView info = route.findViewById(R.id.aty_route_info);
        // The route text fills in only once the route from the located position has been computed.
        waitUntil(() -> info.getText().toString().startsWith("全程"));
        assertEquals("全程约3.9公里，预计用时8分钟", info.getText().toString());
    }

    /**
     * A renter with the deposit and face done picks dates on the form, a delivery address and an
     * outlet return. Submitting opens the pay step with the server's total, and the server stores
     * the order unpaid with that address.
     */
    @Test
    public void booksACarAtThePriceTheServerComputesAndOpensThePayStep() throws IOException {
        locateAtWuhua();
        Login renter = renter(true, true);
        SubmitRentCarOrderActivity order = paidForm();
        TextView fees = order.findViewById(R.id.aty_rent_car_cash_price);
        // Before any dates are picked, the cash price shows 3032.00.
        waitUntil(() -> "3032.00".equals(fees.getText().toString()));
        tap(order, R.id.aty_rent_car_start_date);
        pickDate(daysAhead(21));
        tap(order, R.id.aty_rent_car_end_date);
        pickDate(daysAhead(23));
        TextView total = order.findViewById(R.id.aty_rent_car_total_price);
        // Days 21 to 23 give the server's total of 3462.00, with a rent of 168.00 × 2 = 336.00.
        waitUntil(() -> "￥3462.00".equals(total.getText().toString()));
        assertEquals("336.00", text(order, R.id.aty_rent_car_charter_price));
        assertEquals("168.00*2日", text(order, R.id.rentcash_rm));

        View ways = ways(order);
        click(ways.findViewById(R.id.item_take_car_way1));
        // The take-car address entry opens the place picker for a result.
        click(ways.findViewById(R.id.layout_take_car_address));
        Intent pick = started(order);
        SelectPoiLocationActivity place = Robolectric.buildActivity(SelectPoiLocationActivity.class, pick).setup().get();
        ListView places = place.findViewById(R.id.aty_poi_list);
        // The picker lists one place before anything is typed.
        waitUntil(() -> places.getCount() == 1);
        type(place, R.id.aty_poi_input, "翠湖宾馆");
        places.performItemClick(null, 0, 0);
        // The picker's result is fed back by hand, as Robolectric does not deliver it.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(place).getResultIntent());
        // Return way 2 returns the car at the outlet, whose name then shows as the return address.
        click(ways.findViewById(R.id.item_return_car_way2));
        click(ways.findViewById(R.id.layout_confirm_btn));
        assertEquals("翠湖宾馆", text(order, R.id.aty_take_car_address));
        assertEquals("盘龙区北京路网点", text(order, R.id.aty_return_car_address));

        submit(order);
        Intent pay = started(order);
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("pay_rent_and_cash_money", pay.getStringExtra("intente_type"));
        OrderInfo info = (OrderInfo) pay.getSerializableExtra("pay_order_info");
        assertEquals("3462.00", info.getOrderPrice());
        // The server's order list has the new order first, unpaid, with the picked place.
        JsonObject stored = answer("api/app_user/selfdrivingOrder/list.json", "userId", renter.getUserId(),
                "sessionid", renter.getSessionid()).getAsJsonArray("object").get(0).getAsJsonObject();
        assertEquals(info.getOrderId(), stored.get("id").getAsString());
        assertEquals("翠湖宾馆", stored.get("pick_up_place").getAsString());
        assertEquals("0", stored.get("orderStatus").getAsString());
    }

    /**
     * A renter with the deposit but no face check is sent from submit to the face page. After the
     * check is taken and the page closes, returning to the form goes on to payment.
     */
    @Test
    public void theFirstBookingChecksTheFaceAtTheFaceServiceAndThenGoesOn() throws IOException {
        Login renter = renter(true, false);
        Calendar start = daysAhead(25);
        Calendar end = daysAhead(27);
        ActivityController<SubmitRentCarOrderActivity> form = orderForm(start, end);
        SubmitRentCarOrderActivity order = form.get();
        // The car the form was opened for, read from its private field.
        RentCar car = ReflectionHelpers.getField(order, "rentCar");
        // The expected total and hours come from the server's amount endpoint, for the same car,
        // rent type and times.
        JsonObject amount = answer("api/app_user/selfdrivingOrderAmount.json", "userId", renter.getUserId(),
                "sessionid", renter.getSessionid(), "rentType", "2", "carId", car.getId(),
                "starTime", ToolUtils.millionToDate(start.getTimeInMillis()),
                "endTime", ToolUtils.millionToDate(end.getTimeInMillis())).getAsJsonObject("object");
        String rate = answer("api/SelfdrivingCartype/view.json", "id", car.getCarTypeId())
                .getAsJsonObject("object").get("insurance").getAsString();
        TextView total = order.findViewById(R.id.aty_rent_car_total_price);
        waitUntil(() -> total.getText().toString().equals("￥" + ToolUtils.formatDecimal(amount.get("orderAmount").getAsString())));
        // Insurance is the car type's insurance rate times sumHours: a rate of 2.5 over 48 hours
        // would show 120.00.
        assertEquals(ToolUtils.formatDecimal(Double.parseDouble(rate) * amount.get("sumHours").getAsDouble()),
                text(order, R.id.aty_insurance_money));
        View ways = ways(order);
        click(ways.findViewById(R.id.item_take_car_way2));
        click(ways.findViewById(R.id.item_return_car_way2));
        click(ways.findViewById(R.id.layout_confirm_btn));
        submit(order);

        Intent check = started(order);
        assertEquals(WebFaceActivity.class.getName(), check.getComponent().getClassName());
        String pageUrl = check.getStringExtra("url");
        // The face page is served by the test server, with the token in its address.
        assertTrue(pageUrl, pageUrl.startsWith(server.baseUrl() + "face/h5?token="));
        // The form is paused and stopped while the face page covers it, and restarted afterwards.
        form.pause().stop();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        WebFaceActivity page = Robolectric.buildActivity(WebFaceActivity.class, check).setup().get();
        takeFaceCheck(pageUrl);
        WebView web = page.findViewById(R.id.aty_question_web);
        // Reports the page as finished loading; with the check already taken, the page closes
        // itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://www.rentcar.example/");
        assertTrue(page.isFinishing());

        // Back on the form, it learns the face check passed and starts the pay screen.
        form.restart().start().resume();
        awaitToast("人脸识别成功");
        assertStarts(order, PayMoneyActivity.class);
    }

    /**
     * Walks the form's checks in the order they refuse: a start before now, missing times, an end
     * before the start, the day and month minimums, then the take and return ways and their
     * addresses.
     */
    @Test
    public void theFormChecksTermsWaysAndAddressesAndShowsTheServersRefusals() throws IOException {
        renter(true, true);
        SubmitRentCarOrderActivity order = paidForm();
        // a start before now is refused and not kept
        tap(order, R.id.aty_rent_car_start_date);
        // A start yesterday is refused at once and not kept, so the later submit finds no start.
        pickDate(daysAhead(-1));
        awaitToast("选择租车时不可选择小于当日时间");
        tap(order, R.id.aty_rent_car_end_date);
        pickDate(daysAhead(1));
        submit(order);
        awaitToast("请完善租还车时间");

        tap(order, R.id.aty_rent_car_start_date);
        pickDate(daysAhead(62));
        tap(order, R.id.aty_rent_car_end_date);
        pickDate(daysAhead(61));
        // An end before the start is refused as soon as it is picked.
        awaitToast("还车时间必须晚于取车时间");
        // 10:00 to 22:00 on the same day is twelve hours, short of the day-rent minimum.
        Calendar evening = daysAhead(62);
        evening.set(Calendar.HOUR_OF_DAY, 22);
        tap(order, R.id.aty_rent_car_end_date);
        pickDate(evening);
        tap(order, R.id.aty_submit_order_btn);
        awaitToast("日租租车时间不得小于一天");
        tap(order, R.id.aty_rent_car_type);
        // Switching to monthly rent raises the minimum to 30 days.
        sheet("月租");
        tap(order, R.id.aty_submit_order_btn);
        awaitToast("月租租车时间不得小于30天");

        tap(order, R.id.aty_rent_car_end_date);
        // Day 62 to day 100 is 38 days, enough for a month, so the ways are checked next.
        pickDate(daysAhead(100));
        tap(order, R.id.aty_submit_order_btn);
        awaitToast("请选择取车方式");
        View ways = ways(order);
        // Take way 1 needs an address, and none was picked.
        click(ways.findViewById(R.id.item_take_car_way1));
        click(ways.findViewById(R.id.layout_confirm_btn));
        assertEquals("请选择取车地址", toast());
        // Take way 2 needs no address, so the return way is checked next; return way 1 again needs
        // an address.
        click(ways.findViewById(R.id.item_take_car_way2));
        click(ways.findViewById(R.id.layout_confirm_btn));
        assertEquals("请选择还车方式", toast());
        click(ways.findViewById(R.id.item_return_car_way1));
        click(ways.findViewById(R.id.layout_confirm_btn));
        assertEquals("请选择还车地址", toast());
    }

    /**
     * A new user is sent to real-name verification; while the name is under review the form only
     * says so, and once verified and face-checked the user is sent to pay the deposit.
     */
    @Test
    public void rentersWithoutAVerifiedNameOrTheDepositAreSentToGetThem() throws IOException {
        loggedInUser();
        Login user = login();
        SubmitRentCarOrderActivity order = orderForm(null, null).get();
        submit(order);
        click(dialog("您还未通过平台的实名认证，\n请先完成实名认证").findViewById(R.id.btn_pos));
        // The dialog's positive button opens the real-name screen.
        assertStarts(order, RealNameActivity.class);

        audit(user, "1");
        // With the name under review, submitting only shows a toast.
        tap(order, R.id.aty_submit_order_btn);
        awaitToast("实名正在审核中");

        audit(user, "2");
        checkFace(user);
        tap(order, R.id.aty_submit_order_btn);
        click(dialog("您还未支付违章押金，\n请先交违章押金").findViewById(R.id.btn_pos));
        // The deposit dialog's positive button opens the deposit screen.
        assertStarts(order, CashPledgeActivity.class);
    }

    /**
     * Filter entry 3 lists the one-way specials; the first special's detail asks for the face
     * check in a browser, and after it booking goes to pay and that special leaves the list.
     */
    @Test
    public void booksAOneWaySpecialOnceTheFaceIsChecked() throws IOException {
        renter(true, false);
        RentCarActivity screen = Robolectric.setupActivity(RentCarActivity.class);
        filter(screen, 3);
        RecyclerView specials = cars(screen);
        // The list's count, footer included, is three before booking and drops by one after.
        waitUntil(() -> specials.getAdapter().getItemCount() == 3);
        assertEquals("盘龙区北京路网点", text(row(specials, 0), R.id.item_remote_car_start_route));
        tapRow(specials, 0, 0);
        RemoteCarDetailActivity detail = Robolectric.buildActivity(RemoteCarDetailActivity.class, started(screen)).setup().get();
        TextView evaluation = detail.findViewById(R.id.aty_riders_evaluation);
        waitUntil(() -> "暂无评论".equals(evaluation.getText().toString()));
        assertEquals("丽江古城停车场", text(detail, R.id.aty_return_car_network));
        // the rent button reads the user's real name and deposit as their answers land
        waitUntil(() -> ReflectionHelpers.<Boolean>getField(detail, "isPayViolationMoney")
                && "2".equals(ReflectionHelpers.<UserInfo>getField(detail, "userInfo").getAuditStatus()));

        // Tapped only once both answers have landed, so the refusal is for the face alone.
        tap(detail, R.id.aty_rent_car_btn);
        click(dialog("您还未通过人脸识别实名认证，\n请进行人脸识别").findViewById(R.id.btn_pos));
        Intent facePage = started(detail);
        // The face page opens as a plain view intent on its address, whose token is then posted as
        // the check taken.
        assertEquals(Intent.ACTION_VIEW, facePage.getAction());
        takeFaceCheck(facePage.getDataString());

        tap(detail, R.id.aty_rent_car_btn);
        Intent pay = started(detail);
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        // The special is paid at 5405.00.
        assertEquals("5405.00", ((OrderInfo) pay.getSerializableExtra("pay_order_info")).getOrderPrice());
        // Filtering again reloads the specials, and the booked one is gone.
        filter(screen, 3);
        waitUntil(() -> specials.getAdapter().getItemCount() == 2);
    }

    /**
     * Each missing field is refused in turn: date, car type, then address. Once filled in, the
     * request is accepted and the form closes.
     */
    @Test
    public void reservesACarThatIsNotListed() {
        ExpectRentCarActivity form = Robolectric.setupActivity(ExpectRentCarActivity.class);
        tap(form, R.id.aty_commit_btn);
        assertEquals("请选择用车日期", toast());
        tap(form, R.id.aty_rent_car_time);
        pickDate(daysAhead(2));
        tap(form, R.id.aty_commit_btn);
        assertEquals("请选择用车类型", toast());
        tap(form, R.id.car_type);
        sheet("商务车");
        tap(form, R.id.num_type);
        sheet("7座");
        // Taps the month-type entry before the name and phone are typed.
        tap(form, R.id.mounth_type);
        type(form, R.id.name, "王五");
        type(form, R.id.phone, "13800000000");
        tap(form, R.id.aty_commit_btn);
        assertEquals("请输入用车地址", toast());
        type(form, R.id.address, "昆明市五华区翠湖南路1号");
        tap(form, R.id.aty_commit_btn);
        awaitToast("提交成功");
        assertTrue(form.isFinishing());
    }

    /**
     * The agreement link and the popup's rule link open their pages under the expected toolbar
     * titles.
     */
    @Test
    public void theRulePagesOpenWithTheirTitles() {
        loggedInUser();
        SubmitRentCarOrderActivity order = orderForm(null, null).get();
        tap(order, R.id.aty_protocol);
        assertEquals("租车免责条款", title(Robolectric.buildActivity(RentCarFreeRuleActivity.class, started(order)).setup().get()));
        click(ways(order).findViewById(R.id.layout_free_rule1));
        assertEquals("用车规则", title(Robolectric.buildActivity(RentCarRuleActivity.class, started(order)).setup().get()));
    }
}
