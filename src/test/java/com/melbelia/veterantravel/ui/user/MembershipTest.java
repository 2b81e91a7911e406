/*
 * Robolectric tests of membership against the test server: levels and buying one, the VIP and
 * invitation pages, the invited-friends team, rebates, rankings, turning awards into money,
 * upgrades, points and gift packs. Setup goes through the server. invitedFriend registers a new
 * mobile with the logged-in user as inviter, and buyLevel pays a level by WeChat and posts the
 * provider's notice. team combines them so that a member ends with two friends and a 3000 award.
 * These helpers log other users in and back out, so the right user must be logged in when setup
 * ends and screens are opened. Screens are reached from the "mine" tab or the VIP centre,
 * asserting which activity each row starts, and lists are read from their adapters' data.
 */
package com.melbelia.veterantravel.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.PaymentApps;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.bean.PerformanceRanking;
import com.melbelia.veterantravel.ui.AwardActivity;
import com.melbelia.veterantravel.ui.VipActivity;
import com.melbelia.veterantravel.ui.home.GoodAddressActivity;
import com.melbelia.veterantravel.ui.home.MineFragment;
import com.melbelia.veterantravel.ui.libao.LibaoActivity;
import com.melbelia.veterantravel.ui.pay.PayMoneyActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership: the levels, buying one, the VIP pages, the team, awards, points and gift packs. */
@Config(shadows = {PaymentApps.Alipay.class, PaymentApps.WeChat.class})
public class MembershipTest extends AppTest {

    private static String userId() {
        // Reads the stored login on each call, so after logIn it names the newly logged-in user.
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo().getUserId();
    }

    /** A friend who signed up on the invitation page of the logged-in user. */
    private static String invitedFriend() {
        String mobile = newMobile();
        // Asks for an SMS code for the new mobile, then registers it with the code the test server
        // holds and the current user's id under "sharing", which makes that user the inviter. The
        // fixed password lets team log the friend in later.
        operator("api/common/msgAPP.json", "mobile", mobile);
        operator("wap/user/register.jhtml", "sharing", userId(), "mobile", mobile, "vcode", server.smsCode(mobile),
                "password", "secret1");
        return mobile;
    }

