/*
 * Pays a rent order and a hand-over fee on PayMoneyActivity and ExcessPayActivity, with Alipay and
 * WeChat replaced by PaymentApps shadows. Setting Alipay.paid turns the stub's answer from failure
 * to success, WeChat.installed decides whether the app finds WeChat, and WeChat.SENT collects the
 * requests handed to it. The server counts a payment only after payNotify posts the provider's
 * notice for its number. So the tests pay on screen, send the notice, and then pay once more to
 * see the refusal of a second payment. Every booking is made as RENTER, each on its own day.
 */
package com.melbelia.veterantravel.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.android.widget.Toolbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.PaymentApps;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.bean.RentCarOrderDetail;
import com.melbelia.veterantravel.bean.SubmitOrderInfo;
import com.melbelia.veterantravel.bean.TransferExcess;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Paying a rent order and a hand-over fee by Alipay or WeChat. */
@Config(shadows = {PaymentApps.Alipay.class, PaymentApps.WeChat.class})
public class PayTest extends AppTest {
    /** The renter of the data file, whose real name, face and deposit are verified. */
    private static final String RENTER = "13700000001";
    // Each booking takes the day 1 + 2 × bookings from today and then counts up, giving days 1, 3,
    // 5 and so on; each booking runs from 10:00 to 10:00 the next day, so it never touches the
    // next one.
    private static int bookings;

