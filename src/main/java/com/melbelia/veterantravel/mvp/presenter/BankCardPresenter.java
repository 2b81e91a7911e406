/*
 * Forwards bank card requests from a screen to BankCardModel: reading the card details for a user,
 * and updating the bank name and account, each keyed by user id and token.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.mvp.model.BankCardModel;
import com.melbelia.veterantravel.mvp.view.BankCardView;
import com.frame.android.base.BasePresenter;

public class BankCardPresenter extends BasePresenter<BankCardView,BankCardModel,Object> {
    public BankCardPresenter(BankCardView view) {
        super(view);
        // The model is built after super(view) and handed this presenter; both request methods
        // dereference model, so it must be assigned here.
        model=new BankCardModel(this);
    }
    public void getBankCardInfo(String userId, String token){
        model.getBankCardInfo(userId, token);
    }
    public void updateBankInfo(String bankName, String bankAccount,
                               String userId, String token){
        model.updateBankInfo(bankName, bankAccount, userId, token);
    }
}
