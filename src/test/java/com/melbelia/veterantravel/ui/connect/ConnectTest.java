/*
 * Runs the hand-over of a shared car between its owner and a tenant against the test server.
 * paidRental prepares an audited, online car and a paid order through the app's calls and operator
 * endpoints. Then the owner inspects the car on TransactionConnectActivity, and the tenant
 * confirms on ConnectDetailActivity. Each side acts under its own login, switched with logIn.
 * login() reads whichever login is saved at that moment, so each call after a switch goes out as
 * the user just logged in. The order's status and transfer status are read back from the server to
 * check each step.
 */
package com.melbelia.veterantravel.ui.connect;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.RentCarOrderDetail;
import com.melbelia.veterantravel.bean.TransferExcess;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.pay.ExcessPayActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.DrawEditView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.LocalDate;

import javax.imageio.ImageIO;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Handing a shared car to its tenant and taking it back: the owner's inspections, the tenant's confirmations. */
public class ConnectTest extends AppTest {
    /**
     * Added to the clock reading so that two cars created within the same microsecond still get
     * different plates.
     */
    private static int plates;

    /**
     * A fresh folder for each test holds the picture file that gallery() writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void gallery() throws IOException {
        File png = folder.newFile("photo.png");
        // Writes a 3×2 RGB PNG, so the photo slots have a real image file to upload.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Set as a system property; noGallery clears it after each test so it does not carry into
        // other tests.
        System.setProperty("picture.selector.file", png.getPath());
    }

    @After
    public void noGallery() {
        System.clearProperty("picture.selector.file");
    }

    private static Login login() {
        // Read on each call, so after a logIn it gives that user's id and session.
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void payNotify(String payNo) throws IOException {
        // Reports the payment with that number as successful; the tests send it after each prepay
        // call to complete that payment.
        operator("api/order/payNotify.json", "out_trade_no", payNo, "trade_status", "SUCCESS");
    }

    /**
     * One rental: the owner's and tenant's accounts (usable with logIn, and the tenant's as its
     * mobile) and the order and car ids.
     */
    private static class Rental {
        String owner;
        String tenant;
        String orderId;
        String carId;
    }

