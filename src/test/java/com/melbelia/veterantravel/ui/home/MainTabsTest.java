/*
 * Checks MainActivity's four tabs against the test server's data. Each test logs a user in, or in
 * the last test starts logged out from the splash screen. The content of a tab is found as the
 * fragment that is added, not hidden and has a view. Each entry is tapped, the intent it starts is
 * compared with the expected screen, and that screen is then built from the same intent so it runs
 * with the app's extras. Loads are awaited with waitUntil, and lists the map tab keeps to itself
 * are read by reflection.
 */
package com.melbelia.veterantravel.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.ui.AwardActivity;
import com.melbelia.veterantravel.ui.GuideActivity;
import com.melbelia.veterantravel.ui.MainActivity;
import com.melbelia.veterantravel.ui.carpool.CarpoolActivity;
import com.melbelia.veterantravel.ui.VipActivity;
import com.melbelia.veterantravel.ui.StartTest;
import com.melbelia.veterantravel.ui.WelcomeActivity;
import com.melbelia.veterantravel.ui.chat.ChatListActivity;
import com.melbelia.veterantravel.ui.login.LoginActivity;
import com.melbelia.veterantravel.ui.map.SelectPoiLocationActivity;
import com.melbelia.veterantravel.ui.more.MessageActivity;
import com.melbelia.veterantravel.ui.more.SettingActivity;
import com.melbelia.veterantravel.ui.net.NetworkActivity;
import com.melbelia.veterantravel.ui.order.fragment.OrderCenterActivity;
import com.melbelia.veterantravel.ui.rentcar.ExpectRentCarActivity;
import com.melbelia.veterantravel.ui.rentcar.RentCarActivity;
import com.melbelia.veterantravel.ui.rentcar.RentCarDetailActivity;
import com.melbelia.veterantravel.ui.share.ApplyForShareActivity;
import com.melbelia.veterantravel.ui.share.AwardRuleActivity;
import com.melbelia.veterantravel.ui.user.CashPledgeActivity;
import com.melbelia.veterantravel.ui.user.CouponActivity;
import com.melbelia.veterantravel.ui.user.InvoiceActivity;
import com.melbelia.veterantravel.ui.user.JourneyActivity;
import com.melbelia.veterantravel.ui.user.MyAccountActivity;
import com.melbelia.veterantravel.ui.user.MyPointActivity;
import com.melbelia.veterantravel.ui.user.PersonalInfoActivity;
import com.melbelia.veterantravel.ui.user.QRCodeActivity;
import com.melbelia.veterantravel.ui.user.RealNameActivity;
import com.melbelia.veterantravel.ui.user.RedActivity;
import com.melbelia.veterantravel.ui.user.RqFrendActivity;
import com.melbelia.veterantravel.ui.user.VipCenterActivity;
import com.melbelia.veterantravel.ui.user.VipPageActivity;
import com.melbelia.veterantravel.ui.user.WebActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs: home, car map, share and mine, and where their entries lead. */
public class MainTabsTest extends AppTest {

    /** The app may locate the device, which is in Kunming, where the data file's cars are. */
    @Before
    public void locateInKunming() {
        // Coarse location is granted before any screen starts, so the app may ask for a position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // System properties stay set for the rest of the run; the map test later overwrites the
        // two coordinates to move the device.
        System.setProperty("amap.location.latitude", "25.04");
        System.setProperty("amap.location.longitude", "102.71");
        System.setProperty("amap.location.province", "云南省");
        System.setProperty("amap.location.city", "昆明市");
        System.setProperty("amap.location.address", "昆明市五华区人民中路88号");
    }

