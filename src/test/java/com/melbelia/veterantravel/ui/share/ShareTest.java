/*
 * Drives the car-sharing screens end to end under Robolectric: each test logs a user in, fills in
 * or seeds a share application, then checks what the share tab, a car's detail, the map and the
 * rule pages show. Static helpers act as an owner would: sheet picks an action-sheet item, photo
 * picks from the album and waits out the upload dialog, pick answers a screen started for a
 * result, and tapIn sends real touch events into the list's first row. The before hook writes a
 * tiny PNG, publishes its path in a system property and grants permissions; the after hook clears
 * the property.
 */
package com.melbelia.veterantravel.ui.share;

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
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.Toolbar;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.MarkPosition;
import com.melbelia.veterantravel.bean.PoiLocation;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.bean.RentCarType;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.MainActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.DrawEditView;
import com.melbelia.veterantravel.widget.DrawTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing one's own car: the application, the owner's shared cars, a car's detail and location, the rule pages. */
public class ShareTest extends AppTest {
    /** The photo slots the form requires. */
    private static final int[] PHOTOS = {R.id.aty_driving_licence_front_image, R.id.aty_driving_licence_back_image,
            R.id.aty_commercial_insurance_image, R.id.aty_traffic_insurance_image, R.id.aty_car_front_image,
            R.id.aty_car_back_image, R.id.aty_car_left_image, R.id.aty_car_right_image, R.id.aty_card_image_front,
            R.id.aty_card_image_back};
    /**
     * Added to the clock in newPlate so that two plates drawn in the same microsecond still
     * differ; being static, it keeps counting across all tests of this class in one run.
     */
    private static int plates;

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so each test's photo
     * file is its own.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void gallery() throws IOException {
        // A 3x2 TYPE_INT_RGB image starts with every pixel zero, so the file is a small black PNG.
        File png = folder.newFile("photo.png");
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Granted on the shadow application so that storage, camera and coarse-location permission
        // checks succeed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Set after the file exists and cleared in noGallery, so no later test sees the path of a
        // folder that has been deleted.
        System.setProperty("picture.selector.file", png.getPath());
    }

    @After
    public void noGallery() {
        System.clearProperty("picture.selector.file");
    }

    /**
     * getDeclaredField looks only at the owner's runtime class, not its superclasses, so an
     * inherited field fails here; the checked reflection error is rethrown unchecked so callers
     * and lambdas need no try block.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Read from shared preferences on each call, so it reflects whatever login loggedInUser
     * stored.
     */
    private static Login login() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Microseconds plus the counter, kept to five zero-padded digits: 123456789 µs with plates at
     * 3 gives 123456792, mod 100000 is 56792, so "A56792"; a remainder of 42 gives "A00042".
     */
    private static String newPlate() {
        return String.format("A%05d", (System.nanoTime() / 1000 + plates++) % 100_000);
    }

    /** The logged-in user's application to share a car with that plate, as the form sends it. */
    private static void shareCar(String plate) throws IOException {
        // Sends the application through the operator helper instead of the form, so tests needing
        // only an existing shared car skip the photo uploads; the detail test later reads back
        // monthPrice as the monthly price and handoverCaraddress as the network name.
        operator("api/vehicle_mounted/save.json", "userId", login().getUserId(), "sessionid", login().getSessionid(),
                "plateNumber", plate, "carTypeId", "11", "attachedModel", "紧凑型轿车", "carBrand", "丰田", "carModel", "卡罗拉",
                "registrationTime", "2021-06-01 00:00:00", "vehicleLicenseImage", "l1,l2", "commercialInsuranceImage", "c",
                "trafficAccidentInsuranceImage", "t", "carPhotoImage", "p1,p2,p3,p4", "name", "李四", "mobile", "13800138000",
                "idCard", "530102199001011234", "idCardImageZ", "z", "idCardImageF", "f", "address", "五华区人民中路1号",
                "startTime", "2025-01-01 00:00:00", "endTime", "2035-01-01 00:00:00", "rentPrice", "0.00", "dayPrice",
                "150.00", "monthPrice", "3800.00", "carTaking", "1,2", "carreturnMode", "1,2", "wangdainId", "",
                "handoverCaraddress", "盘龙区白塔路2号", "latitude", "25.05", "longitude", "102.73");
    }

