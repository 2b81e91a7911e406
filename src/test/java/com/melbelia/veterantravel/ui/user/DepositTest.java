/*
 * Robolectric tests of the violation deposit: paying it, seeing it and asking for it back. The
 * Alipay and WeChat apps are replaced by PaymentApps shadows, whose static fields decide what each
 * app answers and record what was sent to it. The screen's figure rises only after the server
 * receives the provider's notice, which payNotify posts directly over HTTP; the screen is then
 * paused and resumed so that it reloads. The shadow fields are shared by every test, so they are
 * reset after each one. The helpers reach the deposit screen through the "mine" tab and drive the
 * pay-way sheet and the dialogs by their view ids.
 */
package com.melbelia.veterantravel.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.PaymentApps;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.ui.home.MineFragment;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The violation deposit: paying it, seeing it, asking for it back. */
@Config(shadows = {PaymentApps.Alipay.class, PaymentApps.WeChat.class})
public class DepositTest extends AppTest {

    // Runs after each test; the payment flags are static, so without this a paid Alipay or an
    // installed WeChat would carry into the next test.
    @After
    public void unpaid() {
        PaymentApps.Alipay.paid = false;
        PaymentApps.WeChat.installed = false;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The deposit screen, reached from the "mine" tab. */
    private static ActivityController<CashPledgeActivity> depositScreen() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment mine = MineFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        click(mine.getView().findViewById(R.id.aty_cash_pledge));
        ActivityController<CashPledgeActivity> deposit = Robolectric.buildActivity(CashPledgeActivity.class, started(host)).setup();
        // Tests start from a loaded screen that shows no deposit, 0.00.
        waitUntil(() -> "0.00".equals(text(deposit.get(), R.id.aty_cash_pledge_money)));
        return deposit;
    }

    /** Taps "pay the deposit" and picks the pay way of the sheet (0 Alipay, 1 WeChat). */
    private static void payBy(CashPledgeActivity screen, int way) {
        // The pay button opens a sheet; the way is the child index in its sheet_items container,
        // so reordering the sheet changes which app is used.
        tap(screen, R.id.aty_pay_cash_pledge);
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_items)).getChildAt(way));
    }

    /** The payment provider's notice that the payment with that number was paid. */
    private static void payNotify(String payNo) throws IOException {
        // Posts out_trade_no and a SUCCESS trade_status to the server's notice endpoint, as the
        // provider would; a reply without code 1 fails the test.
        Request request = new Request.Builder().url(server.baseUrl() + "api/order/payNotify.json")
                .post(new FormBody.Builder().add("out_trade_no", payNo).add("trade_status", "SUCCESS").build()).build();
        // try-with-resources closes the response and its body once they have been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":1"));
        }
    }

    /** Pays the deposit by WeChat and has the provider confirm it. */
    private static void payByWeChat(CashPledgeActivity screen) throws IOException {
        // WeChat must count as installed, or the screen shows a dialog instead of sending a
        // request.
        PaymentApps.WeChat.installed = true;
        // The list size is taken before paying, so the new request is the one at that index
        // whatever earlier payments left in the list.
        int sent = PaymentApps.WeChat.SENT.size();
        payBy(screen, 1);
        waitUntil(() -> PaymentApps.WeChat.SENT.size() > sent);
        // The request's prepay id is sent as the payment number, tying the notice to this payment.
        payNotify(((PayReq) PaymentApps.WeChat.SENT.get(sent)).prepayId);
    }

    private static void confirm(String title) {
        // The title is checked before the positive button is tapped, so the wrong dialog fails the
        // test instead of being confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        click(dialog.findViewById(R.id.btn_pos));
    }

    @Test
    public void aDepositPaidByWeChatShowsAndGoesBackToAnAlipayAccount() throws IOException {
        loggedInUser();
        ActivityController<CashPledgeActivity> deposit = depositScreen();
        payByWeChat(deposit.get());
        // back from WeChat, the screen reloads the wallet
        deposit.pause().stop().restart().resume();
        waitUntil(() -> "2000.00".equals(text(deposit.get(), R.id.aty_cash_pledge_money)));

        tap(deposit.get(), R.id.aty_return_cash_pledge);
        confirm("退押金");
        // The refund form is built from the intent the confirmed dialog started.
        BackCashActivity back = Robolectric.buildActivity(BackCashActivity.class, started(deposit.get())).setup().get();
        type(back, R.id.ali_num, "zhang@example.com");
        type(back, R.id.input_name, "张三");
        tap(back, R.id.commit);
        awaitToast("退押金申请已提交，押金将退回您的支付宝账户");
        assertTrue(back.isFinishing());
        deposit.pause().stop().restart().resume();
        // After the refund request the reloaded screen is back at 0.00.
        waitUntil(() -> "0.00".equals(text(deposit.get(), R.id.aty_cash_pledge_money)));
    }

    @Test
    public void onlyTheProvidersNoticeCountsAndADepositIsPaidOnce() throws IOException {
        loggedInUser();
        ActivityController<CashPledgeActivity> deposit = depositScreen();
        // With Alipay not paid the payment fails; with WeChat not installed the screen only shows
        // the install message.
        payBy(deposit.get(), 0);
        awaitToast("支付失败");
        payBy(deposit.get(), 1);
        assertEquals("您尚未安装微信客户端，请先安装微信客户端",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());

        // Alipay answers paid, yet the server has heard nothing from the provider
        PaymentApps.Alipay.paid = true;
        payBy(deposit.get(), 0);
        awaitToast("支付成功");
        // Even after Alipay's success toast, the figure stays 0.00 because no provider notice
        // reached the server.
        waitUntil(() -> "0.00".equals(text(deposit.get(), R.id.aty_cash_pledge_money)));

        // Once WeChat's payment is confirmed, another attempt is refused with the already-paid
        // toast.
        payByWeChat(deposit.get());
        payBy(deposit.get(), 0);
        awaitToast("您已缴纳违章押金");
    }

    @Test
    public void theRefundFormWantsAnAccountAndANameAndADepositToReturn() {
        loggedInUser();
        BackCashActivity back = Robolectric.setupActivity(BackCashActivity.class);
        // The form checks the account first, then the name, each toast read at once. Only a
        // complete form reaches the server, whose refusal is awaited because it arrives later.
        tap(back, R.id.commit);
        assertEquals("请输入支付宝账户", toast());
        type(back, R.id.ali_num, "zhang@example.com");
        tap(back, R.id.commit);
        assertEquals("请输入支付宝真实姓名", toast());
        type(back, R.id.input_name, "张三");
        tap(back, R.id.commit);
        awaitToast("您还未缴纳违章押金");
    }
}