    /** The fragment of the tab shown (Glide's fragments have no view). */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Hidden tabs stay added, so the isHidden check picks the tab in front.
            if (f.isAdded() && !f.isHidden() && f.getView() != null) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }

    private static View tab(MainActivity main, int id) {
        tap(main, id);
        // Read after the tap, so this is the view of the tab just switched to.
        return shown(main).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the entry, checks the screen it starts and starts that screen as the app would. */
    private static Activity opens(Activity from, View entry, Class<? extends Activity> screen) {
        click(entry);
        // The intent the entry launched; its component must be the expected screen.
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from that same intent, so the screen sees the extras the entry passed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row view at that position of a list, once the list holds it. */
    private static View row(RecyclerView list, int position) {
        // Waits for the data first: a position at or past the adapter's count has no holder.
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // must fall within the 5000-pixel height.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap on a view inside a list's row (the rows' child taps are read from touches). */
    private static void touch(RecyclerView list, View child) {
        android.graphics.Rect r = new android.graphics.Rect();
        child.getDrawingRect(r);
        // Moves the child's rect into the list's coordinates, so the touch lands at the child's
        // centre however deep it sits in the row.
        list.offsetDescendantRectToMyCoords(child, r);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        click(list);
    }

    /** The pages of a banner (its pager). */
    private static ViewPager pages(View parent, int id) {
        // The banner's first child is taken as its pager.
        return (ViewPager) ((ViewGroup) parent.findViewById(id)).getChildAt(0);
    }

    /** The message of the share list's status layout. */
    private static TextView status(View share) {
        ViewGroup layout = share.findViewById(R.id.status_layout);
        // The status layout may hold other views, so the first TextView child is taken as the
        // message.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView) {
                return (TextView) layout.getChildAt(i);
            }
        }
        throw new AssertionError("no status message");
    }

    /** Where the cars or outlets (the tab's list of that name) that the map tab marks stand. */
    private static Set<String> positions(Fragment mapTab, String list) {
        Set<String> set = new HashSet<>();
        // Reads the private list field of that name from the fragment, and calls getLatitude and
        // getLongitude on each item by reflection.
        for (Object item : ReflectionHelpers.<List<?>>getField(mapTab, list)) {
            set.add(at(ReflectionHelpers.callInstanceMethod(item, "getLatitude"),
                    ReflectionHelpers.callInstanceMethod(item, "getLongitude")));
        }
        // A set, so cars at the same outlet count once: the seven cars of the map test give four
        // positions.
        return set;
    }

    private static String at(double lat, double lng) {
        // Positions are compared as LatLng strings, so expected and read values match when they
        // format the same way.
        return new LatLng(lat, lng).toString();
    }

    private static Set<String> positions(String... at) {
        return new HashSet<>(java.util.Arrays.asList(at));
    }

    private static Login login() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    /**
     * Shares a car of the logged-in user through the share screen's call, at the Wuhua outlet, and
     * has the operator pass its audit.
     */
    private static void shareCar(String plate, String dayPrice) throws IOException {
        String photo = "http://veterantravel.example/upload/a.jpg";
        // Saves the car at outlet 1 (wangdainId) with the given plate and day price; the audit
        // below finds it by that plate.
        operator("api/vehicle_mounted/save.json", "userId", login().getUserId(), "sessionid", login().getSessionid(),
                "plateNumber", plate, "carTypeId", "11", "carBrand", "丰田", "carModel", "三厢", "gearType", "自动挡",
                "seating", "5", "rentPrice", "0.00", "dayPrice", dayPrice, "monthPrice", "0.00", "wangdainId", "1",
                "vehicleLicenseImage", photo + "," + photo, "commercialInsuranceImage", photo,
                "trafficAccidentInsuranceImage", photo, "carPhotoImage", String.join(",", photo, photo, photo, photo),
                "name", "张三", "mobile", "13900000000", "idCard", "530102199001011234", "idCardImageZ", photo,
                "idCardImageF", photo, "address", "昆明", "startTime", "2030-01-01 00:00:00",
                "endTime", "2031-01-01 00:00:00", "carTaking", "1", "carreturnMode", "1");
        operator("operator/vehicle_mounted/audit", "plateNumber", plate, "auditStatus", "1");
    }

    private static void waitForServicePhone(MainActivity main) {
        // The tests that dial or show the service phones wait until the app has stored the numbers
        // it loads.
        waitUntil(() -> SharedPreferencesUtils.getInstance(main).getPhone().getPhone() != null);
    }

    @Test
    public void homeShowsTheServersCarsWhereTheUserIsAndItsEntriesOpenTheirScreens() {
        loggedInUser();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View home = shown(main).getView();
        TabLayout brands = home.findViewById(R.id.recommend_tab);
        // The brand tabs come from the server, so their appearance shows that the home data has
        // loaded.
        waitUntil(() -> brands.getTabCount() > 0);
        assertEquals("昆明市", text(home, R.id.cur_city));
        // The home fragment keeps the located latitude in a static field, which must equal the
        // latitude property set before the test.
        assertEquals(25.04, NewHomeFragment.latitude, 1e-9);
        assertEquals(2, pages(home, R.id.header_banner).getAdapter().getCount());
        // the cars let below their type's price: 大众 158 (168) and 日产 118 (128)
        ViewPager special = pages(home, R.id.card_vp);
        assertEquals(2, special.getAdapter().getCount());
        assertEquals("云A·R2206", text(home, R.id.car_nb));
        assertEquals("158.00元/天", text(home, R.id.car_price));
        assertEquals("168.00元/天", text(home, R.id.tv_actSpecPrice));
        // Moving the special-offer pager to its second card changes the plate and price fields
        // shown.
        special.setCurrentItem(1);
        assertEquals("云A·Q1601", text(home, R.id.car_nb));
        assertEquals("128.00元/天", text(home, R.id.tv_actSpecPrice));

        // one tab per brand with cars; 丰田 has two
        assertEquals(5, brands.getTabCount());
        assertEquals("丰田", brands.getTabAt(0).getText().toString());
        assertEquals("更多丰田车辆", text(home, R.id.more_type));
        // Each brand tab shows a child fragment; the first child fragment holds the first brand's
        // list, with two cars.
        RecyclerView toyotas = shown(main).getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recommend_rc);
        assertEquals(2, toyotas.getAdapter().getItemCount());
        assertEquals("¥168.00/天", text(row(toyotas, 0), R.id.car_price));
        // Tapping a car row starts the detail screen with that car in the rent_car_info extra.
        click(row(toyotas, 0));
        Intent detail = started(main);
        assertEquals(RentCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("云A·R1021", ((RentCar) detail.getSerializableExtra("rent_car_info")).getPlateNumber());
        Robolectric.buildActivity(RentCarDetailActivity.class, detail).setup();

        // Selecting the fourth brand renames the more label, and its rent-car screen starts with
        // that brand in carBrand.
        brands.getTabAt(3).select();
        assertEquals("更多别克车辆", text(home, R.id.more_type));
        assertEquals("别克", opens(main, home.findViewById(R.id.more_type), RentCarActivity.class)
                .getIntent().getStringExtra("carBrand"));

        // The self-drive entry starts the same screen with no brand extra.
        assertNull(opens(main, home.findViewById(R.id.self_findcar), RentCarActivity.class)
                .getIntent().getStringExtra("carBrand"));
        Activity nearby = opens(main, home.findViewById(R.id.map_findcar), MapCarActivity.class);
        // The map entry's screen counts seven cars near the located position.
        waitUntil(() -> "附近共有7辆车".equals(text(nearby.getWindow().getDecorView(), R.id.aty_map_car_count)));
        opens(main, home.findViewById(R.id.net_findcar), NetworkActivity.class);
        opens(main, home.findViewById(R.id.img_two), VipCenterActivity.class);
        opens(main, home.findViewById(R.id.new_home_red), RedActivity.class);
        opens(main, home.findViewById(R.id.appointment_car), ExpectRentCarActivity.class);
        assertEquals("新手指南", opens(main, home.findViewById(R.id.new_hold), WebActivity.class)
                .getIntent().getStringExtra("title"));
        // img_one starts no screen: it switches to the share tab, which shows the common share
        // list.
        click(home.findViewById(R.id.img_one));
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_share)).isChecked());
        assertTrue(shown(main) instanceof CommonShareFragment);
    }

    @Test
    public void theCarMapMarksTheCarsAndOutletsNearTheUserAndOffersTheServicePhones() {
        loggedInUser();
        // CALL_PHONE is granted so that the emergency button can dial.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitForServicePhone(main);
        View map = tab(main, R.id.main_tab_car);
        Fragment mapTab = shown(main);
        // the seven cars within 50 km of the user, at the three outlets and one street
        Set<String> cars = positions(at(25.0428, 102.7068), at(25.0716, 102.7296), at(25.1019, 102.9292),
                at(25.05, 102.745));
        // Waits until the fragment's car list, read by reflection, stands at exactly these four
        // positions.
        waitUntil(() -> cars.equals(positions(mapTab, "rentCarList")));
        // the map asks for cars twice (saved position, then the fix): let the second answer land
        long settled = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > settled);

        AdapterView<?> mapTabs = map.findViewById(R.id.aty_map_function_grid);
        // Grid item 1 switches the map to outlets; the three outlet positions are three of the car
        // positions.
        mapTabs.performItemClick(null, 1, 1);
        Set<String> outlets = positions(at(25.0428, 102.7068), at(25.0716, 102.7296), at(25.1019, 102.9292));
        waitUntil(() -> outlets.equals(positions(mapTab, "networkList")));
        opens(main, map.findViewById(R.id.aty_network_list), NetworkActivity.class);
        opens(main, map.findViewById(R.id.aty_select_network_center), SelectPoiLocationActivity.class);
        mapTabs.performItemClick(null, 0, 0);
        // Item 0 goes back to cars and hides the outlet list.
        assertEquals(View.GONE, map.findViewById(R.id.aty_network_list).getVisibility());

        AdapterView<?> ways = map.findViewById(R.id.aty_home_function_grid);
        // Item 1 of the ways grid shows the layout that leads to the carpool page.
        ways.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_expect_layout).getVisibility());
        // the carpool page polls on a timer that only its destruction stops
        click(map.findViewById(R.id.ll_expect_layout));
        Intent carpool = started(main);
        assertEquals(CarpoolActivity.class.getName(), carpool.getComponent().getClassName());
        // Destroyed right after setup, so its polling timer is stopped before the later steps.
        Robolectric.buildActivity(CarpoolActivity.class, carpool).setup().destroy();
        ways.performItemClick(null, 0, 0);
        assertEquals(View.GONE, map.findViewById(R.id.ll_expect_layout).getVisibility());
        opens(main, map.findViewById(R.id.iv_self_driving), RentCarActivity.class);

        ViewGroup topBar = map.findViewById(R.id.aty_home_customTopBar);
        // Top bar children are taken by index: 3 opens the phone dialog, 4 MessageActivity and 5
        // RedActivity.
        click(topBar.getChildAt(3));
        Dialog phones = ShadowDialog.getLatestDialog();
        assertEquals("客服电话：4000000000", text(phones.getWindow().getDecorView(), R.id.contact_service_btn));
        assertEquals("紧急联系电话：4000000001", text(phones.getWindow().getDecorView(), R.id.contact_emergency_btn));
        click(phones.findViewById(R.id.contact_emergency_btn));
        // The emergency button starts a call intent with the emergency number as a tel: URI.
        assertEquals("tel:4000000001", started(main).getDataString());
        opens(main, topBar.getChildAt(4), MessageActivity.class);
        opens(main, topBar.getChildAt(5), RedActivity.class);

        // two hundred kilometres away no car is near
        System.setProperty("amap.location.latitude", "25.6965");
        System.setProperty("amap.location.longitude", "100.1639");
        // A new map screen reads the moved position and finds no car.
        MapCarActivity dali = Robolectric.setupActivity(MapCarActivity.class);
        waitUntil(() -> "附近共有0辆车".equals(text(dali.getWindow().getDecorView(), R.id.aty_map_car_count)));
    }

    @Test
    public void theShareTabListsTheUsersCarsPageByPageAndPutsThemOnAndOffLine() throws IOException {
        loggedInUser();
        // Eleven cars: car i has plate T(1000+i) and day price 100+i, one more than a page of ten.
        for (int i = 0; i < 11; i++) {
            shareCar("云A·T" + (1000 + i), (100 + i) + ".00");
        }
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        View share = tab(main, R.id.main_tab_share);
        RecyclerView cars = ((PullToRefreshRecyclerView) share.findViewById(R.id.aty_common_share_recycler))
                .getRefreshableView();
        waitUntil(() -> cars.getAdapter().getItemCount() > 10);   // the first ten and the footer
        View dearest = row(cars, 0);
        // The car shared last, also the dearest at 110.00, heads the list.
        assertEquals("云A·T1010", text(dearest, R.id.item_plate_number));
        assertEquals("三厢/自动挡/乘坐5人", text(dearest, R.id.item_car_info));
        assertEquals("通过", text(dearest, R.id.item_status));
        assertEquals("上线", text(dearest, R.id.item_on_line_state));
        // the footer loads the last page when it comes into sight, or when tapped
        ViewGroup footer = (ViewGroup) ((ViewGroup) row(cars, cars.getAdapter().getItemCount() - 1)).getChildAt(0);
        // The footer is the adapter's last item, and its first child holds the load-more view.
        click(footer);
        // Twelve items: all eleven cars and the footer.
        waitUntil(() -> cars.getAdapter().getItemCount() == 12);
        // The footer's second child reports that no more data follows.
        assertEquals("没有更多数据了", ((TextView) footer.getChildAt(1)).getText().toString());
        // back from another screen the list starts again at the first page
        app.pause().stop().restart().start().resume();
        // After the restart, eleven items: the first ten cars and the footer.
        waitUntil(() -> cars.getAdapter().getItemCount() == 11);

        // Each tap reaches a child of row 0 through a real touch. A newly shared car is not online
        // yet, so going offline is refused; then going online succeeds and the label changes.
        touch(cars, row(cars, 0).findViewById(R.id.item_off_line_state));
        assertEquals("车辆已下架", toast());
        touch(cars, row(cars, 0).findViewById(R.id.item_on_line_state));
        awaitToast("上线成功");
        waitUntil(() -> "已上线".equals(text(row(cars, 0), R.id.item_on_line_state)));
        // A second online tap is refused because the car is already online; then going offline
        // succeeds and the label returns.
        touch(cars, row(cars, 0).findViewById(R.id.item_on_line_state));
        assertEquals("车辆已上线", toast());
        touch(cars, row(cars, 0).findViewById(R.id.item_off_line_state));
        awaitToast("下线成功");
        waitUntil(() -> "上线".equals(text(row(cars, 0), R.id.item_on_line_state)));
        // The location icon is refused for a car without GPS.
        touch(cars, row(cars, 0).findViewById(R.id.location_icon));
        assertEquals("该车辆未绑定GPS", toast());
    }

    @Test
    public void theShareTabSwitchesToTheSharePageAndBackAndGivesTheAffiliationPhone() {
        loggedInUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitForServicePhone(main);
        View share = tab(main, R.id.main_tab_share);
        // no shared car yet: the empty list leads to the share form, as the apply button does
        waitUntil(() -> "暂无数据".equals(status(share).getText().toString()));
        // Tapping the empty-list message opens the share form.
        opens(main, status(share), ApplyForShareActivity.class);
        opens(main, share.findViewById(R.id.aty_add_common_share), ApplyForShareActivity.class);

        ViewGroup toolbar = share.findViewById(R.id.aty_common_share_toolbar);
        // Toolbar child 4 opens the affiliation phone dialog; its positive button dials the number
        // shown.
        click(toolbar.getChildAt(4));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("车辆挂靠咨询电话", text(dialog.getWindow().getDecorView(), R.id.txt_title));
        assertEquals("4000000000", text(dialog.getWindow().getDecorView(), R.id.txt_msg));
        click(dialog.findViewById(R.id.btn_pos));
        assertEquals("tel:4000000000", started(main).getDataString());

        // Toolbar child 3 switches the tab to the share page.
        click(toolbar.getChildAt(3));
        assertTrue(shown(main) instanceof ShareFragment);
        // the tab keeps the page it was switched to
        tap(main, R.id.main_tab_home);
        // On return to the share tab, the page bar is looked up in the share page's view.
        ViewGroup pageBar = tab(main, R.id.main_tab_share).findViewById(R.id.aty_share_toolbar);
        assertTrue(shown(main) instanceof ShareFragment);
        opens(main, pageBar.getChildAt(4), AwardRuleActivity.class);
        // Child 3 of the page bar switches back to the list.
        click(pageBar.getChildAt(3));
        assertTrue(shown(main) instanceof CommonShareFragment);
    }

    @Test
    public void mineShowsTheProfileAndUnreadMessagesAndEveryEntryOpensItsScreen() throws IOException {
        loggedInUser();
        // a membership bought with Alipay, and the payment provider's notice that it was paid
        String pay = (String) com.melbelia.veterantravel.data.RetrofitUtils.getInstance()
                .memberLvlRecharge(login().getSessionid(), 1, 1).blockingFirst().getObject();
        // The regex keeps the out_trade_no value up to the next &; e.g. a=1&out_trade_no=M42&b=2
        // gives M42.
        operator("api/memberLvl/payNotify", "orderSn", pay.replaceAll(".*out_trade_no=([^&]+).*", "$1"));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View mine = tab(main, R.id.main_tab_mine);
        // Waits for the profile: the level label and the unread count show once it has loaded.
        waitUntil(() -> "经理人".equals(text(mine, R.id.add_point)) && mine.findViewById(R.id.tv_messageNum).isShown());
        assertEquals(login().getNickname(), text(mine, R.id.aty_user_nickname));
        // the two announcements and the membership's notice
        assertEquals("3", text(mine, R.id.tv_messageNum));
        // The points balance loaded with the profile is saved in preferences under Integral.
        assertEquals("1980.0", SharedPreferencesUtils.getInstance(main).getString("Integral"));

        // Pairs of entry id and expected screen, read two at a time below; the last two
        // RqFrendActivity entries lead to the same screen.
        Object[] entries = {R.id.aty_personal_info, PersonalInfoActivity.class, R.id.aty_real_name, RealNameActivity.class,
                R.id.aty_code, QRCodeActivity.class, R.id.aty_order, OrderCenterActivity.class,
                R.id.aty_coup, CouponActivity.class, R.id.aty_cash_pledge, CashPledgeActivity.class,
                R.id.aty_journey, JourneyActivity.class, R.id.aty_invoice, InvoiceActivity.class,
                R.id.aty_system_message, MessageActivity.class, R.id.aty_huanxin_message, ChatListActivity.class,
                R.id.aty_setting, SettingActivity.class, R.id.aty_invitation, VipPageActivity.class,
                R.id.aty_award, AwardActivity.class, R.id.aty_my_wallet, MyAccountActivity.class,
                R.id.open_vip, VipActivity.class, R.id.aty_my_red, RedActivity.class, R.id.my_point, MyPointActivity.class,
                R.id.aty_rqfrd, RqFrendActivity.class, R.id.add_point, RqFrendActivity.class,
                R.id.market, GoodsHomeActivity.class};
        for (int i = 0; i < entries.length; i += 2) {
            // The cast is unchecked, so each odd element must be an Activity class.
            opens(main, mine.findViewById((Integer) entries[i]), (Class<? extends Activity>) entries[i + 1]);
        }
        ViewGroup toolbar = mine.findViewById(R.id.toolbar_mine);
        opens(main, toolbar.getChildAt(3), QRCodeActivity.class);
        // The toolbar's message icon passes the message_list extra.
        assertTrue(opens(main, toolbar.getChildAt(4), MessageActivity.class).getIntent().hasExtra("message_list"));
        // The call button only opens the dialer (ACTION_DIAL), so this test grants no phone
        // permission.
        click(mine.findViewById(R.id.call_nb));
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void fromTheStartTheEntriesThatNeedALoginLeadToItAndLoggingOutReturnsThere() {
        // Starts with no login, following each started intent from the splash screen through the
        // guide.
        WelcomeActivity welcome = StartTest.splash().get();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, started(welcome)).setup().get();
        ((ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The guide is on its third page when its login button is tapped.
        tap(guide, R.id.aty_user_login);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(guide)).setup().get();
        View home = shown(main).getView();
        // Each of these home entries asks for a login; the negative button only closes the prompt.
        for (int id : new int[]{R.id.img_one, R.id.new_home_red, R.id.shear_red}) {
            click(home.findViewById(id));
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("为了您更好的使用，请先登录！", text(ask.getWindow().getDecorView(), R.id.txt_msg));
            click(ask.findViewById(R.id.btn_neg));
            assertFalse(ask.isShowing());
        }
        // the share tab's list is refused without a session
        View share = tab(main, R.id.main_tab_share);
        // Without a session the share list fails and offers a retry.
        waitUntil(() -> "加载失败，点击重试".equals(status(share).getText().toString()));
        ViewGroup topBar = tab(main, R.id.main_tab_car).findViewById(R.id.aty_home_customTopBar);
        // Top bar child 4 also asks for a login; confirming starts LoginActivity.
        click(topBar.getChildAt(4));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());

        tap(main, R.id.main_tab_home);
        click(home.findViewById(R.id.img_two));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // The login screen is built from the intent that the confirmed prompt started; an account
        // signed up just now logs in on it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(main)).setup().get();
        String mobile = newMobile();
        signUp(mobile, "secret1");
        type(login, R.id.aty_input_phone, mobile);
        type(login, R.id.aty_input_password, "secret1");
        tap(login, R.id.aty_login_btn);
        // From here on the test uses the main screen that the login started.
        main = Robolectric.buildActivity(MainActivity.class, started(login)).setup().get();

        View mine = tab(main, R.id.main_tab_mine);
        // the mine tab saves the login again with the profile it loads: let that come first
        waitUntil(() -> !SharedPreferencesUtils.getInstance(login).getString("Integral").isEmpty());
        SettingActivity setting = (SettingActivity) opens(main, mine.findViewById(R.id.aty_setting), SettingActivity.class);
        tap(setting, R.id.aty_login_out);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // Confirming the logout starts the login screen and leaves no saved login.
        assertStarts(setting, LoginActivity.class);
        assertFalse(SharedPreferencesUtils.getInstance(setting).isLogin());
    }
}