    /**
     * An owner's shared car, audited and online, and a tenant (real name checked, face captured,
     * deposit paid) whose order on it for tomorrow is paid: waiting to be picked up.
     */
    private static Rental paidRental() throws IOException {
        Rental r = new Rental();
        r.owner = loggedInUser();
        // The plate ends in five zero-padded digits, taken from the clock plus the counter modulo
        // 100000; e.g. a sum of 1234 gives 01234. The car rents at 150.00 a day with 200 km a day
        // included.
        operator("api/vehicle_mounted/save.json", "userId", login().getUserId(), "sessionid", login().getSessionid(),
                "plateNumber", String.format("云B%05d", (System.nanoTime() / 1000 + plates++) % 100_000), "carTypeId", "11",
                "carBrand", "丰田", "attachedModel", "紧凑型轿车", "vehicleLicenseImage", "l1,l2",
                "commercialInsuranceImage", "c", "trafficAccidentInsuranceImage", "t", "carPhotoImage", "p1,p2,p3,p4",
                "name", "李四", "mobile", "13800138000", "idCard", "530102199001011234", "idCardImageZ", "z",
                "idCardImageF", "f", "address", "五华区人民中路1号", "startTime", "2025-01-01 00:00:00",
                "endTime", "2035-01-01 00:00:00", "rentPrice", "0.00", "dayPrice", "150.00", "monthPrice", "0.00",
                "dailyMileage", "200", "carTaking", "1,2", "carreturnMode", "1,2", "wangdainId", "",
                "handoverCaraddress", "盘龙区白塔路2号", "latitude", "25.05", "longitude", "102.73");
        // The owner is new and has only this car, so the first entry of the owner's car list is
        // the car just saved.
        r.carId = RetrofitUtils.getInstance().getRentCarList(1, 10, null, null, null, null, null, 1, login().getUserId(),
                "3", login().getSessionid(), null, 0, 0).blockingFirst().getObject().get(0).getId();
        // The operator passes the audit, then the owner puts the car online with status 1, before
        // any booking is made.
        operator("operator/vehicle_mounted/audit", "carId", r.carId, "auditStatus", "1");
        RetrofitUtils.getInstance().carIsOnlineStatus(r.carId, "1", login().getUserId(), login().getSessionid()).blockingFirst();

        // The tenant is created after the owner, so from here login() is the tenant's.
        r.tenant = loggedInUser();
        operator("operator/user/approveRealName", "mobile", r.tenant, "name", "张三", "idCard", "530102199201012345");
        // From tomorrow at 10:00 to the day after at 10:00: a one-day rental.
        LocalDate day = LocalDate.now().plusDays(1);
        String[] booking = {"userId", login().getUserId(), "sessionid", login().getSessionid(), "carId", r.carId,
                "rentType", "2", "starTime", day + " 10:00:00", "endTime", day.plusDays(1) + " 10:00:00",
                "car_taking", "到店取车", "pick_up_place", "盘龙区白塔路2号", "car_return_mode", "到店还车",
                "return_location", "盘龙区白塔路2号"};
        // The first submit answers with a face-check URL and no order; its token (the text after
        // token=, which is 6 characters long) is posted back to pass the check.
        String face = JsonParser.parseString(post("api/app_user/selfdrivingOrderSubmit.json", booking)).getAsJsonObject()
                .getAsJsonObject("object").get("authUrl").getAsString();
        post("face/h5/submit", "token", face.substring(face.indexOf("token=") + 6));
        // The deposit is paid and notified next, before the same booking is submitted again.
        payNotify(RetrofitUtils.getInstance().depositPaymentForWeChat(login().getUserId(), login().getSessionid(), "2")
                .blockingFirst().getObject().getPrepayid());
        // With the face captured and the deposit paid, the second submit of the same booking
        // returns an order id.
        r.orderId = operator("api/app_user/selfdrivingOrderSubmit.json", booking).getAsJsonObject("object").get("orderId").getAsString();
        // The order itself is paid, which leaves it waiting for pick-up (status 1 in the tests).
        payNotify(RetrofitUtils.getInstance().weChatPay(login().getUserId(), login().getSessionid(), "2", r.orderId, "2")
                .blockingFirst().getObject().getPrepayid());
        return r;
    }

    /** The owner's hand-over list, on the tab given (or the first). */
    private static ConnectActivity handOvers(Rental r, int tab) {
        // The list belongs to the owner, so the owner is logged in first; tab is the id of the tab
        // view to tap.
        logIn(r.owner, "secret1");
        ConnectActivity list = Robolectric.setupActivity(ConnectActivity.class);
        tap(list, tab);
        ListView rows = list.findViewById(R.id.aty_connect_list);
        // Waits until the list, loaded from the server, holds exactly the rental's single row.
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        return list;
    }

    /** The inspection screen the list's row opens. */
    private static TransactionConnectActivity inspection(ConnectActivity list, String button) {
        ListView rows = list.findViewById(R.id.aty_connect_list);
        View row = rows.getAdapter().getView(0, null, rows);
        // The row's button label tells a pick-up inspection from a return inspection.
        assertEquals(button, text(row, R.id.item_inspect));
        click(row.findViewById(R.id.item_inspect));
        TransactionConnectActivity form = Robolectric.buildActivity(TransactionConnectActivity.class, started(list)).setup().get();
        // Waits until the screen has filled its keyToken field, read by reflection, before the
        // form is used.
        waitUntil(() -> !token(form).isEmpty());
        return form;
    }

    private static String token(TransactionConnectActivity form) {
        try {
            Field field = TransactionConnectActivity.class.getDeclaredField("keyToken");
            field.setAccessible(true);
            return (String) field.get(form);
        } catch (ReflectiveOperationException e) {
            // Rethrows the checked reflection error as an unchecked one, so the helper can be
            // called inside waitUntil lambdas.
            throw new IllegalStateException(e);
        }
    }