    @After
    public void unpaid() {
        // The shadows' flags are static and would outlive the test, so each test starts with
        // Alipay failing and WeChat missing.
        PaymentApps.Alipay.paid = false;
        PaymentApps.WeChat.installed = false;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Login login() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    /** The payment provider's notice that the payment with that number was paid. */
    private static void payNotify(String payNo) throws IOException {
        // Posted with a WeChat prepay id; from then on the server counts the payment with that
        // number as paid.
        operator("api/order/payNotify.json", "out_trade_no", payNo, "trade_status", "SUCCESS");
    }

    /** The renter books car 2 for a day that no other booking of this class takes, through the app's booking call. */
    private static SubmitOrderInfo book() {
        // Logs the renter in before every booking so that login() below reads its session.
        logIn(RENTER, "secret1");
        LocalDate day = LocalDate.now().plusDays(1 + 2 * bookings++);
        return RetrofitUtils.getInstance().submitRentCarOrder(login().getUserId(), login().getSessionid(), "2", "2",
                day + " 10:00:00", day.plusDays(1) + " 10:00:00", "到店取车", "白云区机场路1号", "到店还车", "白云区机场路1号",
                "", "", "", "", 0, null).blockingFirst().getObject();
    }

    private static RentCarOrderDetail detail(SubmitOrderInfo order) {
        return RetrofitUtils.getInstance().getRentCarOrderDetail(login().getUserId(), login().getSessionid(),
                order.getOrderId(), "2").blockingFirst().getObject();
    }

    /** The payment screen of the order, started as the order screen starts it. */
    private static PayMoneyActivity payScreen(SubmitOrderInfo order) {
        // The extras copy what the order screen passes: the rent-and-deposit pay type and the
        // order's id and amount.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayMoneyActivity.class)
                .putExtra("intente_type", "pay_rent_and_cash_money")
                .putExtra("pay_order_info", new OrderInfo(order.getOrderId(), order.getOrderAmount()));
        return Robolectric.buildActivity(PayMoneyActivity.class, intent).setup().get();
    }

    /** Picks WeChat on the screen's pay way list and pays; returns the request WeChat was sent. */
    private static PayReq payByWeChat(Activity screen) {
        PaymentApps.WeChat.installed = true;
        ((ListView) screen.findViewById(R.id.aty_pay_way_list)).performItemClick(null, 1, 1);
        // Counts the requests sent before the tap, so the one this tap sends sits at that index
        // even if earlier tests sent some.
        int sent = PaymentApps.WeChat.SENT.size();
        tap(screen, R.id.aty_pay);
        // WeChat is handed the request only after the server returns the prepay data, so the wait
        // polls for it.
        waitUntil(() -> PaymentApps.WeChat.SENT.size() > sent);
        return (PayReq) PaymentApps.WeChat.SENT.get(sent);
    }

    // Without Alipay.paid the stub answers failure; with it the screen reports success and opens
    // the success page titled for rent and deposit.
    @Test
    public void anOrderPaidByAlipayFailsUnpaidAndShowsSuccessWhenPaid() {
        SubmitOrderInfo order = book();
        PayMoneyActivity pay = payScreen(order);
        assertEquals("￥" + order.getOrderAmount(), text(pay, R.id.aty_pay_price));
        tap(pay, R.id.aty_pay);
        awaitToast("支付失败");

        PaymentApps.Alipay.paid = true;
        tap(pay, R.id.aty_pay);
        awaitToast("支付成功");
        Intent success = started(pay);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        assertEquals("支付租金和押金", ((Toolbar) done.findViewById(R.id.aty_pay_toolbar)).getTitle());
        // Alipay answered the app only; the order waits for the provider's notice
        assertEquals("0", detail(order).getOrderStatus());
    }

    // Item 1 of the pay-way list is WeChat; while WeChat is not installed, paying only opens a
    // dialog asking for it.
    @Test
    public void aWeChatPaymentNeedsWeChatAndCountsOnceTheProviderConfirmsIt() throws IOException {
        PayMoneyActivity pay = payScreen(book());
        ((ListView) pay.findViewById(R.id.aty_pay_way_list)).performItemClick(null, 1, 1);
        tap(pay, R.id.aty_pay);
        assertEquals("您尚未安装微信客户端，请先安装微信客户端",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());

        PayReq req = payByWeChat(pay);
        // The request carries the app's WeChat app id and the fixed package value that WeChat
        // expects.
        assertEquals("wx0000000000000001", req.appId);
        assertEquals("Sign=WXPay", req.packageValue);
        // WeChat never answers here, and nothing in the app waits for its answer
        assertNull(shadowOf(pay).getNextStartedActivity());
        payNotify(req.prepayId);
        ((ListView) pay.findViewById(R.id.aty_pay_way_list)).performItemClick(null, 0, 0);
        tap(pay, R.id.aty_pay);
        awaitToast("订单已支付");
    }

    // The order is first paid by WeChat and a notice, and the operator then adds a 35.5 fee
    // against its number. The fee is paid on screen by Alipay, then again by WeChat and a notice,
    // after which another Alipay attempt is refused.
    @Test
    public void aHandOverFeeIsPaidLikeAnOrderAndOnlyOnce() throws IOException {
        SubmitOrderInfo order = book();
        // The third argument "2" and the final "2" go to weChatPay as given; only the returned
        // prepay id is used, for the notice.
        payNotify(RetrofitUtils.getInstance().weChatPay(login().getUserId(), login().getSessionid(), "2",
                order.getOrderId(), "2").blockingFirst().getObject().getPrepayid());
        String sn = detail(order).getSn();
        JsonObject fee = operator("operator/transfer_car/excess", "orderSn", sn, "remark", "超出里程费", "amount", "35.5")
                .getAsJsonObject("object");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExcessPayActivity.class)
                .putExtra("transferExcess", new Gson().fromJson(fee, TransferExcess.class));
        ExcessPayActivity pay = Robolectric.buildActivity(ExcessPayActivity.class, intent).setup().get();
        // The operator's 35.5 is shown with two decimals, next to the fee's remark and the order
        // number.
        assertEquals("￥35.50", text(pay, R.id.aty_pay_price));
        assertEquals("超出里程费", text(pay, R.id.txt_type));
        assertEquals(sn, text(pay, R.id.txt_sn));
        tap(pay, R.id.aty_pay);
        awaitToast("支付失败");
        PaymentApps.Alipay.paid = true;
        tap(pay, R.id.aty_pay);
        awaitToast("支付成功");
        assertEquals(PaySuccessActivity.class.getName(), started(pay).getComponent().getClassName());

        payNotify(payByWeChat(pay).prepayId);
        ((ListView) pay.findViewById(R.id.aty_pay_way_list)).performItemClick(null, 0, 0);
        tap(pay, R.id.aty_pay);
        awaitToast("费用已支付");
    }
}
