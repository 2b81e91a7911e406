/*
 * Handles the rental order detail screen for RentCarOrderDetailPresenter. It loads the car type
 * detail and the order detail, cancels the order, and pays from the wallet. All four requests run
 * on a new thread, are observed on the Android main thread and compose the presenter's bindToLife
 * transformer. Each success has its own presenter callback, while every failure message goes to
 * the single failure callback, so errors from all four requests are handled the same way.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.RentCarOrderDetail;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.RentCarOrderDetailPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RentCarOrderDetailModel extends BaseModel<RentCarOrderDetailPresenter> {
    public RentCarOrderDetailModel(RentCarOrderDetailPresenter presenter) {
        super(presenter);
    }

    /**
     * Loads the car type detail by sourceId and passes the RentCarTypeDetail to
     * getRentCarTypeDetailSuccess.
     */
    public void getRentCarTypeDetail(String sourceId) {
        RetrofitUtils.getInstance().getRentCarTypeDetail(sourceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RentCarOrderDetailPresenter, RentCarTypeDetail>(presenter) {
                    @Override
                    public void onSuccess(RentCarTypeDetail rentCarTypeDetail, String message) {
                        presenter.getRentCarTypeDetailSuccess(rentCarTypeDetail, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.failure(message);
                    }
                });
    }

    /**
     * Forwards id, uid, accountId and orderType in that order. orderType is a String and is not
     * checked here; the RentCarOrderDetail goes to getRentCarOrderDetailSuccess.
     */
    public void getRentCarOrderDetail(String id, String uid, String accountId, String orderType) {
        RetrofitUtils.getInstance().getRentCarOrderDetail(id, uid, accountId, orderType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RentCarOrderDetailPresenter, RentCarOrderDetail>(presenter) {
                    @Override
                    public void onSuccess(RentCarOrderDetail rentCarOrderDetail, String message) {
                        presenter.getRentCarOrderDetailSuccess(rentCarOrderDetail, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.failure(message);
                    }
                });
    }

    /**
     * Cancels the order identified by sourceId. cancelType is passed through unchecked, and
     * success yields a String for cancelRentOrderSuccess.
     */
    public void cancelRentOrder(String sourceId, String accountId, String cancelType) {
        RetrofitUtils.getInstance().cancelRentOrder(sourceId, accountId, cancelType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RentCarOrderDetailPresenter, String>(presenter, "") {
                    @Override
                    public void onSuccess(String s, String message) {
                        presenter.cancelRentOrderSuccess(s, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.failure(message);
                    }
                });
    }

    /**
     * Pays for orderId from the wallet. RetrofitUtils.walletApply takes eight arguments, and this
     * method fills the four between orderId and payPwd with null, so only uid, accountId, orderId
     * and payPwd come from the caller.
     */
    public void walletApply(String uid, String accountId, String orderId, String payPwd) {
        RetrofitUtils.getInstance().walletApply(uid, accountId, orderId, null, null,
                null, null, payPwd)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RentCarOrderDetailPresenter, String>(presenter, "") {
                    @Override
                    public void onSuccess(String s, String message) {
                        // Success hands the String payload to walletApplySuccess, while errors
                        // share the failure callback with the other three requests.
                        presenter.walletApplySuccess(s, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.failure(message);
                    }
                });
    }
}
