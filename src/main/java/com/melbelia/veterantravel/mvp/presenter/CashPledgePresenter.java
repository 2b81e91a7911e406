/*
 * Connects the deposit screen to CashPledgeModel for four operations: reading the user wallet,
 * paying the deposit by the Ali or the WeChat route, and the walletApply request. Each operation
 * pairs a forwarding request method with Success and Failure callbacks that pass the model's
 * outcome straight to CashPledgeView.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.Wallet;
import com.melbelia.veterantravel.bean.WeChatInfo;
import com.melbelia.veterantravel.mvp.model.CashPledgeModel;
import com.melbelia.veterantravel.mvp.view.CashPledgeView;
import com.frame.android.base.BasePresenter;

public class CashPledgePresenter extends BasePresenter<CashPledgeView,CashPledgeModel,Object> {
    public CashPledgePresenter(CashPledgeView view) {
        super(view);
        model=new CashPledgeModel(this);
    }
    public void getUserWallet(String userId, String token){
        model.getUserWallet(userId, token);
    }
    public void getUserWalletSuccess(Wallet wallet, String message){
        view.getUserWalletSuccess(wallet, message);
    }
    public void getUserWalletFailure(String message){
        view.getUserWalletFailure(message);
    }
    public void depositPaymentForAli(String depositPayment, String userId, String token){
        model.depositPaymentForAli(depositPayment, userId, token);
    }
    /**
     * The Ali route yields payResult as a plain String, whereas the WeChat route yields a
     * WeChatInfo object.
     */
    public void depositPaymentForAliSuccess(String payResult, String message){
        view.depositPaymentForAliSuccess(payResult, message);
    }
    public void depositPaymentForAliFailure(String message){
        view.depositPaymentForAliFailure(message);
    }
    public void depositPaymentForWeChat(String depositPayment, String userId, String token){
        model.depositPaymentForWeChat(depositPayment, userId, token);
    }
    public void depositPaymentForWeChatSuccess(WeChatInfo weChatInfo, String message){
        view.depositPaymentForWeChatSuccess(weChatInfo, message);
    }
    public void depositPaymentForWeChatFailure(String message){
        view.depositPaymentForWeChatFailure(message);
    }
    /**
     * Unlike the other requests here it takes no user id, only the amount, a type and the token.
     */
    public void walletApply(String depositPayment, String type, String token){
        model.walletApply(depositPayment, type, token);
    }
    /**
     * Argument order is message then depositPayment, reversed from the other Success methods in
     * this class.
     */
    public void walletApplySuccess(String message, String depositPayment){
        view.walletApplySuccess(message, depositPayment);
    }
    public void walletApplyFailure(String message){
        view.walletApplyFailure(message);
    }
}