    /** Picks the item of the action sheet the view opens. */
    private static void sheet(Activity screen, int id, int item) {
        tap(screen, id);
        // The latest dialog is the sheet the tap just opened; the item index counts the sheet's
        // item views from zero.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_items)).getChildAt(item));
    }

    /** Picks a photo from the album for the slot and waits for its upload. */
    private static void photo(Activity screen, int id) {
        // Item 1 of the slot's sheet is the album entry.
        sheet(screen, id, 1);
        // Captured right after the pick, so the wait watches this upload's dialog and not one
        // opened later.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !uploading.isShowing());
    }

    /** Taps the view and answers the screen it starts for a result with what that screen hands back. */
    private static void pick(Activity screen, int id, String extra, Serializable value) {
        tap(screen, id);
        // receiveResult needs the very intent the screen started for a result, so it matches the
        // request code; feeding back the extra stands in for the user choosing on that screen.
        shadowOf(screen).receiveResult(started(screen), Activity.RESULT_OK, new Intent().putExtra(extra, value));
    }

    /**
     * Sets the custom field's right-hand text directly instead of typing into it.
     */
    private static void write(Activity screen, int id, String text) {
        ((DrawEditView) screen.findViewById(id)).setRightText(text);
    }

    private static ApplyForShareActivity applyScreen() {
        // The "intente_type" extra sets the form's mode; the edit test shows "edit_share_car_info"
        // opening it for editing instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyForShareActivity.class)
                .putExtra("intente_type", "apply_share_car_info");
        ApplyForShareActivity apply = Robolectric.buildActivity(ApplyForShareActivity.class, intent).setup().get();
        // The brand sheet later picks index 0, so the brand list must be loaded first; the token
        // is awaited alongside it.
        waitUntil(() -> !((String) field(apply, "keyToken")).isEmpty() && !((List<?>) field(apply, "brandList")).isEmpty());
        return apply;
    }

    /** Fills the whole form as an owner would, for the plate 云 + number, and agrees to the terms. */
    private static void fill(ApplyForShareActivity apply, String number) {
        // Item 18 of the plate sheet gives the 云 prefix that the tests expect in front of the
        // number.
        sheet(apply, R.id.aty_plate_select, 18);
        type(apply, R.id.aty_input_plate_numbers, number);
        // The first car type for code "1" is fetched from the server and handed back as the type
        // screen's result.
        RentCarType compact = RetrofitUtils.getInstance().getRentCarType("1").blockingFirst().getObject().get(0);
        pick(apply, R.id.aty_car_belong_type, "car_type_list", compact);
        sheet(apply, R.id.aty_car_brand, 0);
        write(apply, R.id.aty_input_car_type, "卡罗拉");
        sheet(apply, R.id.aty_car_gear_type, 1);
        tap(apply, R.id.aty_car_register_date);
        // Confirms the date picker with its preset date.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.done));
        sheet(apply, R.id.aty_input_car_age, 2);
        write(apply, R.id.aty_car_engine, "1.6L");
        // Every slot in PHOTOS is filled in turn, each waiting for its own upload before the next.
        for (int id : PHOTOS) {
            photo(apply, id);
        }
        write(apply, R.id.aty_input_owner_name, "李四");
        write(apply, R.id.aty_input_owner_phone, "13800138000");
        write(apply, R.id.aty_input_owner_card_number, "530102199001011234");
        pick(apply, R.id.aty_owner_address, "poi_location_info", new PoiLocation("五华区人民中路1号", "530102", 25.04, 102.71));
        write(apply, R.id.aty_contact_name, "王五");
        write(apply, R.id.aty_contact_phone, "13900139000");
        // Monthly demand runs 1 to 12 and reservation 2 to 72; setting the reservation end to 1
        // later puts it below the start of 2 and trips the order check.
        type(apply, R.id.aty_input_start_month_rent_demand, "1");
        type(apply, R.id.aty_input_end_month_rent_demand, "12");
        type(apply, R.id.aty_input_start_reserve_date, "2");
        type(apply, R.id.aty_input_end_reserve_date, "72");
        type(apply, R.id.aty_input_restriction_distance, "200");
        // The first network of the unfiltered list is handed back as the network screen's result.
        pick(apply, R.id.aty_select_network, "network_info",
                RetrofitUtils.getInstance().getNetworkList(null, null, null).blockingFirst().getObject().get(0));
        type(apply, R.id.aty_input_owner_say, "车况良好");
        ((CheckBox) apply.findViewById(R.id.aty_agree_protocol)).setChecked(true);
    }