    /** Picks a photo from the album for the slot and waits for its upload. */
    private static void photo(Activity screen, int id) {
        tap(screen, id);
        // Child 1 of the action sheet is the album entry, per the helper's note.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_items)).getChildAt(1));
        // Captured right after the pick, so the wait watches the upload dialog and not one shown
        // later.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !uploading.isShowing());
    }

    /** Fills in the mileage, the oil and the three kinds of photos, and submits. */
    private static void inspect(TransactionConnectActivity form, String mileage, String oil) {
        ((DrawEditView) form.findViewById(R.id.aty_input_mileage)).setRightText(mileage);
        ((DrawEditView) form.findViewById(R.id.aty_input_oil_mass)).setRightText(oil);
        // Each photo waits for its own upload before the next slot is tapped, so the submit sees
        // all three.
        photo(form, R.id.aty_select_mileage_image);
        photo(form, R.id.aty_select_oil_mass_image);
        photo(form, R.id.aty_select_appearance_image);
        tap(form, R.id.aty_affirm);
    }

    /** The tenant's hand-over detail, opened from the order as the order screen opens it. */
    private static ConnectDetailActivity tenantDetail(Rental r, String type) {
        logIn(r.tenant, "secret1");
        // Extras as the order screen passes them; the type selects pick-up (connect_car) or return
        // (deal_car).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectDetailActivity.class)
                .putExtra("intente_type", type).putExtra("order_id", r.orderId)
                .putExtra("car_model", "丰田 紧凑型轿车").putExtra("key_from_to", "rent_car_order_detail");
        ConnectDetailActivity detail = Robolectric.buildActivity(ConnectDetailActivity.class, intent).setup().get();
        // Waits until the confirm button shows its loaded label, which is longer than two
        // characters, like the four-character labels asserted.
        waitUntil(() -> text(detail, R.id.aty_affirm).length() > 2);
        return detail;
    }

    private static RentCarOrderDetail order(Rental r) {
        // Fetched as whoever is logged in at the time; the tests read it as either side.
        return RetrofitUtils.getInstance().getRentCarOrderDetail(login().getUserId(), login().getSessionid(),
                r.orderId, "2").blockingFirst().getObject();
    }

    @Test
    public void theOwnerInspectsThePickUpAndTheTenantsConfirmationStartsTheRental() throws IOException {
        Rental r = paidRental();
        ConnectActivity list = handOvers(r, R.id.aty_connect_tab_pending);
        TransactionConnectActivity form = inspection(list, "接车检验");
        inspect(form, "1000", "40");
        awaitToast("接车信息已提交，等待租客确认");
        // A successful submit closes the inspection form.
        assertTrue(form.isFinishing());
        ListView rows = list.findViewById(R.id.aty_connect_list);
        // A tap on the row opens the owner's view of the hand-over, built from the intent it
        // started.
        rows.performItemClick(null, 0, 0);
        ConnectDetailActivity owners = Robolectric.buildActivity(ConnectDetailActivity.class, started(list)).setup().get();
        waitUntil(() -> "客户未确认接车信息".equals(text(owners, R.id.aty_connent_info_affirm_state)));
        // Shows the mileage just entered, with tab characters between the label and the figure.
        assertEquals("出车里程：\t\t1000km", text(owners, R.id.aty_car_mileage));

        ConnectDetailActivity detail = tenantDetail(r, "connect_car");
        assertEquals("确认接车", text(detail, R.id.aty_affirm));
        tap(detail, R.id.aty_affirm);
        awaitToast("已确认接车");
        // The tenant's confirmation moves the order to status 2 and the transfer to status 1.
        assertEquals("2", order(r).getOrderStatus());
        assertEquals("1", order(r).getTransferStatus());
        logIn(r.owner, "secret1");
        // While the car is rented, taking it offline (status 2) is refused with this message.
        assertEquals("车辆正在被租借中，暂不可下架", RetrofitUtils.getInstance().carIsOnlineStatus(r.carId, "2",
                login().getUserId(), login().getSessionid()).blockingFirst().getMessage());
    }

