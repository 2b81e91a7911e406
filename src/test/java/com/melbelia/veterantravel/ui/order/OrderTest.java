/*
 * Drives the order screens against the test server. Each test makes a renter by posting the
 * real-name approval, the face check and the deposit payment. It then books cars through the app's
 * own Retrofit calls and moves the orders on with operator calls such as hand-over, take-back and
 * payment notices. Finally it opens the screens under Robolectric and checks what they show. Every
 * API helper reads the login kept in shared preferences, so calls go out as whichever user logged
 * in last; tests that bring in a second renter log the first one back in afterwards. Each screen
 * is built from the intent the one before it started, and list rows are read only once the adapter
 * holds them and the list has been laid out.
 */
package com.melbelia.veterantravel.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.frame.android.bean.HttpResult;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.citySelect.wheel.WheelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Evaluation;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.bean.SubmitOrderInfo;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.order.fragment.CarpoolOrderFragment;
import com.melbelia.veterantravel.ui.order.fragment.MyShareCarOrderFragment;
import com.melbelia.veterantravel.ui.order.fragment.OrderCenterActivity;
import com.melbelia.veterantravel.ui.order.fragment.RentCarOrderFragment;
import com.melbelia.veterantravel.ui.pay.PayMoneyActivity;
import com.melbelia.veterantravel.ui.user.WebActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders: the order center's tabs, an order's detail, cancelling, paying, evaluating and extending it. */
public class OrderTest extends AppTest {
    /**
     * Booking writes its times in this pattern, and the extension tests parse the detail's shown
     * end date back with it, so both sides must agree on it.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Used as both the pick-up and the return outlet of every booking made in this class.
     */
    private static final String OUTLET = "盘龙区北京路网点";
    /** Bookings go to days far ahead, each a few days after the last, so they meet no other booking. */
    private static int windows;

    /**
     * Read afresh on each call, so after renter(), loggedInUser() or logIn() the helpers below act
     * for that user without passing it around.
     */
    private static Login login() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    /** The provider confirms the payment of an Alipay order string the server prepared, of that amount. */
    private static void paid(HttpResult<String> payment, String amount) {
        // Keeps only the value of the out_trade_no parameter: for "a=1&out_trade_no=X9&b=2" the
        // group gives "X9". An order string without that parameter comes back whole from
        // replaceAll and would be sent as the number.
        String no = payment.getObject().replaceAll(".*out_trade_no=([^&]*).*", "$1");
        // The amount goes in as total_amount unchanged; bookAndPay and renter pass an empty
        // string, while the pay-screen test passes the price the screen showed.
        operator("api/order/payNotify.json", "out_trade_no", no, "trade_status", "TRADE_SUCCESS", "total_amount", amount);
    }

    /** The payment of the user's order ("2") or extension ("3"), as the pay screen asks for it. */
    private static HttpResult<String> payment(String orderId, String orderType) {
        // blockingFirst waits for the first answer, so the order string exists before paid() cuts
        // the number out of it.
        return RetrofitUtils.getInstance().aliPay(login().getUserId(), login().getSessionid(), "1", orderId, orderType).blockingFirst();
    }

    /** Books the car from start to end the given way, as the order screen sends it. */
    private static HttpResult<SubmitOrderInfo> book(String carId, String rentType, LocalDateTime start, LocalDateTime end) {
        // Both times go out in the TIME pattern; the fields after the return outlet are sent empty
        // or zero in every booking of this class.
        return RetrofitUtils.getInstance().submitRentCarOrder(login().getUserId(), login().getSessionid(), carId, rentType,
                TIME.format(start), TIME.format(end), "到店取车", OUTLET, "到店还车", OUTLET, "", "", "", "", 0, "").blockingFirst();
    }

