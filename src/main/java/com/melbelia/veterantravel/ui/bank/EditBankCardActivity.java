/*
 * Form for adding or changing the user's bank card, opened from BankCardActivity. initView reads
 * the card and the mode string from the launching intent, sets the toolbar title, and in edit mode
 * fills both inputs with the current bank name and number. The confirm button validates the inputs
 * and sends them, with the stored user id and session id, through
 * BankCardPresenter.updateBankInfo. The presenter's showData callback then shows its message and
 * closes the form, and BankCardActivity reloads on its next onStart.
 */
package com.melbelia.veterantravel.ui.bank;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.BankCard;
import com.melbelia.veterantravel.mvp.presenter.BankCardPresenter;
import com.melbelia.veterantravel.mvp.view.BankCardView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.DrawEditView;
import com.frame.android.widget.Toolbar;

public class EditBankCardActivity
        extends BaseActivity<BankCardPresenter, BankCard>
        implements BankCardView<BankCard> {

    @BindView(R.id.aty_bank_card_toolbar)
    Toolbar atyBankCardToolbar;
    @BindView(R.id.aty_input_bank_name)
    DrawEditView atyInputBankName;
    @BindView(R.id.aty_input_bank_number)
    DrawEditView atyInputBankNumber;
    private BankCard bankCard;
    private String intentType = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_bank_card;
    }

    @Override
    public void initView(View view) {
        presenter = new BankCardPresenter(this);
        // The card arrives as a Serializable extra under the same key that BankCardActivity
        // writes.
        bankCard = (BankCard) getIntent().getSerializableExtra("bank_card_info");
        intentType = getIntent().getStringExtra("intente_type");
        // Any other mode string leaves the default title and empty inputs.
        switch (intentType) {
            case "add_bank_card":
                atyBankCardToolbar.setTitle("添加银行卡");
                break;
            case "edit_bank_card":
                atyBankCardToolbar.setTitle("修改银行卡");
                // Only edit mode reads bankCard; in add mode it is not used.
                atyInputBankName.setRightText(bankCard.getBankName());
                atyInputBankNumber.setRightText(bankCard.getBankCard());
                break;
            default:
                break;
        }

    }

    @Override
    public void doOperation(Context context) {

    }

    @OnClick(R.id.aty_confirm)
    public void onViewClicked() {
        // The checks run in order and stop at the first failure, each with its own toast; nothing
        // is sent until all of them pass.
        if (TextUtils.isEmpty(atyInputBankName.getRightText())) {
            toast("请输入银行名称");
            return;
        }
        if (TextUtils.isEmpty(atyInputBankNumber.getRightText())) {
            toast("请输入银行卡号");
            return;
        }

        // Only the length is checked: 10 or more characters pass, so 9 digits are rejected and 19
        // are accepted.
        if (atyInputBankNumber.getRightText().length() < 10) {
            toast("请输入正确的银行卡号");
            return;
        }

        // Adding and editing make the same call; the mode only affects the title and the prefilled
        // text.
        presenter.updateBankInfo(
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                atyInputBankNumber.getRightText(),
                atyInputBankName.getRightText()
        );
    }

    @Override
    public void showData(BankCard bankCard, String msg) {
        // Called by the presenter after updateBankInfo; the toast shows the presenter's message,
        // and finish returns to BankCardActivity.
        super.showData(bankCard, msg);
        toast(msg);
        finish();
    }
}
