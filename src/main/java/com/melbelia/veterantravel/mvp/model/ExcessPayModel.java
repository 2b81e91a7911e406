/*
 * Starts Alipay or WeChat payment of an excess charge for ExcessPayPresenter. The two methods take
 * identical inputs and differ only in the endpoint and the result type: a String for Alipay and a
 * WeChatInfo for WeChat. Each runs its request on a new thread, observes on the Android main
 * thread and applies bindToLife. Each then forwards the outcome to its own presenter success or
 * failure callback.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.WeChatInfo;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.ExcessPayPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExcessPayModel extends BaseModel<ExcessPayPresenter> {

    public ExcessPayModel(ExcessPayPresenter presenter) {
        super(presenter);
    }

    /**
     * orderId, excessPrice and excessId are forwarded as strings in that order after the
     * credentials, with deviceName last. No amount check or formatting happens here.
     */
    public void aliPayExcess(String uid, String access_token, String orderId, String excessPrice,
                             String excessId, String deviceName) {
        RetrofitUtils.getInstance().aliPayExcess(uid, access_token, orderId, excessPrice,
                excessId, deviceName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<ExcessPayPresenter, String >(presenter,""){
                    @Override
                    public void onSuccess(String string, String msg) {
                        presenter.aliPayExcessSuccess(string, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.aliPayExcessFailure(msg);
                    }
                });
    }

    /**
     * Mirrors aliPayExcess argument for argument, so both payment choices send the same order and
     * charge data.
     */
    public void weChatPayExcess(String uid, String access_token, String orderId,
                                String excessPrice, String excessId, String deviceName) {
        RetrofitUtils.getInstance().weChatPayExcess(uid, access_token, orderId, excessPrice,
                excessId, deviceName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<ExcessPayPresenter, WeChatInfo>(presenter, ""){
                    @Override
                    public void onSuccess(WeChatInfo weChatInfo, String msg) {
                        // The WeChatInfo reaches the presenter unchanged with the response
                        // message.
                        presenter.weChatPayExcessSuccess(weChatInfo, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.weChatPayExcessFailure(msg);
                    }
                });
    }
}
