/*
 * Drives the trip list and invoice screens through Robolectric, with the Alipay and WeChat shadows
 * installed. finishedRentOrder takes a new user through real-name approval, face capture, deposit,
 * booking, payment, hand-over and take-back, calling RetrofitUtils and the operator endpoints
 * directly, so the screens have a finished order to show. Lists are read through list, row and
 * tapRow, which find a tab's fragment, lay out its RecyclerView and send it a real tap. The static
 * windows counter spaces the booking windows so that no two windows handed out here overlap.
 */
package com.melbelia.veterantravel.ui.user;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.android.bean.HttpResult;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.PaymentApps;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.SubmitOrderInfo;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.user.fragment.CarpoolInvoiceFragment;
import com.melbelia.veterantravel.ui.user.fragment.CarpoolJourneyFragment;
import com.melbelia.veterantravel.ui.user.fragment.RentCarInvoiceFragment;
import com.melbelia.veterantravel.ui.user.fragment.RentCarJourneyFragment;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My trips (rent-car and carpool, page by page) and invoices for finished orders. */
@Config(shadows = {PaymentApps.Alipay.class, PaymentApps.WeChat.class})
public class TripInvoiceTest extends AppTest {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String OUTLET = "盘龙区北京路网点";
    /** Bookings go to days far ahead (after other tests' bookings), each a few days after the last. */
    private static int windows;

    private static Login login() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    /** Books car 1 for a day from start, as the order screen sends it. */
    private static HttpResult<SubmitOrderInfo> book(LocalDateTime start) {
        // The booking runs exactly one day, from start to start plus one day, with pick-up and
        // return both at OUTLET.
        return RetrofitUtils.getInstance().submitRentCarOrder(login().getUserId(), login().getSessionid(), "1", "2",
                TIME.format(start), TIME.format(start.plusDays(1)), "到店取车", OUTLET, "到店还车", OUTLET, "", "", "", "", 0, "")
                .blockingFirst();
    }

    /** The start of the next free window far ahead. */
    private static LocalDateTime window() {
        // Post-increment: the first call gives today plus 1500 days at 10:00, the next plus 1503,
        // and so on, so a one-day booking ends before the next window starts.
        return LocalDate.now().plusDays(1500 + 3 * windows++).atTime(10, 0);
    }

    /** The provider confirms an Alipay order string the server prepared. */
    private static void paid(HttpResult<String> payment) {
        // Takes the out_trade_no value out of the order string, up to the next &, and reports that
        // order paid.
        operator("api/order/payNotify.json", "out_trade_no", payment.getObject().replaceAll(".*out_trade_no=([^&]*).*", "$1"));
    }

    /**
     * A new logged-in user who may rent (real name approved, face captured on the page the refused
     * first booking opens, deposit paid) and has a finished rent-car order; returns its pick-up time.
     */
    private static LocalDateTime finishedRentOrder() {
        String mobile = loggedInUser();
        // Real-name approval comes first; the first booking then returns the face page URL instead
        // of an order.
        operator("operator/user/approveRealName", "mobile", mobile, "name", "张三", "idCard", "530102199001011234");
        LocalDateTime start = window();
        String url = book(start).getObject().getAuthUrl();
        // The token is everything after "token=" (6 characters), so it has to be the last query
        // parameter.
        post("face/h5/submit", "token", url.substring(url.indexOf("token=") + 6));
        paid(RetrofitUtils.getInstance().depositPaymentForAli(login().getUserId(), login().getSessionid(), "1").blockingFirst());
        // The same start is booked again once face capture and deposit are done, and this time the
        // result carries an order id.
        String id = book(start).getObject().getOrderId();
        paid(RetrofitUtils.getInstance().aliPay(login().getUserId(), login().getSessionid(), "1", id, "2").blockingFirst());
        // Hand-over, then take-back, in that order, finishes the order.
        operator("operator/order/handOver", "orderId", id);
        operator("operator/order/takeBack", "orderId", id);
        return start;
    }

    /** The user asks for a carpool trip from Kunming station to the airport, as the carpool screen sends it; returns its id. */
    private static String trip() {
        // Returns the new trip's id, which the invoice test then finishes through
        // operator/trip/finish.
        return RetrofitUtils.getInstance().submitCarpoolOrder(login().getUserId(), login().getSessionid(), "昆明站", 102.72, 25.02,
                "530100", "长水机场", 102.93, 25.10, "530100", "1", "2030-01-01 09:00", "", "1", 25.0, "1")
                .blockingFirst().getObject();
    }