    /** The share tab of a new main screen: the logged-in user's shared cars. */
    private static RecyclerView sharedCars() {
        // A new main screen on each call makes the list load again from the server, so changes
        // such as an audit show up.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main, R.id.main_tab_share);
        RecyclerView list = ((PullToRefreshRecyclerView) main.findViewById(R.id.aty_common_share_recycler)).getRefreshableView();
        // Waits until the adapter holds more than one item before the list is returned.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    /** The list's first row, laid out. */
    private static View firstRow(RecyclerView list) {
        // Measured and laid out at a fixed 1080x3000 so the first row is bound and has real
        // bounds; findViewHolderForAdapterPosition returns null for a position with no bound
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Taps the view inside a row of the list as a finger would. */
    private static void tapIn(RecyclerView list, int id) {
        View target = firstRow(list).findViewById(id);
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Centre of the target relative to the list: a target at window (540, 200) sized 100x40 in
        // a list at (0, 100) gives x = 590, y = 120.
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at one point make a tap that goes through the list's own
        // touch handling to the child, unlike calling performClick on it.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the tap queued on the main looper, such as click handlers and screen starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A complete form submits, closes the screen and shows up as the first shared car, still
     * pending audit.
     */
    @Test
    public void anApplicationWithItsPhotosIsSubmittedAndListedAwaitingAudit() {
        loggedInUser();
        ApplyForShareActivity apply = applyScreen();
        String number = newPlate();
        fill(apply, number);
        tap(apply, R.id.aty_submit);
        awaitToast("申请已提交，请等待审核");
        assertTrue(apply.isFinishing());

        View row = firstRow(sharedCars());
        // The row carries the 云 prefix picked on the plate sheet plus the number typed in.
        assertEquals("云" + number, text(row, R.id.item_plate_number));
        assertEquals("待审核", text(row, R.id.item_status));
        assertEquals("卡罗拉/自动挡/乘坐5人", text(row, R.id.item_car_info));
    }

    @Test
    public void theFormStopsAtWhatIsMissingOrWrongAndTheServerRefusesAPlateAlreadyShared() {
        loggedInUser();
        ApplyForShareActivity apply = applyScreen();
        // On an empty form the agreement check comes first; only once the box is ticked is the
        // missing plate reported.
        tap(apply, R.id.aty_submit);
        assertEquals("请阅读并同意《挂靠说明》", toast());
        ((CheckBox) apply.findViewById(R.id.aty_agree_protocol)).setChecked(true);
        tap(apply, R.id.aty_submit);
        assertEquals("请选择车牌", toast());

        // A plate that is already shared passes every form check but is refused by the server, and
        // the screen stays open.
        fill(apply, "A·R1021");
        tap(apply, R.id.aty_submit);
        awaitToast("该车牌已申请共享");
        assertFalse(apply.isFinishing());
        // A ten-digit phone number is rejected before anything is sent.
        write(apply, R.id.aty_input_owner_phone, "1380013800");
        tap(apply, R.id.aty_submit);
        assertEquals("请输入正确的手机号", toast());
        write(apply, R.id.aty_input_owner_phone, "13800138000");
        type(apply, R.id.aty_input_end_reserve_date, "1");
        tap(apply, R.id.aty_submit);
        assertEquals("预定时间设置结束时间必须大于开始时间", toast());
        ((CheckBox) apply.findViewById(R.id.aty_month_rent_car_box)).setChecked(false);
        tap(apply, R.id.aty_submit);
        assertEquals("请至少选择一种租车方式", toast());
    }

    @Test
    public void aSharedCarGoesOnlineOnceItPassedTheAuditAndOfflineAgain() throws IOException {
        loggedInUser();
        // Seeded directly, so the car is still unaudited and may not go online.
        shareCar("云" + newPlate());
        RecyclerView waiting = sharedCars();
        tapIn(waiting, R.id.item_on_line_state);
        awaitToast("车辆审核中，暂不能上线");

        // The car's id is taken from the first row's data item, then the operator side audits it
        // with status 1.
        String carId = ((RentCar) ((BaseQuickAdapter<?, ?>) waiting.getAdapter()).getData().get(0)).getId();
        operator("operator/vehicle_mounted/audit", "carId", carId, "auditStatus", "1");
        // A fresh list is needed to see the audited status.
        RecyclerView list = sharedCars();
        assertEquals("通过", text(firstRow(list), R.id.item_status));
        assertEquals("上线", text(firstRow(list), R.id.item_on_line_state));
        tapIn(list, R.id.item_on_line_state);
        awaitToast("上线成功");
        // The label changes after the toast, so it is polled rather than read once.
        waitUntil(() -> "已上线".equals(text(firstRow(list), R.id.item_on_line_state)));
        tapIn(list, R.id.item_off_line_state);
        awaitToast("下线成功");
        waitUntil(() -> "上线".equals(text(firstRow(list), R.id.item_on_line_state)));
    }

    @Test
    public void aSharedCarsDetailOffersEditingAndItsLocationShowsOnTheMap() throws IOException {
        loggedInUser();
        String plate = "云" + newPlate();
        shareCar(plate);
        RecyclerView list = sharedCars();
        // The list's context is the main screen, which is the screen that starts the detail and
        // map pages.
        Activity main = (Activity) list.getContext();
        tapIn(list, R.id.item_car_name);
        // Robolectric does not launch the started screen, so the intent is built into an activity
        // by hand.
        Intent open = started(main);
        assertEquals(CommonShareCarDetailActivity.class.getName(), open.getComponent().getClassName());
        CommonShareCarDetailActivity detail = Robolectric.buildActivity(CommonShareCarDetailActivity.class, open).setup().get();
        assertEquals(plate, ((DrawTextView) detail.findViewById(R.id.aty_plate_numbers)).getRightText());
        assertEquals("检测中", text(detail, R.id.aty_detection_grade));
        assertEquals("3800.00元/月", ((DrawTextView) detail.findViewById(R.id.aty_month_rent_price)).getRightText());
        assertEquals("盘龙区白塔路2号", ((DrawTextView) detail.findViewById(R.id.aty_share_network_name)).getRightText());
        // The toolbar's right-hand view is a private field, read reflectively to click it.
        click((View) field(detail.findViewById(R.id.aty_share_toolbar), "tvRight"));
        Intent edit = started(detail);
        assertEquals("edit_share_car_info", edit.getStringExtra("intente_type"));
        ApplyForShareActivity form = Robolectric.buildActivity(ApplyForShareActivity.class, edit).setup().get();
        assertEquals("车辆信息修改", ((Toolbar) form.findViewById(R.id.aty_apply_share_toolbar)).getTitle());
        // The edit form shows the plate without its prefix, which the plate sheet holds instead.
        assertEquals(plate.substring(1), text(form, R.id.aty_input_plate_numbers));

        // The same list is tapped again to reach the car's location.
        tapIn(list, R.id.item_car_location);
        Intent locate = started(main);
        assertEquals(CarLocationActivity.class.getName(), locate.getComponent().getClassName());
        CarLocationActivity map = Robolectric.buildActivity(CarLocationActivity.class, locate).setup().get();
        // The map loads positions asynchronously; it waits until one of them carries this plate.
        waitUntil(() -> ReflectionHelpers.<List<MarkPosition>>getField(map, "carPositionList").stream()
                .anyMatch(p -> plate.equals(p.getV_PLATES())));
    }

    @Test
    public void theAwardRuleAndTheAffiliationExplanationOpenTheirPages() {
        loggedInUser();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main, R.id.main_tab_share);
        // The common share toolbar's left view is clicked first so the share toolbar's right view
        // opens the award rule page.
        click((View) field(main.findViewById(R.id.aty_common_share_toolbar), "BackLeft"));
        click((View) field(main.findViewById(R.id.aty_share_toolbar), "tvRight"));
        AwardRuleActivity award = Robolectric.buildActivity(AwardRuleActivity.class, started(main)).setup().get();
        assertTrue(shadowOf((WebView) award.findViewById(R.id.aty_award_rule_web)).getLastLoadedUrl().endsWith("/api/view/article/5.jhtml"));

        ApplyForShareActivity apply = applyScreen();
        tap(apply, R.id.aty_affiliated_explain);
        AffiliatedExplainActivity explain = Robolectric.buildActivity(AffiliatedExplainActivity.class, started(apply)).setup().get();
        // The affiliation explanation opens from the application form and loads its own article.
        assertTrue(shadowOf((WebView) explain.findViewById(R.id.aty_affiliated_explain_web)).getLastLoadedUrl().endsWith("/api/view/article/3.jhtml"));
    }
}
