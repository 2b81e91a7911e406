/*
 * Exercises claiming red packets and the rebates of invited friends through Robolectric against
 * server. redPackets hosts MineFragment in a bare FragmentActivity, taps its red packet entry and
 * returns RedActivity once its list holds two packets; the claim test opens it twice to see that
 * the claimed total lasts. The rebate test sets up a member and a friend who registered with the
 * member's id as sharing, each buying member level 1 through buyFirstLevel, and then opens
 * RebateActivity for two user ids.
 */
package com.melbelia.veterantravel.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.melbelia.veterantravel.AppTest;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.ui.home.MineFragment;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Red packets to claim, and the rebates earned through invited friends. */
public class RewardTest extends AppTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String userId() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo().getUserId();
    }

    /** The logged-in user buys the first member level by Alipay, and the provider reports it paid. */
    private static void buyFirstLevel() throws IOException {
        // Requests the recharge the way the screen would, blocking for the first result, whose
        // object is the Alipay order string.
        String pay = (String) RetrofitUtils.getInstance().memberLvlRecharge(
                SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo().getSessionid(), 1, 1)
                .blockingFirst().getObject();
        // The regex keeps the out_trade_no value up to the next &, so ...&out_trade_no=M42&sign=x
        // yields M42; with no match, replaceAll returns the whole string unchanged.
        operator("api/memberLvl/payNotify", "orderSn", pay.replaceAll(".*out_trade_no=([^&]+).*", "$1"));
    }

    /**
     * Depth-first search for a TextView with exactly this text; a match counts only if it is
     * shown, and a hidden match lets the search go on among its siblings.
     */
    private static boolean shows(View root, String text) {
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

    /** The red packet screen, reached from the "mine" tab, once it lists the packets. */
    private static RedActivity redPackets() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment mine = MineFragment.newInstance();
        // commitNow attaches the fragment at once, so getView() on the next line already has the
        // views.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        click(mine.getView().findViewById(R.id.aty_my_red));
        // RedActivity is built from started(host) after the tap on the red packet entry.
        RedActivity red = Robolectric.buildActivity(RedActivity.class, started(host)).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) red.findViewById(R.id.myred_rc)).getRefreshableView();
        // A new user is expected to have exactly two packets; the wait also keeps the tests from
        // reading an empty list.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        return red;
    }

    @Test
    public void aClaimedRedPacketShowsItsAmountAndCountsInTheTotal() {
        loggedInUser();
        RedActivity red = redPackets();
        RecyclerView list = ((PullToRefreshRecyclerView) red.findViewById(R.id.myred_rc)).getRefreshableView();
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("新用户红包", text(first, R.id.tvTitle));
        // Before any claim, the total is 0.
        assertEquals("0", text(red.findViewById(android.R.id.content), R.id.red_money));
        click(first.findViewById(R.id.tvLingqu));
        // The wait covers the claim's round trip until a dialog is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("10", text(dialog.findViewById(android.R.id.content), R.id.red_money));
        click(dialog.findViewById(R.id.close));
        // Row 0 is looked up again after the dialog closes, so the checks read the row as it is
        // now: the amount with a plus sign and no claim button.
        View claimed = list.getLayoutManager().findViewByPosition(0);
        assertEquals("+10", text(claimed, R.id.tvPrice));
        assertFalse(claimed.findViewById(R.id.tvLingqu).isShown());

        // A fresh screen shows the claimed 10 in its total, so the claim was stored.
        RedActivity again = redPackets();
        assertEquals("10", text(again.findViewById(android.R.id.content), R.id.red_money));
    }

    @Test
    public void aFriendsLevelShowsAmongTheRebatesAndAStrangersListFails() throws IOException {
        String member = loggedInUser();
        String memberId = userId();
        buyFirstLevel();
        String friend = newMobile();
        // The friend gets an SMS code and registers with sharing set to the member's id.
        operator("api/common/msgAPP.json", "mobile", friend);
        operator("wap/user/register.jhtml", "sharing", memberId, "mobile", friend, "vcode", server.smsCode(friend),
                "password", "secret1");
        logIn(friend, "secret1");
        String friendId = userId();
        buyFirstLevel();
        // Back as the member, the rebate screens are opened with an explicit userId extra.
        logIn(member, "secret1");

        // as the invited-friends list opens it
        RebateActivity rebates = Robolectric.buildActivity(RebateActivity.class,
                new Intent().putExtra("userId", friendId)).setup().get();
        // The friend's id lists a rebate of ￥300.00, while the member's own id ends in the
        // load-failure state.
        waitUntil(() -> shows(rebates.findViewById(R.id.aty_rebate_recycler), "￥300.00"));
        RebateActivity stranger = Robolectric.buildActivity(RebateActivity.class,
                new Intent().putExtra("userId", memberId)).setup().get();
        waitUntil(() -> shows(stranger.findViewById(R.id.status_layout), "加载失败，点击重试"));
    }
}
