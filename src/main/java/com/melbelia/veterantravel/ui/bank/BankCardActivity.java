/*
 * Shows the signed-in user's bank card and lets them add or edit it. Each onStart, and each retry
 * from the status layout, asks BankCardPresenter for the card using the user id and session id
 * from the stored login info. The presenter calls back showData, which switches the screen between
 * an empty add state and a masked edit state and records which mode to hand on. The edit button
 * passes the last card and that mode to EditBankCardActivity, and the result shows here when
 * onStart reloads.
 */
package com.melbelia.veterantravel.ui.bank;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.BankCard;
import com.melbelia.veterantravel.mvp.presenter.BankCardPresenter;
import com.melbelia.veterantravel.mvp.view.BankCardView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.frame.android.widget.StatusLayout;

public class BankCardActivity
        extends BaseActivity<BankCardPresenter, BankCard>
        implements BankCardView<BankCard> {

    @BindView(R.id.aty_bank_name)
    TextView atyBankName;
    @BindView(R.id.aty_bank_card_type)
    TextView atyBankCardType;
    @BindView(R.id.aty_bank_card_number)
    TextView atyBankCardNumber;
    @BindView(R.id.aty_edit_bank_card)
    TextView atyEditBankCard;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    /**
     * Last card returned by showData; it starts as an empty BankCard so that a click before any
     * data arrives still has an object to pass.
     */
    private BankCard bankCard;
    /**
     * Flag set by showData alongside intentType: true for adding, false for editing.
     */
    private boolean isAdd = true;
    /**
     * Mode string that EditBankCardActivity reads under the extra "intente_type"; showData sets it
     * to "add_bank_card" or "edit_bank_card", and it defaults to adding.
     */
    private String intentType = "add_bank_card";

    @Override
    public int bindLayout() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initView(View view) {
        presenter = new BankCardPresenter(this);
        addStatusLayout(R.id.status_layout);
        bankCard = new BankCard();
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The card is reloaded on every start rather than once, so the data is fresh after
        // returning from the edit screen; the loading state is shown until showData arrives.
        presenter.getBankCardInfo(
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid()
        );
        statusLayout.isLoading();
    }

    @Override
    public void onRetryClick(View v) {
        // Retry repeats the same request that onStart sends.
        super.onRetryClick(v);
        presenter.getBankCardInfo(
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid()
        );
    }

    @Override
    public void showData(BankCard bankCard, String msg) {
        super.showData(bankCard, msg);
        this.bankCard = bankCard;
        // A null or empty card number means no card is on file, so the screen offers adding.
        if (this.bankCard.getBankCard() == null || this.bankCard.getBankCard().equals("")) {
            atyEditBankCard.setText("添加");
            isAdd = true;
            intentType = "add_bank_card";
            atyBankCardType.setText("暂无银行卡");
        } else {
            atyEditBankCard.setText("修改");
            isAdd = false;
            intentType = "edit_bank_card";
            atyBankName.setText(this.bankCard.getBankName());
            atyBankCardType.setText("储蓄卡");
            // Mask the card number, keeping the first 4 and last 3 digits
            String beReplace = this.bankCard.getBankCard();
            // For a 19-digit number such as 1234567890123456789, substring(4, 16) is 567890123456,
            // and the text shown becomes 1234 **** **** **** 789.
            atyBankCardNumber.setText(beReplace.replace(beReplace.substring(4, beReplace.length() - 3), " **** **** **** "));
        }
    }

    @OnClick(R.id.aty_edit_bank_card)
    public void onViewClicked() {
        // These extra keys must match the ones EditBankCardActivity reads, including the spelling
        // intente_type; BankCard is read back there as a Serializable.
        mIntent.setClass(this, EditBankCardActivity.class);
        mIntent.putExtra("bank_card_info", bankCard);
        mIntent.putExtra("intente_type", intentType);
        startActivity(mIntent);
    }

}
