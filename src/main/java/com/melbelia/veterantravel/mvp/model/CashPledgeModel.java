/*
 * Sends the wallet, deposit-payment and withdrawal requests for CashPledgePresenter and hands each
 * outcome back to it. Every method follows the same path. It takes an observable from the
 * RetrofitUtils singleton, runs the request on a new thread, moves delivery to the Android main
 * thread and applies the presenter's bindToLife transformer. It then subscribes with a
 * BaseSubscriber whose onSuccess and onFailure call a matching pair of presenter methods. The only
 * shared state is the inherited presenter, which every request and callback uses.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.Wallet;
import com.melbelia.veterantravel.bean.WeChatInfo;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.CashPledgePresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CashPledgeModel extends BaseModel<CashPledgePresenter> {

    /**
     * Passes the presenter to BaseModel. Every request below calls bindToLife and its callbacks on
     * that inherited presenter.
     */
    public CashPledgeModel(CashPledgePresenter presenter) {
        super(presenter);
    }

    /**
     * 获取用户钱包信息
     * @param uid       用户id
     * @param access_token  用户Token
     */
    public void getUserWallet(String uid, String access_token){
        // subscribeOn starts the request on a fresh thread for each call, so the caller is not
        // blocked. observeOn brings results back to the Android main thread, so the presenter
        // callbacks run there. The transformer is composed after observeOn, so it wraps the
        // main-thread stream.
        RetrofitUtils.getInstance().getUserWallet(uid, access_token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<CashPledgePresenter, Wallet>(presenter) {
                    @Override
                    public void onSuccess(Wallet wallet, String msg) {
                        // The Wallet and the response message reach the presenter unchanged; this
                        // model keeps no copy.
                        presenter.getUserWalletSuccess(wallet, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.getUserWalletFailure(msg);
                    }
                });
    }

    /**
     * 支付宝支付押金
     * @param uid       用户id
     * @param access_token  用户Token
     * @param price     支付押金
     */
    public void depositPaymentForAli(String uid, String access_token, String price){
        // Same pipeline as getUserWallet. price is forwarded as the given string, with no
        // formatting or range check here. This subscriber is built with an empty string as its
        // second constructor argument, unlike the one-argument form in getUserWallet.
        RetrofitUtils.getInstance().depositPaymentForAli(uid, access_token, price)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<CashPledgePresenter, String>(presenter, "") {
                    @Override
                    public void onSuccess(String string, String msg) {
                        // The success value is a plain String that this model does not interpret;
                        // the presenter gets it as-is.
                        presenter.depositPaymentForAliSuccess(string, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.depositPaymentForAliFailure(msg);
                    }
                });
    }

    /**
     * 微信支付押金
     * @param uid       用户id
     * @param access_token  用户Token
     * @param price     支付押金
     */
    public void depositPaymentForWeChat(String uid, String access_token, String price){
        // Differs from the Alipay path only in the endpoint and in expecting a WeChatInfo object
        // instead of a String.
        RetrofitUtils.getInstance().depositPaymentForWeChat(uid, access_token, price)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<CashPledgePresenter, WeChatInfo>(presenter, "") {
                    @Override
                    public void onSuccess(WeChatInfo wxInfo, String msg) {
                        presenter.depositPaymentForWeChatSuccess(wxInfo, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.depositPaymentForWeChatFailure(msg);
                    }
                });
    }

    /**
     * 提现申请
     * @param uid
     * @param access_token
     * @param amount 提现金额
     */
    public void walletApply(String uid, String access_token, String amount) {
        // Only uid, token and amount are supplied. The five trailing parameters of walletApply are
        // passed as null, so nothing else about the withdrawal is sent from this method.
        RetrofitUtils.getInstance().walletApply(uid, access_token, amount, null, null,
                null, null, null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<CashPledgePresenter, String>(presenter, "") {
                    @Override
                    public void onSuccess(String string, String msg) {
                        presenter.walletApplySuccess(string, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.walletApplyFailure(msg);
                    }
                });
    }
}
