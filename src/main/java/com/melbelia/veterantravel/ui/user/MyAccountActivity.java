/*
 * Shows the user's wallet balance and a list of withdrawal ways, and sends taps on to the wallet,
 * bank card, detail and cash-out screens. initView builds a placeholder balance and a one-item
 * pay-way list. onStart and onRetryClick ask MyAccountPresenter for the wallet, using the stored
 * user id and session id. showData keeps the result in the wallet field and redraws the three
 * money texts. The list click handler passes that wallet as the extra "wallet_info", and the
 * submit button passes its money as "money"; before the first showData both see the empty Wallet
 * made in initView.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.PayWay;
import com.melbelia.veterantravel.bean.Wallet;
import com.melbelia.veterantravel.mvp.presenter.MyAccountPresenter;
import com.melbelia.veterantravel.mvp.view.MyAccountView;
import com.melbelia.veterantravel.ui.bank.BankCardActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.NoScrollListView;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MyAccountActivity extends BaseActivity<MyAccountPresenter, Wallet> implements MyAccountView<Wallet> {


    @BindView(R.id.aty_my_account_toolbar)
    Toolbar atyMyAccountToolbar;
    @BindView(R.id.aty_account_money)
    TextView atyAccountMoney;
    @BindView(R.id.aty_pay_way_list)
    NoScrollListView atyPayWayList;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;

    @BindView(R.id.jj_account)
    TextView jj_account;

    @BindView(R.id.other_money)
    TextView other_account;

    /**
     * Pay ways behind the adapter; the click handler edits these items in place and then notifies
     * the adapter.
     */
    private List<PayWay> list;
    private CommonAdapter adapter;
    /**
     * Index of the last tapped pay way, written by the list click handler.
     */
    private int position = 0;
    /**
     * Latest wallet from showData; starts as an empty Wallet so the click handlers have an object
     * before the first response.
     */
    private Wallet wallet;

    /**
     * Rebuilt on each balance update rather than edited, with the size span laid over every
     * character after the currency sign.
     */
    private SpannableStringBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_account;
    }

    @Override
    public void doOperation(Context context) {

    }


    @Override
    public void initView(View v) {
        // The presenter made here is the one onStart and onRetryClick call.
        presenter = new MyAccountPresenter(this);
        addStatusLayout(R.id.status_layout);
        wallet=new Wallet();


        // Placeholder until showData arrives; the span starts at index 1, so "0.00" is drawn at 33
        // dip while the sign keeps the TextView's own size.
        builder = new SpannableStringBuilder("￥0.00");
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(33, true);
        builder.setSpan(sizeSpan, 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        atyAccountMoney.setText(builder);


        list = new ArrayList<>();
        // The single pay way starts chosen, so its check mark shows from the first draw.
        list.add(new PayWay(R.drawable.payment_yinlian_logo, "银联", true));

        adapter = new CommonAdapter<PayWay>(this, R.layout.item_pay_way, list) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, PayWay item, int position) {
                Glide.with(MyAccountActivity.this).load(item.getImage()).into((ImageView) helper.getView(R.id.item_pay_way_image));
                helper.setText(R.id.item_pay_way_name, item.getName());
                // The check mark view is visible only for the item whose chosen flag is set.
                if (item.isIcChoose()) {
                    helper.setVisible(R.id.item_pay_way_chick, true);
                } else {
                    helper.setVisible(R.id.item_pay_way_chick, false);
                }
            }
        };

        atyPayWayList.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        super.initListener();
        atyPayWayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener's position parameter shadows the field, hence the qualified
                // assignment.
                MyAccountActivity.this.position = position;
                // Clears every other item's flag so at most one is chosen; with the one item
                // present a tap always re-selects it.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setIcChoose(true);
                    } else {
                        list.get(i).setIcChoose(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // The way "银联": withdrawing to the bank card, within the wallet's balance
                mIntent.setClass(MyAccountActivity.this, MyWalletActivity.class);
                mIntent.putExtra("wallet_info", wallet);
                startActivity(mIntent);
            }
        });
        atyMyAccountToolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.setClass(MyAccountActivity.this, BankCardActivity.class);
                startActivity(mIntent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every onStart, so coming back from the withdrawal or bank screens fetches the
        // balance again; the login info is read once for the user id and once for the session id.
        presenter.getUserWallet(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());
        // The status layout shows its loading state while the request is out.
        statusLayout.isLoading();
    }

    @Override
    public void onRetryClick(View v) {
        super.onRetryClick(v);

        // Same request as onStart, sent again when the status layout's retry is tapped.
        presenter.getUserWallet(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());
        statusLayout.isLoading();
    }

    @Override
    public void showData(Wallet wallet, String msg) {
        super.showData(wallet, msg);

        this.wallet = wallet;

        // If getMoney gives 12.5 the text is "￥12.5"; the sign is index 0 and the span covers
        // indices 1 to 4. The value is appended in its plain string form, with no decimal
        // formatting.
        builder = new SpannableStringBuilder("￥" + this.wallet.getMoney() + "");
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(33, true);
        builder.setSpan(sizeSpan, 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        atyAccountMoney.setText(builder);

        // The bonus and other amounts are plain text with no size span.
        jj_account.setText("奖金：￥"+wallet.getAwardMoney());
        other_account.setText("其他:￥"+wallet.getOtherMoney());
    }

    @OnClick({R.id.aty_account_detail, R.id.aty_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aty_account_detail:
                mIntent.setClass(this, MyAccountDetailActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_submit:
                mIntent.setClass(this, TakeCashActivity.class);
                // Passes the balance from the latest showData; before any response this is
                // whatever an empty Wallet returns.
                mIntent.putExtra("money",wallet.getMoney());
                startActivity(mIntent);
                break;
        }
    }
}