    /** The logged-in user pays a level by WeChat and the provider reports it paid (prepayid is "wx" + the number). */
    private static void buyLevel(String lvlId, String fee) {
        // The "viprecharge" type and an OrderInfo of level id and fee make the payment screen pay
        // for that level.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayMoneyActivity.class)
                .putExtra("intente_type", "viprecharge").putExtra("pay_order_info", new OrderInfo(lvlId, fee));
        PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class, intent).setup().get();
        ((ListView) pay.findViewById(R.id.aty_pay_way_list)).performItemClick(null, 1, 1);
        // The size is taken before the tap, so the request this payment sends is the one at that
        // index.
        int sent = PaymentApps.WeChat.SENT.size();
        tap(pay, R.id.aty_pay);
        waitUntil(() -> PaymentApps.WeChat.SENT.size() > sent);
        PayReq req = (PayReq) PaymentApps.WeChat.SENT.get(sent);
        // The order number is the prepay id with its first two characters, the "wx" prefix,
        // removed.
        operator("api/memberLvl/payNotify", "orderSn", req.prepayId.substring(2));
    }

    /**
     * A 经理人 who invited two friends, the first of whom bought 合伙股东 (3000 to the member's award
     * account). Returns the three mobiles; the member is logged in.
     */
    private static String[] team() {
        // The member buys level 1 for 1980 and stays logged in while both friends register, so the
        // member invites both. The buyer then logs in to buy level 7 for 29800.
        String member = loggedInUser();
        buyLevel("1", "1980");
        String buyer = invitedFriend();
        String other = invitedFriend();
        logIn(buyer, "secret1");
        buyLevel("7", "29800");
        // Logging the member back in makes the caller's screens show the member.
        logIn(member, "secret1");
        return new String[]{member, buyer, other};
    }

    /** The "mine" tab, on a screen of its own. */
    private static Fragment mineTab() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment mine = MineFragment.newInstance();
        // commitNow adds the fragment at once, so its view exists when the tab is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine;
    }

    /** Taps a row of the "mine" tab and opens the screen it starts. */
    private static <T extends Activity> T fromMineTab(int row, Class<T> screen) {
        // Each call builds a fresh "mine" tab. The started intent must name the expected screen,
        // and the screen is then built from that same intent so it gets its extras.
        Fragment mine = mineTab();
        click(mine.getView().findViewById(row));
        Intent intent = started(mine.getActivity());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a row of the VIP centre and opens the screen it starts. */
    private static <T extends Activity> T fromVipCentre(int row, Class<T> screen) {
        VipCenterActivity centre = Robolectric.setupActivity(VipCenterActivity.class);
        tap(centre, row);
        Intent intent = started(centre);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of a view of a screen or of a row. */
    private static String text(Object screenOrRow, int id) {
        // Only an Activity or a View is accepted; anything else fails the cast.
        View view = screenOrRow instanceof Activity ? ((Activity) screenOrRow).findViewById(id)
                : ((View) screenOrRow).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Whether a view under root shows that text. */
    private static boolean shows(View root, String text) {
        // Unlike the coupon test's version, this one does not check visibility; a hidden view with
        // the text counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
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

    /** The items a list shows (without its footer row). */
    private static int rows(View recycler) {
        // The view must be a RecyclerView backed by a BaseQuickAdapter, or the casts fail.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) recycler).getAdapter()).getData().size();
    }

    /** Taps the row at that position as a finger would (down and up on it). */
    private static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // A row's left and top are already in the list's coordinates, so its centre needs no
        // window offsets.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the pager's page at that position, after tapping its tab. */
    private static View page(Activity screen, int tabsId, int pagerId, int position) {
        // The tab strip's first child holds the tab views; the one at that position is clicked,
        // and the page's view is taken from the fragment the adapter's getItem gives for it.
        click(((ViewGroup) ((ViewGroup) screen.findViewById(tabsId)).getChildAt(0)).getChildAt(position));
        ViewPager pager = screen.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static String masked(String mobile) {
        // Keeps the first three digits and everything from index 7 on, so 13700000001 becomes
        // 137****0001.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** Converts that much of the award into wallet money through the award screen's dialog. */
    private static void changeAward(AwardActivity award, String amount) {
        // The button opens the conversion dialog; the amount is typed into it and submitted, and
        // an empty amount is passed through unchanged.
        tap(award, R.id.tv_point_change_balance);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.award_input)).setText(amount);
        click(dialog.findViewById(R.id.commit_btn));
    }

    /** Upgrades the friend through the award screen's dialog; levelRow 0 picks no level. */
    private static void upgrade(AwardActivity award, String mobile, int levelRow) {
        tap(award, R.id.up_lvl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.mobile_input)).setText(mobile);
        // Row 0 skips the picker so the dialog sees no level; otherwise the level field opens a
        // popup, and the row with that id is tapped in the latest popup window.
        if (levelRow != 0) {
            click(dialog.findViewById(R.id.lvl_type));
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(levelRow));
        }
        click(dialog.findViewById(R.id.commit_btn));
    }

    /** The award screen, once its wallet figure and the levels its picker reads have come. */
    private static AwardActivity awardScreen(String award) {
        AwardActivity screen = fromMineTab(R.id.aty_award, AwardActivity.class);
        // Waits for the award figure and for the screen's private "list" field to hold three
        // levels, read by reflection because upgrade's picker needs them loaded.
        waitUntil(() -> award.equals(text(screen, R.id.tv_point))
                && ReflectionHelpers.<List<?>>getField(screen, "list").size() == 3);
        return screen;
    }

    @Test
    public void theLevelsComeFromTheServerAndAnUnpaidOrderIsReported() {
        loggedInUser();
        VipActivity vip = fromMineTab(R.id.open_vip, VipActivity.class);
        ListView levels = vip.findViewById(R.id.aty_vip_level_list);
        // The three levels come from the server, so the test waits for them before reading the
        // first row.
        waitUntil(() -> levels.getCount() == 3);
        View first = levels.getAdapter().getView(0, null, levels);
        assertEquals("经理人", text(first, R.id.item_vip_name));
        assertEquals("¥1980.00", text(first, R.id.item_vip_fee));

        levels.performItemClick(first, 0, 0);
        Intent choose = started(vip);
        assertEquals(VipTypeChooseActivity.class.getName(), choose.getComponent().getClassName());
        VipTypeChooseActivity type = Robolectric.buildActivity(VipTypeChooseActivity.class, choose).setup().get();
        // The default choice sends the user to the address screen with gift 1; choosing rbt_2 goes
        // to payment with gift 2 instead.
        tap(type, R.id.aty_submit);
        Intent address = started(type);
        assertEquals(GoodAddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals(1, address.getIntExtra("giftId", 0));
        click(type.findViewById(R.id.rbt_2));
        tap(type, R.id.aty_submit);
        Intent pay = started(type);
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("giftId", 0));
        PayMoneyActivity payment = Robolectric.buildActivity(PayMoneyActivity.class, pay).setup().get();
        // The payment reports failure here.
        tap(payment, R.id.aty_pay);
        awaitToast("支付失败");
    }

    @Test
    public void theInvitePageShowsEachLevelsRewardsAndWantsTheAgreementRead() throws java.net.MalformedURLException {
        loggedInUser();
        VipPageActivity page = fromMineTab(R.id.aty_invitation, VipPageActivity.class);
        ViewPager cards = page.findViewById(R.id.viewPager);
        // Three level cards come from the server; the grid shows six rewards for the current card,
        // and row 1 is the upline reward.
        waitUntil(() -> cards.getAdapter().getCount() == 3);
        GridView grid = page.findViewById(R.id.vip_rc);
        assertEquals(6, grid.getAdapter().getCount());
        View reward = grid.getAdapter().getView(1, null, grid);
        assertEquals("100", text(reward, R.id.tj_num));
        assertEquals("(上一级推荐人收入)", text(reward, R.id.tj_rm));
        assertEquals("《经理人协议》", text(page, R.id.level_rm));

        // Moving to card 1 switches the agreement title and the rewards shown.
        cards.setCurrentItem(1);
        assertEquals("《合伙人协议》", text(page, R.id.level_rm));
        assertEquals("500", text(grid.getAdapter().getView(0, null, grid), R.id.tj_num));
        // Buying is refused until the agreement box is ticked; after that the order carries level
        // id "6".
        click(cards.getChildAt(1).findViewById(R.id.buy_now));
        assertEquals("请阅读合伙人协议", toast());
        tap(page, R.id.check_rm);
        click(cards.getChildAt(1).findViewById(R.id.buy_now));
        Intent pay = started(page);
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("6", ((OrderInfo) pay.getSerializableExtra("pay_order_info")).getOrderId());

        // without the server the page says that it could not load
        int port = new java.net.URL(server.baseUrl()).getPort();
        server.stop();
        Robolectric.setupActivity(VipPageActivity.class);
        awaitToast("加载失败，请稍后重试");
        server = stubserver.ApiServer.start(port);
    }

    @Test
    public void invitedFriendsArePagedAndRefreshedOnBothLists() {
        loggedInUser();
        // Eleven friends is one more than the first page of ten, so a second page has one row.
        for (int i = 0; i < 11; i++) {
            invitedFriend();
        }
        RqFrendActivity team = fromMineTab(R.id.aty_rqfrd, RqFrendActivity.class);
        RecyclerView friends = team.findViewById(R.id.rq_rc);
        waitUntil(() -> rows(friends) == 10 && "11人".equals(text(team, R.id.rq_num)));
        assertEquals("普通会员", text(team, R.id.lv_name));
        assertTrue(shows(friends, "直推"));
        // the pull-up and pull-down gestures call the listeners the screen gave its refresh layout
        SmartRefreshLayout refresh = team.findViewById(R.id.refresh_rq);
        // The pull-up and pull-down listeners are read from SmartRefreshLayout's private fields.
        // After the last page, load-more is disabled, and a refresh goes back to the first ten.
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "loadMoreListener").onLoadMore(refresh);
        waitUntil(() -> rows(friends) == 11);
        assertFalse(ReflectionHelpers.<Boolean>getField(refresh, "enableLoadMore"));
        ReflectionHelpers.<OnRefreshListener>getField(refresh, "refreshListener").onRefresh(refresh);
        waitUntil(() -> rows(friends) == 10);
        // This other tab has no entries, so the screen shows its no-data view.
        tap(team, R.id.tab_jl);
        waitUntil(() -> team.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);

        InvitationActivity invited = fromVipCentre(R.id.vip_invited, InvitationActivity.class);
        RecyclerView list = ((PullToRefreshRecyclerView) invited.findViewById(R.id.aty_invitation_recycler))
                .getRefreshableView();
        waitUntil(() -> rows(list) == 10);
        // Scrolling to the tenth row makes the invitation list load its next page.
        list.scrollToPosition(10);
        waitUntil(() -> rows(list) == 11);
    }

    @Test
    public void aFriendsPurchaseShowsAmongTheRebatesThroughThem() {
        String[] team = team();
        InvitationActivity invited = fromVipCentre(R.id.vip_invited, InvitationActivity.class);
        RecyclerView list = ((PullToRefreshRecyclerView) invited.findViewById(R.id.aty_invitation_recycler))
                .getRefreshableView();
        // Both friends are listed; the buyer, who signed up first, is at position 1.
        waitUntil(() -> rows(list) == 2);
        // newest first: the buyer signed up first
        assertTrue(shows(list.getLayoutManager().findViewByPosition(1), masked(team[1])));
        // Tapping the buyer's row opens the rebates earned through them, among them the 3000.
        tapRow(list, 1);
        Intent open = started(invited);
        assertEquals(RebateActivity.class.getName(), open.getComponent().getClassName());
        RebateActivity rebates = Robolectric.buildActivity(RebateActivity.class, open).setup().get();
        View rows = rebates.findViewById(R.id.aty_rebate_recycler);
        waitUntil(() -> shows(rows, "￥3000.00"));
    }

    @Test
    public void theRankingTabsShowEachPeriodsPerformance() {
        String member = team()[0];
        VipPerformanceActivity ranking = fromVipCentre(R.id.vip_performance, VipPerformanceActivity.class);
        // The header shows the member's level, a total of 0.00 and no rank.
        waitUntil(() -> "级别：经理人".equals(text(ranking, R.id.lvl_name)));
        assertEquals("业绩总额：0.00", text(ranking, R.id.performance_account));
        assertEquals("当前业绩排名：未上榜", text(ranking, R.id.rank));
        // Page 0 is empty, while pages 1 and 2 list the member at 29800, the friend's purchase.
        // get() fails if the masked mobile is missing.
        View yesterday = page(ranking, R.id.psTab_performance, R.id.vp_performance, 0);
        waitUntil(() -> yesterday.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        for (int period = 1; period <= 2; period++) {
            View rows = page(ranking, R.id.psTab_performance, R.id.vp_performance, period).findViewById(R.id.performance_rc);
            waitUntil(() -> rows(rows) > 0);
            List<?> users = ((BaseQuickAdapter<?, ?>) ((RecyclerView) rows).getAdapter()).getData();
            PerformanceRanking.AppUser entry = users.stream().map(u -> (PerformanceRanking.AppUser) u)
                    .filter(u -> u.getMobile().equals(masked(member))).findFirst().get();
            assertEquals("29800.00", entry.getAchievement());
            assertEquals("经理人", entry.getMemberUserLvList().get(0).getGradeName());
        }
    }

    @Test
    public void awardsTurnIntoWalletMoneyAndPayAFriendsUpgrade() {
        String[] team = team();
        AwardActivity award = awardScreen("3000.00");
        // The income page lists the 3000 award before it is spent.
        View income = page(award, R.id.psTab_integral, R.id.vp_integral, 1);
        waitUntil(() -> shows(income, "+￥3000.00"));

        // Turning 500 into money leaves 2500 of award, which then pays for the third team member's
        // upgrade.
        changeAward(award, "500");
        awaitToast("转换成功");
        waitUntil(() -> "2500.00".equals(text(award, R.id.tv_point)));
        upgrade(award, team[2], R.id.tv_jl);
        awaitToast("升级成功");

        // 2500 - 1980 for the upgrade + 300, the reward for the friend's new level
        MyAccountActivity wallet = fromMineTab(R.id.aty_my_wallet, MyAccountActivity.class);
        waitUntil(() -> "奖金：￥820.00".equals(text(wallet, R.id.jj_account)));
        // The 500 converted from the award shows as other money.
        assertEquals("其他:￥500.00", text(wallet, R.id.other_money));
    }

    @Test
    public void awardRequestsAreCheckedByTheScreenAndTheServer() {
        // A fresh user with no award and one friend. An empty amount, a missing mobile and a
        // missing level are refused by the screen and read at once. A too-large amount, a mobile
        // that is not an invited friend and an unaffordable upgrade are refused by the server and
        // awaited.
        String mobile = loggedInUser();
        String friend = invitedFriend();
        AwardActivity award = awardScreen("0.00");
        changeAward(award, "");
        assertEquals("请输入要转换的奖金", toast());
        changeAward(award, "100");
        awaitToast("奖金余额不足");

        upgrade(award, "", 0);
        assertEquals("请输入会员电话", toast());
        upgrade(award, friend, 0);
        assertEquals("请选择会员升级级别", toast());
        upgrade(award, mobile, R.id.tv_hh);
        awaitToast("该会员不是您邀请的好友");
        upgrade(award, friend, R.id.tv_jl);
        awaitToast("奖金余额不足");
    }

    @Test
    public void pointsShowTheBalanceAndTheRecords() {
        loggedInUser();
        buyLevel("1", "1980");
        Fragment mine = mineTab();
        // Buying the level makes the "mine" tab show its name; the points screen then shows 1980.0
        // at once.
        waitUntil(() -> "经理人".equals(text(mine.getView(), R.id.add_point)));
        click(mine.getView().findViewById(R.id.my_point));
        Intent open = started(mine.getActivity());
        MyPointActivity points = Robolectric.buildActivity(MyPointActivity.class, open).setup().get();
        assertEquals("1980.0", text(points, R.id.tv_point));
        View all = page(points, R.id.psTab_integral, R.id.vp_integral, 0);
        // The "all" page lists the 1980 points as a gift for opening the level.
        waitUntil(() -> shows(all, "+1980.00分"));
        assertTrue(shows(all, "开通经理人赠送积分"));
    }

    @Test
    public void theGiftPackListsTheCouponsOfTheLevelBought() {
        loggedInUser();
        buyLevel("1", "1980");
        LibaoActivity libao = fromVipCentre(R.id.vip_libao, LibaoActivity.class);
        RecyclerView coupons = libao.findViewById(R.id.libao_rc);
        // The level's pack lists two coupons, 50 and 20. The coupon screen it links to shows five
        // held coupons, among them the rental voucher.
        waitUntil(() -> rows(coupons) == 2);
        assertTrue(shows(coupons, "¥50元"));
        assertTrue(shows(coupons, "¥20元"));
        tap(libao, R.id.look_coupon);
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class, started(libao)).setup().get();
        RecyclerView held = ((PullToRefreshRecyclerView) mine.findViewById(R.id.aty_coupon_recycler)).getRefreshableView();
        waitUntil(() -> rows(held) == 5);
        assertTrue(shows(held, "租车代金券"));
    }
}
