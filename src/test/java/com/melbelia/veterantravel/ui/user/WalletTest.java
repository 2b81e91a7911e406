/*
 * Runs the wallet flow under Robolectric as one logged-in user. Every test starts with
 * loggedInUser(), and most claim red packets through the app's own RetrofitUtils so the 其他 balance
 * reads 15.00, then reach the account screen from the mine tab. From there each test follows the
 * intents that taps start: open() checks the target class and launches it from the same intent,
 * and the test compares on-screen texts and toast() messages. Server-loaded texts are read only
 * after waitUntil sees them, and screens that must reload after another screen changed data are
 * cycled through pause, stop, restart and resume.
 */
package com.melbelia.veterantravel.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.Toolbar;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.UseRedbean;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.bank.BankCardActivity;
import com.melbelia.veterantravel.ui.bank.EditBankCardActivity;
import com.melbelia.veterantravel.ui.home.MineFragment;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.DrawEditView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet: balances, account details, withdrawals to a bank card or an Alipay account, the bank card. */
public class WalletTest extends AppTest {

    /**
     * Works for an activity or a row view; an id that is missing or not a TextView fails with an
     * exception, not an assertion.
     */
    private static String text(Object screenOrRow, int id) {
        View view = screenOrRow instanceof Activity ? ((Activity) screenOrRow).findViewById(id)
                : ((View) screenOrRow).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Read afresh at each call, so the user id and session set up by loggedInUser() are used.
     */
    private static Login login() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    /** Claims the user's red packets through the app's calls: 15.00 on the "其他" balance. */
    private static void claimRedPackets() {
        // Each updateRed call is waited on with blockingFirst, so the balance is final before any
        // screen opens; only the red packets this single getRed call returns are claimed.
        for (UseRedbean.RedBean red : RetrofitUtils.getInstance().getRed(login().getUserId(), login().getSessionid(), 1, 10)
                .blockingFirst().getObject().getList()) {
            RetrofitUtils.getInstance().updateRed(red.getRedId(), 2, login().getSessionid()).blockingFirst();
        }
    }

    /** Opens the screen that the tapped view starts. */
    private static <T extends Activity> ActivityController<T> open(Activity from, View tapped, Class<T> screen) {
        click(tapped);
        Intent intent = started(from);
        // Fails if the tap started another screen; building from the same intent passes its extras
        // on, and setup() brings the new screen to resumed.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The account screen, reached from the "mine" tab's wallet, once it shows that "其他" balance. */
    private static MyAccountActivity accountScreen(String other) {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment mine = MineFragment.newInstance();
        // commitNow adds the fragment synchronously, so getView() is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        MyAccountActivity account = open(host, mine.getView().findViewById(R.id.aty_my_wallet), MyAccountActivity.class).get();
        // The balance loads asynchronously; waiting for the exact text both lets it arrive and
        // checks the amount, so callers can use this alone to assert a balance.
        waitUntil(() -> ("其他:￥" + other).equals(text(account, R.id.other_money)));
        return account;
    }

    /** The right-hand button of a screen's title bar. */
    private static View rightButton(Activity screen, int toolbar) {
        // The right button sits in a private Toolbar field read by reflection, so renaming tvRight
        // there breaks these tests at run time.
        return ReflectionHelpers.getField((Toolbar) screen.findViewById(toolbar), "tvRight");
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data items, which grow as pages load, not the laid-out rows.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Whether a view under root shows that text. */
    private static boolean shows(View root, String text) {
        // A matching text that is hidden, itself or through an ancestor, gives false here and the
        // depth-first search moves on to its siblings.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.isShown();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theAccountShowsItsBalancesAndPagesItsDetails() {
        loggedInUser();
        claimRedPackets();
        // Nine withdrawals, each shown as -1.00 in the details, leave 15.00 - 9.00 = 6.00.
        for (int i = 0; i < 9; i++) {
            RetrofitUtils.getInstance().walletApply(login().getUserId(), login().getSessionid(), "3", "1",
                    "6222021234567890123", "", "3", null).blockingFirst();
        }
        MyAccountActivity account = accountScreen("6.00");
        assertEquals("￥6.00", text(account, R.id.aty_account_money));
        assertEquals("奖金：￥0.00", text(account, R.id.jj_account));

        MyAccountDetailActivity details = open(account, account.findViewById(R.id.aty_account_detail),
                MyAccountDetailActivity.class).get();
        RecyclerView list = ((PullToRefreshRecyclerView) details.findViewById(R.id.aty_account_detail_recycler))
                .getRefreshableView();
        // The first page holds 10 rows, newest first.
        waitUntil(() -> rows(list) == 10);
        View newest = list.getLayoutManager().findViewByPosition(0);
        assertEquals("提现到6222021234567890123", text(newest, R.id.item_remark));
        assertEquals("-￥1.00", text(newest, R.id.item_money));
        // Scrolling to the end loads the next page with the 11th, oldest entry.
        list.scrollToPosition(10);
        waitUntil(() -> rows(list) == 11);
        // Scrolled again because findViewByPosition only finds laid-out rows, and the new row was
        // not laid out when it arrived.
        list.scrollToPosition(10);
        View oldest = list.getLayoutManager().findViewByPosition(10);
        assertEquals("领取红包：新用户红包", text(oldest, R.id.item_remark));
        assertEquals("+￥10.00", text(oldest, R.id.item_money));

        // The other tab reloads the list, and this user has no rows there, so the empty
        // placeholder must be shown.
        tap(details, R.id.award_tp);
        waitUntil(() -> shows(details.findViewById(R.id.status_layout), "暂无数据"));
    }

    @Test
    public void withdrawsToTheBankCardWithinTheBalance() {
        loggedInUser();
        claimRedPackets();
        MyAccountActivity account = accountScreen("15.00");
        ListView ways = account.findViewById(R.id.aty_pay_way_list);
        assertEquals("银联", text(ways.getAdapter().getView(0, null, ways), R.id.item_pay_way_name));
        // The first pay way is the bank card; this is an item click rather than a view click, so
        // open() cannot be used and the intent is checked by hand.
        ways.performItemClick(null, 0, 0);
        Intent intent = started(account);
        assertEquals(MyWalletActivity.class.getName(), intent.getComponent().getClassName());
        // Kept as a controller so the wallet can be cycled through its lifecycle after the card is
        // added.
        ActivityController<MyWalletActivity> wallet = Robolectric.buildActivity(MyWalletActivity.class, intent).setup();
        waitUntil(() -> "暂无银行卡".equals(text(wallet.get(), R.id.aty_bank_card_type)));
        // With no card yet, submitting is refused before the amount is checked.
        tap(wallet.get(), R.id.aty_submit);
        assertEquals("请添加提现银行卡", toast());

        BankCardActivity bank = open(wallet.get(), rightButton(wallet.get(), R.id.aty_my_wallet_toolbar), BankCardActivity.class).get();
        waitUntil(() -> "添加".equals(text(bank, R.id.aty_edit_bank_card)));
        EditBankCardActivity add = open(bank, bank.findViewById(R.id.aty_edit_bank_card), EditBankCardActivity.class).get();
        ((DrawEditView) add.findViewById(R.id.aty_input_bank_name)).setRightText("工商银行");
        ((DrawEditView) add.findViewById(R.id.aty_input_bank_number)).setRightText("6222021234567890123");
        tap(add, R.id.aty_confirm);
        awaitToast("添加成功");

        // Returns to the wallet as when the card screens close; it then shows the new card masked
        // to its first four and last three digits.
        wallet.pause().stop().restart().resume();
        waitUntil(() -> "6222 **** **** **** 123".equals(text(wallet.get(), R.id.aty_bank_card_number)));
        assertEquals("工商银行", text(wallet.get(), R.id.aty_bank_name));
        DrawEditView amount = wallet.get().findViewById(R.id.aty_withdraw_money);
        tap(wallet.get(), R.id.aty_submit);
        assertEquals("请填写金额", toast());
        // 15.5 is above the 15.00 balance; the 10 below is within it and leaves 5.00, which
        // accountScreen checks at the end.
        amount.setRightText("15.5");
        tap(wallet.get(), R.id.aty_submit);
        assertEquals("金额不足", toast());
        amount.setRightText("10");
        tap(wallet.get(), R.id.aty_submit);
        awaitToast("提现申请已提交");
        assertTrue(wallet.get().isFinishing());
        accountScreen("5.00");
    }

    @Test
    public void theBankCardFormChecksItsFieldsAndEditsTheCard() {
        loggedInUser();
        // No red packets are claimed in this test, so the balance is 0.00; the card screen is
        // reached from the account's title bar instead of the wallet's.
        MyAccountActivity account = accountScreen("0.00");
        ActivityController<BankCardActivity> bank = open(account, rightButton(account, R.id.aty_my_account_toolbar),
                BankCardActivity.class);
        waitUntil(() -> "暂无银行卡".equals(text(bank.get(), R.id.aty_bank_card_type)));
        EditBankCardActivity add = open(bank.get(), bank.get().findViewById(R.id.aty_edit_bank_card),
                EditBankCardActivity.class).get();
        assertEquals("添加银行卡", ((Toolbar) add.findViewById(R.id.aty_bank_card_toolbar)).getTitle());
        DrawEditView name = add.findViewById(R.id.aty_input_bank_name);
        DrawEditView number = add.findViewById(R.id.aty_input_bank_number);
        // The form checks the name first, then the number, so each tap reports the first field
        // still wrong.
        tap(add, R.id.aty_confirm);
        assertEquals("请输入银行名称", toast());
        name.setRightText("工商银行");
        tap(add, R.id.aty_confirm);
        assertEquals("请输入银行卡号", toast());
        // A nine-digit number is refused; the nineteen-digit one is accepted.
        number.setRightText("622202123");
        tap(add, R.id.aty_confirm);
        assertEquals("请输入正确的银行卡号", toast());
        number.setRightText("6222021234567890123");
        tap(add, R.id.aty_confirm);
        awaitToast("添加成功");

        bank.pause().stop().restart().resume();
        // On return the card screen offers editing instead of adding.
        waitUntil(() -> "修改".equals(text(bank.get(), R.id.aty_edit_bank_card)));
        assertEquals("6222 **** **** **** 123", text(bank.get(), R.id.aty_bank_card_number));
        EditBankCardActivity edit = open(bank.get(), bank.get().findViewById(R.id.aty_edit_bank_card),
                EditBankCardActivity.class).get();
        assertEquals("修改银行卡", ((Toolbar) edit.findViewById(R.id.aty_bank_card_toolbar)).getTitle());
        DrawEditView editName = edit.findViewById(R.id.aty_input_bank_name);
        assertEquals("工商银行", editName.getRightText());
        editName.setRightText("建设银行");
        tap(edit, R.id.aty_confirm);
        awaitToast("修改成功");
        bank.pause().stop().restart().resume();
        waitUntil(() -> "建设银行".equals(text(bank.get(), R.id.aty_bank_name)));
    }

    @Test
    public void theAlipayWithdrawalChecksItsFieldsTheMinimumAndTheBalance() {
        loggedInUser();
        claimRedPackets();
        MyAccountActivity account = accountScreen("15.00");
        // The Alipay withdrawal starts from the account screen's submit button, not from the pay
        // way list.
        TakeCashActivity take = open(account, account.findViewById(R.id.aty_submit), TakeCashActivity.class).get();
        assertEquals("可提现：15.00元", text(take, R.id.all_cash));
        // Fields are checked in order: account, real name, amount; a lone dot is not a valid
        // amount.
        tap(take, R.id.commit);
        assertEquals("请输入支付宝账户", toast());
        type(take, R.id.ali_num, "zhang@example.com");
        tap(take, R.id.commit);
        assertEquals("请输入支付宝真实姓名", toast());
        type(take, R.id.input_name, "张三");
        tap(take, R.id.commit);
        assertEquals("请输入提现金额", toast());
        type(take, R.id.input_cassh, ".");
        tap(take, R.id.commit);
        assertEquals("请输入正确的提现金额", toast());
        // Taking everything fills 15.00, below the minimum of 100; 100 then passes the minimum but
        // not the balance, and that message is awaited rather than read at once as the wallet
        // screen's same message is.
        tap(take, R.id.take_all);
        tap(take, R.id.commit);
        assertEquals("提现金额不足100", toast());
        type(take, R.id.input_cassh, "100");
        tap(take, R.id.commit);
        awaitToast("金额不足");
    }
}
