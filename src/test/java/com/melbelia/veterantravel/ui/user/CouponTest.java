/*
 * Robolectric tests of the coupon screen, driven as a user would. Each test reaches CouponActivity
 * in one of two ways: through the "mine" tab's coupon row, or with an intent that asks it to
 * choose a coupon. The test then waits for the server's list to load and reads rows through the
 * recycler view inside the pull-to-refresh wrapper. The helpers find row views by adapter
 * position, so the row must already be laid out. use synthesises a tap and then drains the main
 * looper, so click handling has run before the test asserts. The second test carries state across
 * screens: a coupon chosen and spent by an order must leave the usable list and appear among the
 * used ones.
 */
package com.melbelia.veterantravel.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Coupon;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.home.MineFragment;
import com.melbelia.veterantravel.ui.rentcar.RentCarActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons: the usable, used and expired tabs, and choosing one for an order. */
public class CouponTest extends AppTest {

    /**
     * Reads the login kept in the app's shared preferences on every call, so it gives the user id
     * and session of whoever is logged in at that moment.
     */
    private static Login login() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    /**
     * The recycler sits inside the PullToRefreshRecyclerView wrapper, so the list and its adapter
     * are reached through getRefreshableView.
     */
    private static RecyclerView list(CouponActivity screen) {
        return ((PullToRefreshRecyclerView) screen.findViewById(R.id.aty_coupon_recycler)).getRefreshableView();
    }

    /**
     * Counts the adapter's data, not the recycler's child views, so rows that are not laid out do
     * not change the number.
     */
    private static int rows(CouponActivity screen) {
        return ((BaseQuickAdapter<?, ?>) list(screen).getAdapter()).getData().size();
    }

