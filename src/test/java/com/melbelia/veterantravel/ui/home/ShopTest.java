/*
 * Robolectric tests walk the points shop from its home through goods list, detail, order, address
 * form and goods orders, each test starting with loggedInUser. Each next screen is built from the
 * intent the previous one started, via started, so a tap must come before the following activity
 * is built. The helpers share one pattern: wait with waitUntil for a list filled later, then force
 * a layout so its rows exist. Data the screens cannot make themselves, such as an address or a
 * paid membership, is set up with operator calls before the screen is opened.
 */
package com.melbelia.veterantravel.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.order.fragment.GoodsOrderActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points shop: goods, delivery addresses, ordering goods for points, goods orders. */
public class ShopTest extends AppTest {

    /** The row view at that position of a list, once the list holds it. */
    private static View row(RecyclerView list, int position) {
        // Waits until the adapter holds more than position items, so position 1 needs a count of
        // at least 2.
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        // RecyclerView only creates view holders during layout, so the list is measured and laid
        // out by hand at a fixed 1080 by 5000 size; rows that fall below that height are not laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // This is null if the row was not laid out, which fails the caller with a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // view lacks the id.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The order screen of the power bank, reached by tapping its points on the shop's home. */
    private static ActivityController<GoodOrderActivity> orderPowerBank() {
        GoodsHomeActivity home = Robolectric.setupActivity(GoodsHomeActivity.class);
        // Takes the first category row's nested recommended list and its second item, which the
        // first test shows is 充电宝 at 1500积分.
        View powerBank = row(row(home.findViewById(R.id.recycler_groupView), 0).findViewById(R.id.recycler_View), 1);
        click(powerBank.findViewById(R.id.my_point));
        // The order screen is built from the intent the tap on my_point started.
        return Robolectric.buildActivity(GoodOrderActivity.class, started(home)).setup();
    }

    /** Picks the areas level by level in the area dialog of the address form. */
    private static void pickArea(GoodAddressActivity form, String... names) {
        tap(form, R.id.tv_address_area);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The selector is the first child of the dialog's content, and its ListView is the child
        // at index 1; another layout order breaks both casts.
        ViewGroup selector = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) selector.getChildAt(1);
        for (String name : names) {
            // A one-element array lets the lambda store the index it finds.
            int[] at = {-1};
            waitUntil(() -> {
                // The loop is rerun on every wait because each level's names arrive only after the
                // previous level is clicked; if a name repeats, the last match wins.
                for (int i = 0; i < list.getCount(); i++) {
                    if (name.equals(list.getItemAtPosition(i))) {
                        at[0] = i;
                    }
                }
                return at[0] >= 0;
            });
            // The click passes a null view and uses the index as both position and id.
            list.performItemClick(null, at[0], at[0]);
        }
        // The dialog closes once a level has no further choices, as with a county that has no
        // streets.
        waitUntil(() -> !dialog.isShowing());
    }

    private static Login login() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    /** A delivery address in Guangzhou, added through the shop's call. */
    private static void addAddress() throws IOException {
        // Province, city and area ids 2, 21 and 211 are sent with the matching area text, and
        // isDefault is 0.
        operator("hdshop-api/api/addAddress", "userId", login().getUserId(), "person", "王五", "mobPhone", "13800000000",
                "provinceId", "2", "cityId", "21", "areaId", "211", "areaInfo", "广东省广州市天河区",
                "address", "体育西路1号", "isDefault", "0");
    }

