/*
 * Requests payment data for an order from the server and hands it to PayPresenter, with one method
 * for Alipay and one for WeChat Pay. Both take the same five arguments and build the same chain:
 * run on a new thread, observe on the Android main thread, then apply the presenter's bindToLife
 * transformer. They differ in result type, a String for Alipay and a WeChatInfo object for WeChat.
 * Each has its own success and failure callback.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.WeChatInfo;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.PayPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayModel extends BaseModel<PayPresenter> {
    public PayModel(PayPresenter presenter) {
        super(presenter);
    }

    /**
     * 支付宝支付
     *
     * @param token
     * @param userId      用户ID
     * @param orderNo     订单号
     * @param money       支付金额
     * @param orderType   订单类型
     */
    public void aliPay(String token,String userId, String orderNo, String money, String orderType) {
        // money is a String passed unchanged, so no numeric parsing or rounding happens here; the
        // returned String goes to aliPaySuccess.
        RetrofitUtils.getInstance().aliPay(token,userId, orderNo, money, orderType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<PayPresenter, String>(presenter, "") {
                    @Override public void onSuccess(String s, String msg) {
                        presenter.aliPaySuccess(s, msg);
                    }

                    @Override public void onFailure(String msg) {
                        presenter.aliPayFailure(msg);
                    }
                });

    }

    /**
     * 微信支付
     *
     * @param token
     * @param userId      用户ID
     * @param orderNo     订单号
     * @param money       支付金额
     * @param orderType   订单类型
     */
    public void weChatPay(String token,String userId, String orderNo, String money, String orderType) {
        // The WeChatInfo result goes to weChatPaySuccess. Failures go to weChatPayFailure, not to
        // the Alipay callbacks, so the presenter can tell which payment method failed.
        RetrofitUtils.getInstance().weChatPay(token,userId, orderNo, money, orderType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<PayPresenter, WeChatInfo>(presenter, "") {
                    @Override public void onSuccess(WeChatInfo weChatInfo, String msg) {
                        presenter.weChatPaySuccess(weChatInfo, msg);
                    }

                    @Override public void onFailure(String msg) {
                        presenter.weChatPayFailure(msg);
                    }
                });

    }

}
