/*
 * Loads one carpool order and cancels one. Each request starts on a new thread, is delivered on
 * the Android main thread and passes through presenter.bindToLife. An anonymous BaseSubscriber
 * then forwards the outcome to the matching success or failure method of
 * CarpoolOrderDetailPresenter.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.CarpoolOrderDetail;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.CarpoolOrderDetailPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model for the carpool order detail screen: loading one order and cancelling it.
 */
public class CarpoolOrderDetailModel extends BaseModel<CarpoolOrderDetailPresenter> {
    public CarpoolOrderDetailModel(CarpoolOrderDetailPresenter presenter) {
        super(presenter);
    }

    /**
     * 获取顺风车订单详情
     */
    public void getCarpoolOrderDetail(String userId, String token, String orderSn) {
        // orderSn selects the order; userId and token go first, in the order
        // RetrofitUtils.getCarpoolOrderDetail takes them.
        RetrofitUtils.getInstance().getCarpoolOrderDetail(userId, token, orderSn)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<CarpoolOrderDetailPresenter, CarpoolOrderDetail>(presenter) {
                    @Override
                    public void onSuccess(CarpoolOrderDetail detail, String msg) {
                        presenter.getCarpoolOrderDetailSuccess(detail, msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.getCarpoolOrderDetailFailure(error);
                    }
                });
    }

    /**
     * 取消顺风车订单
     */
    public void cancelCarpoolOrder(String userId, String token, String orderId) {
        // Cancelling is keyed by orderId, not the orderSn the detail lookup takes, so a screen
        // that both loads and cancels needs both values.
        RetrofitUtils.getInstance().cancelCarpoolOrder(userId, token, orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<CarpoolOrderDetailPresenter, String>(presenter, "") {
                    @Override
                    public void onSuccess(String status, String msg) {
                        // CarpoolOrderDetailPresenter takes message first, then status.
                        presenter.cancelCarpoolOrderSuccess(msg, status);
                    }

                    // Cancel failures go to cancelCarpoolOrderFailure, kept apart from
                    // getCarpoolOrderDetailFailure so the screen knows which step failed.
                    @Override
                    public void onFailure(String error) {
                        presenter.cancelCarpoolOrderFailure(error);
                    }
                });
    }
}