    @Test
    public void homeShowsRecommendedGoodsByCategoryAndLeadsToTheListAndADetail() {
        loggedInUser();
        GoodsHomeActivity home = Robolectric.setupActivity(GoodsHomeActivity.class);
        View digital = row(home.findViewById(R.id.recycler_groupView), 0);
        assertEquals("数码电器", text(digital, R.id.type_name));
        RecyclerView recommended = digital.findViewById(R.id.recycler_View);
        assertEquals(2, recommended.getAdapter().getItemCount());
        assertEquals("充电宝", text(row(recommended, 1), R.id.tv_name));
        assertEquals("1500积分", text(row(recommended, 1), R.id.integral));

        click(digital.findViewById(R.id.more_tv));
        GoodListActivity list = Robolectric.buildActivity(GoodListActivity.class, started(home)).setup().get();
        View dashCam = row(list.findViewById(R.id.recycler_groupView), 2);
        assertEquals("行车记录仪", text(dashCam, R.id.tv_good_name));
        assertEquals("8000积分", text(dashCam, R.id.integral));

        click(dashCam);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, started(list)).setup().get();
        // Waiting for the detail's first row keeps the tap from running before the detail has
        // loaded.
        row(detail.findViewById(R.id.recycler_groupView), 0);
        tap(detail, R.id.commit_integral);
        GoodOrderActivity order = Robolectric.buildActivity(GoodOrderActivity.class, started(detail)).setup().get();
        assertEquals("行车记录仪", text(order.getWindow().getDecorView(), R.id.tv_good_name));
    }

    @Test
    public void addsAnAddressWithAreasFromTheServerListsItAndEditsIt() {
        loggedInUser();
        ActivityController<GoodOrderActivity> order = orderPowerBank();
        tap(order.get(), R.id.add_address);
        GoodAddressActivity add = Robolectric.buildActivity(GoodAddressActivity.class, started(order.get())).setup().get();
        type(add, R.id.et_address_people, "张三");
        type(add, R.id.et_address_phone, "13800000000");
        pickArea(add, "广东省", "广州市", "天河区", "石牌街道");
        assertEquals("广东省广州市天河区石牌街道", text(add.getWindow().getDecorView(), R.id.tv_address_area));
        type(add, R.id.et_address, "天河路1号");
        tap(add, R.id.commit_btn);
        awaitToast("添加地址成功");

        // Pausing and resuming the order screen makes it show the address just added.
        order.pause().resume();
        View address = row(order.get().findViewById(R.id.address_rc), 0);
        assertEquals("张三", text(address, R.id.person_name));
        assertEquals("广东省广州市天河区石牌街道天河路1号", text(address, R.id.address));
        // Once an address is listed, the add-address entry is hidden.
        assertEquals(View.GONE, order.get().findViewById(R.id.add_address).getVisibility());

        click(address);
        GoodAddressActivity edit = Robolectric.buildActivity(GoodAddressActivity.class, started(order.get())).setup().get();
        assertEquals("张三", text(edit.getWindow().getDecorView(), R.id.et_address_people));
        type(edit, R.id.et_address_people, "李四");
        tap(edit, R.id.commit_btn);
        awaitToast("更新地址成功");
        // A successful update finishes the edit form.
        assertTrue(edit.isFinishing());
        order.pause().resume();
        // The reload after resume is asynchronous, so the new name is awaited rather than read at
        // once.
        waitUntil(() -> "李四".equals(text(row(order.get().findViewById(R.id.address_rc), 0), R.id.person_name)));
    }

    @Test
    public void theAddressFormAsksForEachMissingField() {
        loggedInUser();
        GoodAddressActivity add = Robolectric.buildActivity(GoodAddressActivity.class,
                new Intent().putExtra("addresstype", "add")).setup().get();
        tap(add, R.id.commit_btn);
        assertEquals("请输入联系人", toast());
        type(add, R.id.et_address_people, "张三");
        tap(add, R.id.commit_btn);
        assertEquals("请输入联系人电话", toast());
        type(add, R.id.et_address_phone, "13800000000");
        tap(add, R.id.commit_btn);
        assertEquals("请选择省份城市", toast());
        // a county without streets ends the choice
        pickArea(add, "广东省", "广州市", "越秀区");
        tap(add, R.id.commit_btn);
        assertEquals("请输入详细地址", toast());
    }

    @Test
    public void aGoodOrderedWithMembershipPointsWaitsToBeSent() throws IOException {
        loggedInUser();
        // a membership bought with Alipay, and the payment provider's notice that it was paid
        String pay = (String) RetrofitUtils.getInstance().memberLvlRecharge(login().getSessionid(), 1, 1)
                .blockingFirst().getObject();
        // The regex keeps only the out_trade_no value, so "a=1&out_trade_no=X&b=2" becomes "X";
        // without a match the whole string is sent unchanged.
        operator("api/memberLvl/payNotify", "orderSn", pay.replaceAll(".*out_trade_no=([^&]+).*", "$1"));
        addAddress();
        ActivityController<GoodOrderActivity> order = orderPowerBank();
        // Waiting for the address row keeps the order from being refused with 请添加地址.
        row(order.get().findViewById(R.id.address_rc), 0);
        tap(order.get(), R.id.commit_integral);
        awaitToast("兑换成功,请在订单中查看");
        assertTrue(order.get().isFinishing());

        GoodsOrderActivity orders = Robolectric.setupActivity(GoodsOrderActivity.class);
        List<Fragment> tabs = orders.getSupportFragmentManager().getFragments();
        // The first tab lists goods waiting to be sent, and the second stays empty after a single
        // order.
        View waiting = row(tabs.get(0).getView().findViewById(R.id.recycler_groupView), 0);
        assertEquals("充电宝", text(waiting, R.id.tv_good_name));
        assertEquals("1500积分", text(waiting, R.id.integral));
        assertEquals(0, ((RecyclerView) tabs.get(1).getView().findViewById(R.id.recycler_groupView)).getAdapter().getItemCount());

        // left before the orders arrive; opened again, its tab shown again, the screen restored:
        // the order is listed once each time
        Robolectric.buildActivity(GoodsOrderActivity.class).setup().pause().stop().destroy();
        ActivityController<GoodsOrderActivity> again = Robolectric.buildActivity(GoodsOrderActivity.class).setup();
        FragmentManager manager = again.get().getSupportFragmentManager();
        Fragment tab = manager.getFragments().get(0);
        RecyclerView listed = tab.getView().findViewById(R.id.recycler_groupView);
        row(listed, 0);
        // commitNow runs each transaction at once, so the detach has finished before the attach
        // makes the tab load again.
        manager.beginTransaction().detach(tab).commitNow();
        manager.beginTransaction().attach(tab).commitNow();
        // asked after the tab's own request, so that one is answered too
        post("hdshop-api/api/getOrderList", "userId", login().getUserId(), "status", "2", "page", "1", "rows", "100");
        // Idling the main looper delivers the replies to both requests before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A count of exactly one shows the repeated loads did not add the order twice.
        assertEquals(1, listed.getAdapter().getItemCount());
        // The tag is kept because recreate builds a new activity and fragment instance, which is
        // found again by that tag.
        String tag = tab.getTag();
        again.recreate();
        Fragment restored = again.get().getSupportFragmentManager().findFragmentByTag(tag);
        assertEquals("充电宝", text(row(restored.getView().findViewById(R.id.recycler_groupView), 0), R.id.tv_good_name));
    }

    @Test
    public void orderingNeedsAnAddressAndEnoughPoints() throws IOException {
        loggedInUser();
        ActivityController<GoodOrderActivity> order = orderPowerBank();
        // No address exists yet, so the order is refused before the points are checked.
        tap(order.get(), R.id.commit_integral);
        assertEquals("请添加地址", toast());
        addAddress();
        order.pause().resume();
        row(order.get().findViewById(R.id.address_rc), 0);
        tap(order.get(), R.id.commit_integral);
        // Unlike the membership test, no membership is bought here, and with an address in place
        // the order is refused for lack of points.
        awaitToast("积分不足");
    }
}