    /**
     * findViewByPosition returns null for a row that is not laid out, so this only reads rows on
     * screen; any other position fails the test with a NullPointerException.
     */
    private static String text(CouponActivity screen, int position, int id) {
        return ((TextView) list(screen).getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /** Taps the button of the coupon at that position as a finger would (down and up on it). */
    private static void use(CouponActivity screen, int position) {
        RecyclerView list = list(screen);
        View row = list.getLayoutManager().findViewByPosition(position);
        View button = row.findViewById(R.id.item_coupon_btn);
        // The touch must be given in the list's own coordinates. The button's window position is
        // therefore taken relative to the list's window position, then moved to the button's
        // centre. Example: a button at (300, 500) in the window, a list at (0, 200) and a 100 by
        // 40 button give x 350 and y 320.
        int[] at = new int[2];
        int[] origin = new int[2];
        button.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + button.getWidth() / 2f;
        float y = at[1] - origin[1] + button.getHeight() / 2f;
        // Both events share one down time, and the up comes 50 ms later, well short of a long
        // press, so the row sees a plain tap.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click handling the touch posted before the caller checks
        // its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a view under root shows that text. */
    private static boolean shows(View root, String text) {
        // A matching text counts only if that view is shown, so a hidden placeholder with the same
        // words does not pass.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.isShown();
        }
        // Searches the children depth first and stops at the first shown match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * performItemClick with a null view fires the grid's item click listener for that tab index,
     * as a tap on the cell would.
     */
    private static void tab(CouponActivity screen, int position) {
        ((GridView) screen.findViewById(R.id.aty_coupon_title_grid)).performItemClick(null, position, position);
    }

    @Test
    public void theTabsListUsableUsedAndExpiredCoupons() {
        loggedInUser();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment mine = MineFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        click(mine.getView().findViewById(R.id.aty_coup));
        // The intent the "mine" tab asked to start is used to build the screen, so the screen gets
        // whatever extras the tab put in it.
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, started(host)).setup().get();
        // The list comes from the server, so the test waits for three rows before reading any of
        // them.
        waitUntil(() -> rows(coupons) == 3);
        assertEquals("日租优惠券", text(coupons, 0, R.id.item_coupon_title));
        assertEquals("20", text(coupons, 0, R.id.item_coupon_price));
        // The expiry is checked as 30 days from the day the test runs, so the date the server
        // sends has to follow the clock.
        assertEquals("有效期至：" + LocalDate.now().plusDays(30), text(coupons, 0, R.id.item_coupon_validity_date));
        assertEquals("使用", text(coupons, 0, R.id.item_coupon_btn));
        // not choosing for an order: a coupon leads to renting a car
        use(coupons, 1);
        // Without the choosing extras, a coupon's button starts the rental screen instead of
        // returning a result.
        assertEquals(RentCarActivity.class.getName(), started(coupons).getComponent().getClassName());

        // Going by the assertions that follow, tab 2 holds expired coupons and tab 1 used ones;
        // this user has used none, so tab 1 ends on the empty-data text.
        tab(coupons, 2);
        waitUntil(() -> rows(coupons) == 1);
        assertEquals("时租优惠券", text(coupons, 0, R.id.item_coupon_title));
        assertEquals("过期", text(coupons, 0, R.id.item_coupon_btn));
        tab(coupons, 1);
        waitUntil(() -> shows(coupons.findViewById(R.id.status_layout), "暂无数据"));
    }

    @Test
    public void aCouponChosenForADayRentalMustFitItAndIsSpentByTheOrder() {
        // A fixed account; the three coupons and their order below depend on what the server holds
        // for it.
        logIn("13700000001", "secret1");
        // The two extras put the screen into choosing mode for this rental type, so tapping a
        // coupon returns a result instead of starting a rental.
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)
                .putExtra("intente_type", "select_coupon").putExtra("rentType", "日租");
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, choose).setup().get();
        waitUntil(() -> rows(coupons) == 3);
        assertEquals("月租优惠券", text(coupons, 2, R.id.item_coupon_title));
        // This third coupon is for another rental type, so choosing it only shows the mismatch
        // toast and the screen stays open.
        use(coupons, 2);
        assertEquals("当前优惠券类型与租赁类型不一致", toast());
        assertFalse(coupons.isFinishing());
        // A coupon of the matching type finishes the screen with RESULT_OK and hands back the
        // Coupon under "coupon_info".
        use(coupons, 0);
        assertTrue(coupons.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        Coupon coupon = (Coupon) shadowOf(coupons).getResultIntent().getSerializableExtra("coupon_info");
        assertEquals("日租优惠券", coupon.getCouponInfo().getName());

        // Pickup is three days ahead so it lies in the future; return is one day after pickup.
        LocalDate day = LocalDate.now().plusDays(3);
        // The order is submitted straight through the Retrofit client, carrying the chosen
        // coupon's id; blockingFirst waits for the reply so the order id is known before the
        // detail is read.
        String orderId = RetrofitUtils.getInstance().submitRentCarOrder(login().getUserId(), login().getSessionid(), "3",
                "2", day + " 10:00:00", day.plusDays(1) + " 10:00:00", "到店取车", "天河区体育西路1号", "到店还车",
                "天河区体育西路1号", coupon.getId(), "", "", "", 0, null).blockingFirst().getObject().getOrderId();
        // The order's discount of 20.00 matches the 20 shown on the day-rental coupon.
        assertEquals("20.00", RetrofitUtils.getInstance().getRentCarOrderDetail(login().getUserId(), login().getSessionid(),
                orderId, "2").blockingFirst().getObject().getDiscountAmount());
        // The same choosing intent opens a fresh screen; the spent coupon has left the usable tab,
        // which now holds two rows.
        CouponActivity again = Robolectric.buildActivity(CouponActivity.class, choose).setup().get();
        waitUntil(() -> rows(again) == 2);
        tab(again, 1);
        // Both conditions are needed, so a row that still shows another label after the switch to
        // the used tab does not pass.
        waitUntil(() -> rows(again) == 1 && "已用".equals(text(again, 0, R.id.item_coupon_btn)));
        assertEquals("日租优惠券", text(again, 0, R.id.item_coupon_title));
    }
}