    /** The list of one tab. */
    private static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> tab, int id) {
        // Returns the first attached fragment of that class, or fails with an AssertionError if
        // there is none.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return ((PullToRefreshRecyclerView) f.getView().findViewById(id)).getRefreshableView();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The row view of the item at that position of a list, once the list holds it (the footer row comes after the items). */
    private static View row(RecyclerView list, int position) {
        // Waits until the adapter's data holds the position, then measures and lays out the list
        // at exactly 1080×20000 so that rows down to that position are bound and
        // findViewHolderForAdapterPosition finds a holder.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger's tap on the middle of a list's row. */
    private static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        // The centre of the row in the list's coordinates, since a child's left and top are
        // relative to its parent list.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a tap rather than a scroll; idling the
        // main looper then runs whatever the tap posted.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Picks an item of the action sheet just opened. */
    private static void sheet(int item) {
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_items)).getChildAt(item));
    }

    private static RecyclerView rentInvoices(InvoiceActivity invoices) {
        return list(invoices, RentCarInvoiceFragment.class, R.id.aty_rent_car_journey_recycler);
    }

    private static RecyclerView carpoolInvoices(InvoiceActivity invoices) {
        return list(invoices, CarpoolInvoiceFragment.class, R.id.aty_carpool_journey_recycler);
    }

    /** The invoice form of the first order of a list, opened from its row. */
    private static EditInvoiceInfoActivity invoiceForm(InvoiceActivity invoices, RecyclerView list) {
        tapRow(list, 0);
        // The form is built from started(invoices) after the row tap.
        return Robolectric.buildActivity(EditInvoiceInfoActivity.class, started(invoices)).setup().get();
    }

    @Test
    public void myTripsShowTheRentCarOrdersPageByPageAndTheCarpoolTrips() {
        LocalDateTime first = finishedRentOrder();
        // Ten more bookings on later windows, so together with the finished order there are eleven
        // orders.
        for (int i = 0; i < 10; i++) {
            book(window());
        }
        trip();
        JourneyActivity journeys = Robolectric.setupActivity(JourneyActivity.class);
        RecyclerView rent = list(journeys, RentCarJourneyFragment.class, R.id.aty_rent_car_journey_recycler);
        // Row 0 is a later booking that starts at OUTLET; row 10 is the finished order.
        assertEquals(OUTLET, text(row(rent, 0), R.id.item_start_location));
        // The footer row comes into sight under the first page of ten and loads the second.
        assertEquals("取车时间\t\t" + TIME.format(first), text(row(rent, 10), R.id.item_take_cat_date));
        // After the second page, all eleven orders are loaded.
        assertEquals(11, ((BaseQuickAdapter<?, ?>) rent.getAdapter()).getData().size());

        // Tab 1 holds the carpool trips.
        click(((ViewGroup) journeys.findViewById(R.id.aty_journey_tab_layout)).getChildAt(1));
        View trip = row(list(journeys, CarpoolJourneyFragment.class, R.id.aty_carpool_journey_recycler), 0);
        assertEquals("长水机场", text(trip, R.id.aty_end_location));
    }

    @Test
    public void finishedOrdersAreInvoicedOnPaperWithPostageOrByEmail() {
        finishedRentOrder();
        operator("operator/trip/finish", "orderId", trip());
        InvoiceActivity invoices = Robolectric.setupActivity(InvoiceActivity.class);
        assertEquals("待开发票", text(row(rentInvoices(invoices), 0), R.id.item_invoice_state));
        // The row's price without its first character; the form then shows it followed by 元.
        String amount = text(row(rentInvoices(invoices), 0), R.id.item_rent_car_price).substring(1);
        EditInvoiceInfoActivity paper = invoiceForm(invoices, rentInvoices(invoices));
        assertEquals(amount + "元", text(paper.getWindow().getDecorView(), R.id.aty_invoice_money));
        // A paper invoice with the first title type needs a tax number, a recipient and an
        // address.
        tap(paper, R.id.aty_paper_invoice);
        tap(paper, R.id.aty_invoice_type);
        sheet(0);
        type(paper, R.id.aty_invoice_title, "昆明某某科技有限公司");
        type(paper, R.id.aty_duty_paragraph, "91530100MA6K000000");
        type(paper, R.id.aty_recipient_name, "王五");
        type(paper, R.id.aty_contact_phone, "13800000000");
        tap(paper, R.id.aty_contact_address);
        // The address row opens the city picker; done keeps its current choice, which must fill
        // the address row.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof com.frame.android.widget.citySelect.CityPickerDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.done));
        assertTrue(text(paper.getWindow().getDecorView(), R.id.aty_contact_address).length() > 0);
        type(paper, R.id.aty_detailed_address, "北京路100号");
        // WeChat counts as installed only inside the try block; the finally block resets it so
        // later tests see it absent.
        PaymentApps.WeChat.installed = true;
        try {
            tap(paper, R.id.aty_submit);
            awaitToast("发票申请已提交，请支付邮费");
            // SENT is counted before sheet item 1 is picked for the postage, so the new pay
            // request is the one at that index.
            int sent = PaymentApps.WeChat.SENT.size();
            sheet(1);
            waitUntil(() -> PaymentApps.WeChat.SENT.size() > sent);
            PayReq postage = (PayReq) PaymentApps.WeChat.SENT.get(sent);
            // Reports the postage paid, by its prepay id, with an amount of 10.00.
            operator("api/order/payNotify.json", "out_trade_no", postage.prepayId, "total_amount", "10.00");
        } finally {
            PaymentApps.WeChat.installed = false;
        }

        // The first order on the carpool tab is invoiced by email.
        click(((ViewGroup) invoices.findViewById(R.id.aty_invoice_tab_layout)).getChildAt(1));
        EditInvoiceInfoActivity email = invoiceForm(invoices, carpoolInvoices(invoices));
        tap(email, R.id.aty_invoice_type);
        sheet(1);
        // The second title type hides the tax number row.
        assertEquals(View.GONE, email.findViewById(R.id.ll_duty_paragraph).getVisibility());
        type(email, R.id.aty_invoice_title, "王五");
        type(email, R.id.aty_email, "wangwu@example.com");
        tap(email, R.id.aty_submit);
        awaitToast("发票申请已提交");
        // Submitting closes the form.
        assertTrue(email.isFinishing());

        // A fresh invoice screen shows both orders as applied for.
        InvoiceActivity again = Robolectric.setupActivity(InvoiceActivity.class);
        assertEquals("申请中", text(row(rentInvoices(again), 0), R.id.item_invoice_state));
        assertEquals("申请中", text(row(carpoolInvoices(again), 0), R.id.item_invoice_state));
    }

    @Test
    public void theInvoiceFormAsksForEachMissingFieldAndAnOrderIsInvoicedOnce() {
        finishedRentOrder();
        InvoiceActivity invoices = Robolectric.setupActivity(InvoiceActivity.class);
        EditInvoiceInfoActivity form = invoiceForm(invoices, rentInvoices(invoices));
        // Both forms are opened for the same order before either one submits, so the second is
        // refused once the first goes through.
        EditInvoiceInfoActivity twice = invoiceForm(invoices, rentInvoices(invoices));
        // Each submit fills one more field, so the toasts show the order of the checks: title
        // type, title, tax number, then email.
        tap(form, R.id.aty_submit);
        assertEquals("请选择发票抬头类型", toast());
        tap(form, R.id.aty_invoice_type);
        sheet(0);
        tap(form, R.id.aty_submit);
        assertEquals("请输入发票抬头", toast());
        type(form, R.id.aty_invoice_title, "昆明某某科技有限公司");
        tap(form, R.id.aty_submit);
        assertEquals("请输入税号", toast());
        type(form, R.id.aty_duty_paragraph, "91530100MA6K000000");
        tap(form, R.id.aty_submit);
        assertEquals("请输入您的电子邮箱账号", toast());
        type(form, R.id.aty_email, "wangwu");
        tap(form, R.id.aty_submit);
        // A malformed email is refused with a toast.
        awaitToast("请输入正确的电子邮箱");
        // On paper, with recipient and phone filled in, the form next asks for the city.
        tap(form, R.id.aty_paper_invoice);
        type(form, R.id.aty_recipient_name, "王五");
        type(form, R.id.aty_contact_phone, "13800000000");
        tap(form, R.id.aty_submit);
        assertEquals("请选择收件人所在城市", toast());
        // Back on electronic with a valid email, the application goes through.
        tap(form, R.id.aty_electronic_invoice);
        type(form, R.id.aty_email, "wangwu@example.com");
        tap(form, R.id.aty_submit);
        awaitToast("发票申请已提交");

        tap(twice, R.id.aty_invoice_type);
        sheet(1);
        type(twice, R.id.aty_invoice_title, "王五");
        type(twice, R.id.aty_email, "wangwu@example.com");
        tap(twice, R.id.aty_submit);
        // The second form for the same order is refused.
        awaitToast("该订单已申请开票");
    }
}
