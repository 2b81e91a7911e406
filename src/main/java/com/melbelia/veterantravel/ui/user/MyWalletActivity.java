/*
 * Shows the user's linked bank card and lets them request a withdrawal from the wallet passed in
 * by intent. Each time the screen starts, it asks the presenter for card info, which comes back
 * through getBankCardInfoSuccess or failure. The submit button, wired by
 * MyWalletActivity_ViewBinding, checks the card and amount against the wallet balance before
 * sending the withdrawal request. The apply flag records which request was last made, so failure
 * knows whether to show an error page or a toast.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.BankCard;
import com.melbelia.veterantravel.bean.Wallet;
import com.melbelia.veterantravel.mvp.presenter.MyWalletPresenter;
import com.melbelia.veterantravel.mvp.view.MyWalletView;
import com.melbelia.veterantravel.ui.bank.BankCardActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.DrawEditView;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

public class MyWalletActivity extends BaseActivity<MyWalletPresenter, Object> implements MyWalletView<Object> {

    /**
     * Package-private so MyWalletActivity_ViewBinding can assign these views once the layout is
     * inflated.
     */
    Toolbar atyMyWalletToolbar;
    TextView atyBankName;
    TextView atyBankCardType;
    TextView atyBankCardNumber;
    DrawEditView atyWithdrawMoney;
    StatusLayout statusLayout;
    private BankCard bankCard;
    private Wallet wallet;
    /**
     * Set false while the card lookup runs and true once a withdrawal is submitted; failure
     * branches on it.
     */
    private boolean apply = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView(View v) {
        presenter = new MyWalletPresenter(this);
        addStatusLayout(R.id.status_layout);
        // The balance used by the amount check in onViewClicked; it is read once here and never
        // refreshed.
        wallet = (Wallet) getIntent().getSerializableExtra("wallet_info");
        // Empty placeholder so onViewClicked can read the card before the lookup returns; an empty
        // card counts as no card.
        bankCard = new BankCard();
    }
    @Override
    public void initListener() {
        super.initListener();

        atyMyWalletToolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.setClass(MyWalletActivity.this, BankCardActivity.class);
                startActivity(mIntent);
            }
        });

        atyMyWalletToolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from BankCardActivity, so a newly added card
        // is shown.
        presenter.getBankCardInfo(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());
        statusLayout.isLoading();
        apply = false;
    }

    @Override
    public void getBankCardInfoSuccess(BankCard bankCard, String msg) {
        this.bankCard = bankCard;
        if (this.bankCard.getBankCard() != null && !this.bankCard.getBankCard().equals("")) {
            atyBankName.setText(this.bankCard.getBankName());
            atyBankCardType.setText("储蓄卡");
            String str = this.bankCard.getBankCard();
            // Keeps the first four and last three characters, e.g. "6222021234567890123" becomes
            // "6222 **** **** **** 123".
            atyBankCardNumber.setText(str.replace(str.substring(4, str.length()-3), " **** **** **** "));
        }else {
            atyBankCardType.setText("暂无银行卡");
        }
    }

    // Bound to the submit button in MyWalletActivity_ViewBinding
    public void onViewClicked() {
        // Refuses to submit when no card has been loaded or the lookup returned none.
        if ("".equals(bankCard.getBankCard()) || bankCard.getBankCard() == null) {
            toast("请添加提现银行卡");
            return;
        }
        if (TextUtils.isEmpty(atyWithdrawMoney.getRightText())){
            toast("请填写金额");
            return;
        }
        // Both sides are parsed as doubles, so 150 against a balance of "100.00" is refused while
        // an equal amount passes.
        if (Double.valueOf(atyWithdrawMoney.getRightText()) > Double.valueOf(wallet.getMoney())){
            toast("金额不足");
            return;
        }
        presenter.walletApply(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                "3", atyWithdrawMoney.getRightText(), bankCard.getBankCard(), "3");
        apply = true;
    }

    @Override
    public void walletApplySuccess(String status, String message) {
        toast(message);
        finish();
    }

    @Override
    public void failure(String msg) {
        // After a card lookup fails, the whole page shows the error state; after a failed submit,
        // the page stays and only the message is shown.
        if (!apply){
            statusLayout.isError();
        }else {
            toast(msg);
            statusLayout.isFinished();
        }
    }
}