    @Test
    public void aReturnOverTheMileageAndShortOfOilIsPaidBeforeItIsConfirmed() throws IOException {
        Rental r = paidRental();
        // The order's serial number, needed to record the pick-up directly.
        String sn = order(r).getSn();
        logIn(r.owner, "secret1");
        // The pick-up is saved directly through the save call, at 1000 km and 40 of oil, without
        // going through the inspection screen.
        operator("api/transfer_car/save.json", "userid", login().getUserId(), "sessionid", login().getSessionid(), "sn", sn,
                "carid", r.carId, "orderid", r.orderId, "startime", LocalDate.now() + " 10:00:00", "starcarmileage", "1000",
                "starmileageimage", "m", "staroilmass", "40", "staroilmassimage", "o", "imgList", "a,b");
        logIn(r.tenant, "secret1");
        // The tenant confirms the pick-up through the app's call, which puts the rental on the
        // transaction tab for its return.
        RetrofitUtils.getInstance().affirmConnectCar(login().getUserId(), login().getSessionid(), r.orderId, "2").blockingFirst();

        TransactionConnectActivity form = inspection(handOvers(r, R.id.aty_connect_tab_transaction), "交车检验");
        // Returned at 1300 km and 35 of oil. 300 km driven against the one-day allowance of 200 km
        // is 100 km over, and 40 − 35 is 5 short, as the remark below states.
        inspect(form, "1300", "35");
        awaitToast("交车信息已提交，等待租客确认");
        ConnectDetailActivity detail = tenantDetail(r, "deal_car");
        // Here confirming does not end the rental: it starts the excess payment screen, with the
        // fee in the intent.
        tap(detail, R.id.aty_affirm);
        Intent pay = started(detail);
        assertEquals(ExcessPayActivity.class.getName(), pay.getComponent().getClassName());
        TransferExcess fee = (TransferExcess) pay.getSerializableExtra("transferExcess");
        assertEquals("140.00", fee.getOrderAmount());
        assertEquals("超出里程100公里，油量不足5升", fee.getRemaker());
        // The order stays at status 2 until the excess is paid.
        assertEquals("2", order(r).getOrderStatus());

        // The excess is paid and notified, after which the same confirm tap succeeds.
        payNotify(RetrofitUtils.getInstance().weChatPayExcess(login().getUserId(), login().getSessionid(), "2",
                r.orderId, r.carId, fee.getTransferId()).blockingFirst().getObject().getPrepayid());
        tap(detail, R.id.aty_affirm);
        awaitToast("已确认交车");
        // Status 3 with transfer status 2 marks the car as returned.
        assertEquals("3", order(r).getOrderStatus());
        assertEquals("2", order(r).getTransferStatus());
    }

    @Test
    public void theInspectionNeedsItsFiguresAndPhotosAndAReturnWaitsForThePickUp() throws IOException {
        Rental r = paidRental();
        ConnectActivity list = handOvers(r, R.id.aty_connect_tab_pending);
        TransactionConnectActivity form = inspection(list, "接车检验");
        // Each submit stops at the first missing item: the mileage, then the mileage photo, then
        // the oil.
        tap(form, R.id.aty_affirm);
        assertEquals("请输入里程", toast());
        ((DrawEditView) form.findViewById(R.id.aty_input_mileage)).setRightText("1000");
        tap(form, R.id.aty_affirm);
        assertEquals("请上传里程图片", toast());
        photo(form, R.id.aty_select_mileage_image);
        tap(form, R.id.aty_affirm);
        assertEquals("请输入油量", toast());

        // A return inspection opened with the same car info before the tenant has confirmed the
        // pick-up.
        Intent early = new Intent(RuntimeEnvironment.getApplication(), TransactionConnectActivity.class)
                .putExtra("intente_type", "deal_car").putExtra("connect_car_info", form.getIntent().getSerializableExtra("connect_car_info"));
        TransactionConnectActivity handIn = Robolectric.buildActivity(TransactionConnectActivity.class, early).setup().get();
        waitUntil(() -> !token(handIn).isEmpty());
        inspect(handIn, "1200", "40");
        // The server refuses the return, and the order stays waiting for pick-up.
        awaitToast("该订单当前不能交车");
        assertEquals("1", order(r).getOrderStatus());
    }
}