    /** The start of the next free window far ahead. */
    private static LocalDateTime window() {
        // Post-increments the shared counter. The first call gives 10:00 on the day 400 days from
        // today, the next 403 days and then 406, so a one-day booking ends two days before the
        // next window opens.
        return LocalDate.now().plusDays(400 + 3 * windows++).atTime(10, 0);
    }

    /** An unpaid order on the car for a day from start; returns its id. */
    private static String book(String carId, LocalDateTime start) {
        // Rent type "2" for exactly one day, the same kind of booking bookAndPay and the list
        // tests make.
        HttpResult<SubmitOrderInfo> answer = book(carId, "2", start, start.plusDays(1));
        // Code 1 is success; on any other code the server's message becomes the failure text.
        assertEquals(answer.getMessage(), 1, answer.getCode().intValue());
        return answer.getObject().getOrderId();
    }

    /** An order on the car for a day far ahead, paid in full; returns its id. */
    private static String bookAndPay(String carId) {
        // A fresh window, so the paid order overlaps nothing booked earlier in the class.
        String id = book(carId, window());
        // Order type "2" pays the order itself. The notice is sent straight away without the pay
        // screen, and the later tests see the order as booked.
        paid(payment(id, "2"), "");
        return id;
    }

    /**
     * A new logged-in user who may rent: the real name approved by the operator, the face
     * captured on the page the first (refused) booking opens, the violation deposit paid.
     */
    private static String renter() {
        // loggedInUser returns the new user's mobile, which the operator call below names.
        String mobile = loggedInUser();
        // The operator approves the real name for this mobile with a fixed name and id number.
        operator("operator/user/approveRealName", "mobile", mobile, "name", "张三", "idCard", "530102199001011234");
        // window() is called twice, so start and end are two windows three days apart. The answer
        // is expected to be a refusal with code 1002 whose object carries the face page's address.
        HttpResult<SubmitOrderInfo> refused = book("1", "2", window(), window());
        assertEquals(1002, refused.getCode().intValue());
        String url = refused.getObject().getAuthUrl();
        // Sends everything after "token=" (six characters long) as the token, which posts the face
        // check as if it were taken on that page.
        post("face/h5/submit", "token", url.substring(url.indexOf("token=") + 6));
        // The deposit's Alipay order string is confirmed with an empty amount, the last step
        // before this user may book.
        paid(RetrofitUtils.getInstance().depositPaymentForAli(login().getUserId(), login().getSessionid(), "1").blockingFirst(), "");
        // Returned so a test can log this user back in after another renter() has taken over the
        // stored login.
        return mobile;
    }

    /** The order list screen, reached from the order center. */
    private static OrderActivity orders() {
        // The order list is opened from the order center's rent-car entry, and it is built from
        // the intent that tap started.
        OrderCenterActivity center = Robolectric.setupActivity(OrderCenterActivity.class);
        tap(center, R.id.rentcar_order);
        return Robolectric.buildActivity(OrderActivity.class, started(center)).setup().get();
    }

    /** The list of one tab. */
    private static RecyclerView list(OrderActivity orders, Class<? extends Fragment> tab, int id) {
        // Searches the fragments the activity's manager holds for one of the tab's class. The
        // recycler view it returns is the refreshable view inside that tab's pull-to-refresh
        // wrapper.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return ((PullToRefreshRecyclerView) f.getView().findViewById(id)).getRefreshableView();
            }
        }
        // Reached when no attached fragment has the tab's class, for example before that tab has
        // been created.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static RecyclerView rentList(OrderActivity orders) {
        // The rent-car tab is the one the list shows first, so the tests read it without selecting
        // a tab.
        return list(orders, RentCarOrderFragment.class, R.id.aty_rent_car_order_recycler);
    }

    /** The row view of the item at that position of a list, once the list holds it (the footer row comes after the items). */
    private static View row(RecyclerView list, int position) {
        // Counts the adapter's data, which holds orders only and not the footer, so the wait ends
        // once position + 1 orders have arrived. The list fills only when the server's answer
        // lands, hence the wait.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        // An exact 1080 by 20000 pixel size lets one layout pass bind every row, twelve in the
        // paging test, each with a view holder. Without a layout, findViewHolderForAdapterPosition
        // finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger's tap at a point of the view. */
    private static void touch(View view, float x, float y) {
        // Both events share the down time, and the up comes 50 ms later, so together they read as
        // one tap; x and y are in the view's own coordinates.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click handling the touch posted, so its result is
        // already there when touch returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the middle of a list's row. */
    private static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        // Rows are direct children of the RecyclerView, so the row's left and top already place
        // its centre in list coordinates. The tap goes through the list's touch handling rather
        // than a click on the row.
        touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** The user asks for a carpool trip for three from Kunming station to the airport, as the carpool screen sends it; returns its id. */
    private static String trip(String remark) {
        // Only the remark varies between trips. The answer's object is the trip's id, which the
        // finish operator call takes.
        return RetrofitUtils.getInstance().submitCarpoolOrder(login().getUserId(), login().getSessionid(), "昆明站", 102.72, 25.02,
                "530100", "长水机场", 102.93, 25.10, "530100", "3", "2030-01-01 09:00", remark, "1", 25.0, "1").blockingFirst().getObject();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The detail of the newest rent-car order, opened from its row in the order list. */
    private static ActivityController<RentCarOrderDetailActivity> newestOrder() {
        OrderActivity orders = orders();
        // Row 0 is the newest order, and the detail is built from the intent its click started.
        click(row(rentList(orders), 0));
        ActivityController<RentCarOrderDetailActivity> detail =
                Robolectric.buildActivity(RentCarOrderDetailActivity.class, started(orders)).setup();
        // The order number fills in only when the detail's answer arrives, so an empty number
        // means the screen is still loading.
        waitUntil(() -> !text(detail.get(), R.id.aty_order_number).isEmpty());
        return detail;
    }

    /** Reloads the detail (as coming back to it does) until it shows the status. */
    private static void awaitStatus(ActivityController<RentCarOrderDetailActivity> detail, String status) {
        // Operator calls change the order on the server only; the pause and resume make the open
        // detail ask again, and the wait covers the time the answer takes.
        detail.pause().resume();
        waitUntil(() -> status.equals(text(detail.get(), R.id.aty_order_state)));
    }

    /** Turns the wheels of the date dialog just opened to the time and confirms it. */
    private static void pickTime(LocalDateTime time) {
        // Works on the most recent dialog, so it must be called right after the tap that opens the
        // date picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.date_year, R.id.date_month, R.id.date_day, R.id.date_hour, R.id.date_minute};
        // The year wheel starts ten years before this year, so a time next year sits at item 11.
        // Months and days are one-based and shifted down, so 15 March becomes month item 2 and day
        // item 14. Hours and minutes are their own item numbers.
        int[] items = {time.getYear() - LocalDate.now().getYear() + 10, time.getMonthValue() - 1,
                time.getDayOfMonth() - 1, time.getHour(), time.getMinute()};
        for (int i = 0; i < ids.length; i++) {
            ((WheelView) dialog.findViewById(ids[i])).setCurrentItem(items[i], false);
        }
        // Confirming applies the time, and the extension screen checks it at once, which the toast
        // right after a bad pick relies on.
        click(dialog.findViewById(R.id.done));
    }

    /**
     * The owner gets car 2 listed under a plate, books eleven one-day orders on car 1 and asks for
     * a carpool trip. A second renter then books the owner's car. After the owner logs back in,
     * each tab has something to show and the rent tab needs a second page.
     */
    @Test
    public void theOrderCenterShowsRentCarpoolAndSharedCarOrdersInTheirTabsPageByPage() {
        String owner = renter();
        // The operator's answer object carries the id the listed car was given, which the second
        // renter books.
        String car = operator("operator/car/listOwnerCar", "mobile", owner, "carId", "2", "plateNumber", "云A·G6006")
                .getAsJsonObject("object").get("id").getAsString();
        // Eleven bookings, one more than a page of ten, so the second page holds a single order.
        for (int i = 0; i < 11; i++) {
            book("1", window());
        }
        trip("");
        // A new renter takes over the stored login; the owner's car is booked as that user so it
        // shows in the owner's shared-car tab.
        renter();
        book(car, window());
        // Logs the owner back in, since the second renter() replaced the stored login.
        logIn(owner, "secret1");

        OrderActivity orders = orders();
        RecyclerView rent = rentList(orders);
        // The newest order is the last unpaid booking on car 1, so its row shows the unpaid state,
        // the pay button text and car 1's plate.
        View first = row(rent, 0);
        assertEquals("待支付", text(first, R.id.item_order_state));
        assertEquals("去支付", text(first, R.id.item_car_state));
        assertEquals("云A·R1021", text(first, R.id.item_car_name));
        // The footer row under the first page of ten loads the second once in sight, or when tapped
        // (in sight before the first page had landed, it may not have been seen to come into sight).
        click(((ViewGroup) rent.findViewHolderForAdapterPosition(10).itemView).getChildAt(0));
        // Waits for the eleventh order, at position 10, which only the second page brings.
        row(rent, 10);
        // With all eleven orders loaded, position 11 is the footer row.
        View footer = rent.findViewHolderForAdapterPosition(11).itemView;
        // The footer's text view is the second child of its first child, and it now says there is
        // no more data.
        assertEquals("没有更多数据了", ((TextView) ((ViewGroup) ((ViewGroup) footer).getChildAt(0)).getChildAt(1)).getText());

        ViewGroup tabs = orders.findViewById(R.id.aty_order_tab_layout);
        // Tab 1 is the carpool tab; selecting it brings that fragment up so list() can find it.
        click(tabs.getChildAt(1));
        assertEquals("顺风车", ((TextView) tabs.getChildAt(1)).getText().toString());
        View trip = row(list(orders, CarpoolOrderFragment.class, R.id.aty_carpool_order_recycler), 0);
        // The trip has no driver yet, so it shows the dispatching state, with the airport as its
        // end.
        assertEquals("派单中", text(trip, R.id.item_order_state));
        assertEquals("长水机场", text(trip, R.id.item_end_location));

        click(tabs.getChildAt(2));
        // Tab 2 lists the orders other users placed on the owner's cars.
        RecyclerView shared = list(orders, MyShareCarOrderFragment.class, R.id.aty_my_share_car_order_recycler);
        assertEquals("云A·G6006", text(row(shared, 0), R.id.item_car_name));
        // Tapped with a touch rather than a click, so the list's item-click handling opens the
        // detail.
        tapRow(shared, 0);
        MyShareCarOrderDetailActivity detail =
                Robolectric.buildActivity(MyShareCarOrderDetailActivity.class, started(orders)).setup().get();
        // The second renter never paid, so the shared order's detail ends up showing the unpaid
        // state.
        waitUntil(() -> "待支付".equals(text(detail, R.id.aty_order_state)));
    }

    /**
     * Walks one order through unpaid, paid, handed over and taken back, checking after each step
     * which action button and rule link the detail shows. At the end it opens the contract page.
     */
    @Test
    public void theDetailShowsWhatEachStatusAllowsAndOpensTheContract() {
        renter();
        // The returned id drives the payment and the operator calls while the same detail screen
        // stays open.
        String id = book("3", window());
        ActivityController<RentCarOrderDetailActivity> detail = newestOrder();
        RentCarOrderDetailActivity screen = detail.get();
        assertEquals("待支付", text(screen, R.id.aty_order_state));
        // An unpaid order offers no cancel button at all.
        assertEquals(View.GONE, screen.findViewById(R.id.aty_cancel_order).getVisibility());

        // Paid while the detail stays open, so awaitStatus must reload it to see the change.
        paid(payment(id, "2"), "");
        awaitStatus(detail, "预约单");
        // Once the order is paid, the button cancels it and the rule link leads to the
        // cancellation rule.
        assertEquals("取消订单", text(screen, R.id.aty_cancel_order));
        assertEquals("《订单取消规则》", text(screen, R.id.aty_order_cancel_rule));

        // Handing the car over starts the rental; the same button turns into extension and the
        // link into the extension rule.
        operator("operator/order/handOver", "orderId", id);
        awaitStatus(detail, "租车中");
        assertEquals("续租", text(screen, R.id.aty_cancel_order));
        assertEquals("《订单续租规则》", text(screen, R.id.aty_order_cancel_rule));

        // Taking the car back finishes the order: the button disappears and the function layout
        // shows instead.
        operator("operator/order/takeBack", "orderId", id);
        awaitStatus(detail, "已完成");
        assertEquals(View.GONE, screen.findViewById(R.id.aty_cancel_order).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_function_layout).getVisibility());

        // The contract link starts WebActivity with the car-sharing agreement title. Its URL holds
        // the shown order number without that text's first four characters.
        tap(screen, R.id.agree_remind);
        Intent contract = started(screen);
        assertEquals(WebActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals("车辆共享协议", contract.getStringExtra("title"));
        assertTrue(contract.getStringExtra("url").contains(text(screen, R.id.aty_order_number).substring(4)));
    }

    @Test
    public void anUnpaidOrderGoesFromItsRowToThePayScreenAndIsBookedOncePaid() {
        renter();
        String id = book("3", window());
        OrderActivity orders = orders();
        // Taps the pay button inside the unpaid row rather than the row, which goes straight to
        // the pay screen.
        click(row(rentList(orders), 0).findViewById(R.id.item_car_state));
        Intent pay = started(orders);
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the order as a serialized OrderInfo whose id is the booked
        // order's id.
        OrderInfo info = (OrderInfo) pay.getSerializableExtra("pay_order_info");
        assertEquals(id, info.getOrderId());
        PayMoneyActivity screen = Robolectric.buildActivity(PayMoneyActivity.class, pay).setup().get();
        // The shown price is the OrderInfo's price string with a yuan sign in front, unformatted.
        assertEquals("￥" + info.getOrderPrice(), text(screen, R.id.aty_pay_price));

        // The notice carries the very price the pay screen was given as its total amount.
        paid(payment(id, "2"), info.getOrderPrice());
        // A fresh order list is opened, since the first one still shows what it loaded before the
        // payment.
        View row = row(rentList(orders()), 0);
        // Once paid, the row shows a reservation waiting for the car to be picked up.
        assertEquals("预约单", text(row, R.id.item_order_state));
        assertEquals("待接车", text(row, R.id.item_car_state));
    }

    @Test
    public void cancellingAPaidOrderAfterReadingTheRuleRefundsItAndTheListShowsItCancelled() {
        renter();
        bookAndPay("4");
        RentCarOrderDetailActivity detail = newestOrder().get();
        // The rule link opens the cancellation-rule activity, whose web view loads article 7 of
        // the server's article pages.
        tap(detail, R.id.aty_order_cancel_rule);
        OrderCancelRuleActivity rule = Robolectric.buildActivity(OrderCancelRuleActivity.class, started(detail)).setup().get();
        assertTrue(shadowOf((WebView) rule.findViewById(R.id.aty_order_cancel_rule_web)).getLastLoadedUrl()
                .endsWith("api/view/article/7.jhtml"));

        // Drops the leading yuan sign so the total can be put into the expected toast.
        String total = text(detail, R.id.aty_rent_car_total_price).substring(1);
        tap(detail, R.id.aty_cancel_order);
        // The cancel tap asks for confirmation in a dialog; its positive button sends the
        // cancellation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // With pick-up more than 400 days away, the toast promises the whole total back.
        awaitToast("订单已取消，退款" + total + "元将原路退回");
        // The detail closes itself after the cancellation.
        assertTrue(detail.isFinishing());
        View row = row(rentList(orders()), 0);
        assertEquals("已取消", text(row, R.id.item_order_state));
        // The row then shows the cancelled state, with the car state as handed back.
        assertEquals("已交车", text(row, R.id.item_car_state));
    }

    @Test
    public void cancellingWithinADayOfPickUpKeepsAFifthOfTheRent() {
        renter();
        // Two hours from now with nanoseconds cut, so the booking falls within the day before
        // pick-up.
        LocalDateTime soon = LocalDateTime.now().plusHours(2).withNano(0);
        // Rent type "1" for two hours; it is paid at once through the notice, without the pay
        // screen.
        HttpResult<SubmitOrderInfo> order = book("5", "1", soon, soon.plusHours(2));
        paid(payment(order.getObject().getOrderId(), "2"), "");
        RentCarOrderDetailActivity detail = newestOrder().get();
        // Total and rent are read off the detail, the total without its yuan sign.
        BigDecimal total = new BigDecimal(text(detail, R.id.aty_rent_car_total_price).substring(1));
        BigDecimal rent = new BigDecimal(text(detail, R.id.aty_rent_charter_price));
        tap(detail, R.id.aty_cancel_order);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // The refund is the total less a fifth of the rent. Total 500.00 and rent 100.00 give
        // 500.00 − 20.000 = 480.000, which setScale(2) writes as 480.00 for the toast.
        awaitToast("订单已取消，退款" + total.subtract(rent.multiply(new BigDecimal("0.2"))).setScale(2) + "元将原路退回");
    }

    @Test
    public void aFinishedOrderIsEvaluatedOnceWithStarsAndTextAndTheCarShowsIt() {
        String mobile = renter();
        String id = bookAndPay("1");
        // Handing over and then taking back finishes the order, so its detail offers the
        // evaluation.
        operator("operator/order/handOver", "orderId", id);
        operator("operator/order/takeBack", "orderId", id);
        RentCarOrderDetailActivity detail = newestOrder().get();
        tap(detail, R.id.aty_evaluate_car);
        // The evaluate intent is kept so the same screen can be opened a second time later.
        Intent evaluate = started(detail);
        OrderEvaluateActivity screen = Robolectric.buildActivity(OrderEvaluateActivity.class, evaluate).setup().get();
        // Submitting with no stars is refused first, before the text is looked at.
        tap(screen, R.id.aty_submit_evaluate);
        assertEquals("请选择评价星级", toast());
        View stars = screen.findViewById(R.id.aty_user_evaluate_grade);
        // Touches the rating bar 70% of the way across, at its top edge; the reopened screen later
        // reads this as four stars selected.
        touch(stars, stars.getWidth() * 0.7f, 1);
        tap(screen, R.id.aty_submit_evaluate);
        // With stars chosen but no text, the text check refuses next.
        assertEquals("请输入评价内容", toast());
        type(screen, R.id.aty_input_evaluate, "车很干净，取车顺利");
        tap(screen, R.id.aty_submit_evaluate);
        awaitToast("评价成功");

        // Page 1, ten per page, of car 1's evaluations has the new one first.
        List<Evaluation> evaluations = RetrofitUtils.getInstance().getCarEvaluationList(1, 10, "1").blockingFirst().getObject();
        assertEquals("车很干净，取车顺利", evaluations.get(0).getContent());
        // The nickname hides the middle four digits of the mobile: 13800000000 shows as
        // 138****0000.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), evaluations.get(0).getNickname());

        // Reopening with the same intent loads the saved evaluation: its text, four stars and no
        // submit button, so the order cannot be evaluated twice.
        OrderEvaluateActivity again = Robolectric.buildActivity(OrderEvaluateActivity.class, evaluate).setup().get();
        waitUntil(() -> "车很干净，取车顺利".equals(text(again, R.id.aty_input_evaluate)));
        assertEquals(4, ((com.example.xlhratingbar_lib.XLHRatingBar) again.findViewById(R.id.aty_user_evaluate_grade)).getCountSelected());
        assertEquals(View.GONE, again.findViewById(R.id.aty_submit_evaluate).getVisibility());

        // a finished carpool trip is evaluated from its detail, and is then evaluated ("6")
        operator("operator/trip/finish", "orderId", trip(""));
        // A fresh order list shows the finished trip first in the carpool tab.
        OrderActivity orders = orders();
        tapRow(list(orders, CarpoolOrderFragment.class, R.id.aty_carpool_order_recycler), 0);
        CarpoolOrderDetailActivity trip = Robolectric.buildActivity(CarpoolOrderDetailActivity.class, started(orders)).setup().get();
        // Once the trip is finished, the detail's action button offers to evaluate the car.
        waitUntil(() -> "评价车辆".equals(text(trip, R.id.aty_cancel_order)));
        tap(trip, R.id.aty_cancel_order);
        OrderEvaluateActivity tripEvaluation = Robolectric.buildActivity(OrderEvaluateActivity.class, started(trip)).setup().get();
        View tripStars = tripEvaluation.findViewById(R.id.aty_user_evaluate_grade);
        touch(tripStars, tripStars.getWidth() * 0.7f, 1);
        type(tripEvaluation, R.id.aty_input_evaluate, "司机准时");
        // Clears earlier toasts so that the car evaluation's success toast cannot satisfy the wait
        // below.
        ShadowToast.reset();
        tap(tripEvaluation, R.id.aty_submit_evaluate);
        awaitToast("评价成功");
        // The first entry of page 1 is the trip just finished, as it is at the top of the carpool
        // tab.
        assertEquals("6", RetrofitUtils.getInstance().getCarpoolOrder(login().getUserId(), login().getSessionid(), "", 1, 10)
                .blockingFirst().getObject().get(0).getOrderStatus());
    }

    @Test
    public void aRunningOrderIsExtendedAtTheServersPriceAndPaidOnThePayScreen() {
        renter();
        String id = bookAndPay("7");
        operator("operator/order/handOver", "orderId", id);
        // The controller is kept so the same detail can be reloaded after the extension is paid.
        ActivityController<RentCarOrderDetailActivity> detail = newestOrder();
        // The current end, shown in the TIME pattern, is where the extension must start.
        String end = text(detail.get(), R.id.aty_rent_end_date);
        tap(detail.get(), R.id.aty_cancel_order);
        RentReletActivity relet = Robolectric.buildActivity(RentReletActivity.class, started(detail.get())).setup().get();
        assertEquals(end, text(relet, R.id.aty_relet_start_date));

        tap(relet, R.id.aty_relet_end_date);
        // Two days past the old end, set on the wheels of the end-date dialog.
        LocalDateTime newEnd = LocalDateTime.parse(end, TIME).plusDays(2);
        pickTime(newEnd);
        // The length and the price come in once the end is set; 516.00 is the server's price for
        // two more days of car 7.
        waitUntil(() -> "2天".equals(text(relet, R.id.aty_relet_total_time)));
        assertEquals("516.00", text(relet, R.id.aty_relet_charter_price));
        // Ticks the agreement, without which submitting is refused.
        click(relet.findViewById(R.id.aty_agree_protocol));
        tap(relet, R.id.aty_submit_order);
        Intent pay = started(relet);
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        // This pay type tells the pay screen it is paying an extension, not a new order.
        assertEquals("pay_rent_relet_money", pay.getStringExtra("intente_type"));
        OrderInfo info = (OrderInfo) pay.getSerializableExtra("pay_order_info");

        // Order type "3" pays the extension, and the amount goes in formatted the way the app
        // formats prices.
        paid(payment(info.getOrderId(), "3"), ToolUtils.formatDecimal(info.getOrderPrice()));
        // After the payment the detail shows the extension status, and its end has moved to the
        // new end.
        awaitStatus(detail, "续租");
        assertEquals(TIME.format(newEnd), text(detail.get(), R.id.aty_rent_end_date));
    }

    @Test
    public void anExtensionNeedsAnEndAfterTheOldOneADayAtLeastTheAgreementAndAFreeCar() {
        String mobile = renter();
        String id = bookAndPay("2");
        operator("operator/order/handOver", "orderId", id);
        ActivityController<RentCarOrderDetailActivity> detail = newestOrder();
        LocalDateTime end = LocalDateTime.parse(text(detail.get(), R.id.aty_rent_end_date), TIME);
        tap(detail.get(), R.id.aty_cancel_order);
        RentReletActivity relet = Robolectric.buildActivity(RentReletActivity.class, started(detail.get())).setup().get();
        // Submitting before any end is picked is refused first.
        tap(relet, R.id.aty_submit_order);
        assertEquals("请选择续租时间段", toast());
        tap(relet, R.id.aty_relet_end_date);
        // An end before the old end is refused as soon as it is picked, without submitting.
        pickTime(end.minusHours(1));
        assertEquals("续租结束时间不能小于开始时间", toast());
        tap(relet, R.id.aty_relet_end_date);
        // Twelve more hours passes the pick but fails on submit, because a day rent must last at
        // least a day.
        pickTime(end.plusHours(12));
        tap(relet, R.id.aty_submit_order);
        assertEquals("日租租车时间不得小于一天", toast());
        tap(relet, R.id.aty_relet_end_date);
        // Two days passes the time checks, so only the unticked agreement stops it.
        pickTime(end.plusDays(2));
        tap(relet, R.id.aty_submit_order);
        assertEquals("仔细阅读并同意《租车协议》", toast());

        // Another renter books car 2 for the day after the old end, inside the two days the
        // extension asks for.
        renter();
        book("2", end.plusDays(1));
        // The first renter logs back in so the extension is submitted as its own user, on the
        // still-open extension screen.
        logIn(mobile, "secret1");
        click(relet.findViewById(R.id.aty_agree_protocol));
        tap(relet, R.id.aty_submit_order);
        // With the agreement ticked, the request reaches the server, which refuses the period as
        // already booked.
        awaitToast("该车辆在所选时间段已被预订");
    }

    @Test
    public void aWaitingCarpoolTripShowsItsDetailAndIsCancelled() {
        // A plain logged-in user with no renting checks is enough to ask for a carpool trip.
        loggedInUser();
        trip("带行李");
        OrderActivity orders = orders();
        RecyclerView trips = list(orders, CarpoolOrderFragment.class, R.id.aty_carpool_order_recycler);
        // Row 0 is the trip just asked for.
        tapRow(trips, 0);
        CarpoolOrderDetailActivity detail =
                Robolectric.buildActivity(CarpoolOrderDetailActivity.class, started(orders)).setup().get();
        waitUntil(() -> "派单中".equals(text(detail, R.id.aty_order_state)));
        assertEquals("昆明站", text(detail, R.id.aty_start_location));
        assertEquals("出行要求：带行李", text(detail, R.id.aty_carpool_remark));
        // The row's price without its first character matches the detail's mileage price.
        assertEquals(text(row(trips, 0), R.id.item_carpool_price).substring(1), text(detail, R.id.aty_mileage_price));
        assertEquals("取消订单", text(detail, R.id.aty_cancel_order));

        // Cancelling a waiting trip takes no confirmation dialog; the detail closes once it is
        // done.
        tap(detail, R.id.aty_cancel_order);
        waitUntil(detail::isFinishing);
        // A fresh list shows the trip as cancelled by the passenger.
        assertEquals("乘客取消", text(row(list(orders(), CarpoolOrderFragment.class, R.id.aty_carpool_order_recycler), 0),
                R.id.item_order_state));
    }
}
