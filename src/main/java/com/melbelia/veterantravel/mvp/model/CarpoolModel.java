/*
 * Runs the three carpool requests and maps each one's result to its own pair of presenter
 * callbacks. Every method builds the same chain: a RetrofitUtils call started on a new thread,
 * delivered on the Android main thread and passed through presenter.bindToLife. An anonymous
 * BaseSubscriber then forwards onSuccess and onFailure. Each request has a dedicated failure
 * callback, so the presenter knows which step failed.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.HaveCarpoolOrder;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.CarpoolPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model for carpool booking: the pending-order check, the journey fee and order submission.
 */
public class CarpoolModel extends BaseModel<CarpoolPresenter> {
    /**
     * The presenter stored by BaseModel is the target of every callback below.
     */
    public CarpoolModel(CarpoolPresenter presenter) {
        super(presenter);
    }

    /**
     * 是否有顺风车订单
     */
    public void isHaveCarpoolOrder(String userId, String token) {
        // Like the fee lookup, this builds BaseSubscriber with the presenter alone; only
        // submitCarpoolOrder passes a second argument.
        RetrofitUtils.getInstance().isHaveCarpoolOrder(userId, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<CarpoolPresenter, HaveCarpoolOrder>(presenter) {
                    @Override
                    public void onSuccess(HaveCarpoolOrder haveCarpoolOrder, String msg) {
                        presenter.isHaveCarpoolOrderSuccess(haveCarpoolOrder, msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        // An error here goes to isHaveCarpoolOrderFailure rather than to the fee
                        // or submit failure, so a failed check can be handled apart from the
                        // others.
                        presenter.isHaveCarpoolOrderFailure(error);
                    }
                });
    }

    /**
     * 顺风车费用
     */
    public void getCarpoolJourneyFee(String userId, String token, String isCity, Double distance,
                                     String isPedestal, String people) {
        // Forwarded by position: userId, sessionid, isCity, distance, isPedestal, people.
        RetrofitUtils.getInstance().getCarpoolJourneyFee(userId, token, isCity, distance, isPedestal, people)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<CarpoolPresenter, String>(presenter) {
                    // The fee comes back as a String, not a number, and is forwarded unchanged
                    // with the message.
                    @Override
                    public void onSuccess(String fee, String msg) {
                        presenter.getCarpoolJourneyFeeSuccess(fee, msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.getCarpoolJourneyFeeFailure(error);
                    }
                });
    }

    /**
     * 下顺风车订单
     */
    public void submitCarpoolOrder(String userId, String token, String startAddress,
                                   Double startLongitude, Double startLatitude, String startArea,
                                   String endAddress, Double endLongitude, Double endLatitude,
                                   String endArea, String num, String startTime, String remark,
                                   String isCity, Double distance, String isPedestal) {
        // Sixteen values forwarded by position; the Double slots are 4, 5, 8, 9 and 15.
        RetrofitUtils.getInstance().submitCarpoolOrder(userId, token, startAddress, startLongitude, startLatitude, startArea,
                endAddress, endLongitude, endLatitude, endArea, num, startTime, remark, isCity, distance, isPedestal)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<CarpoolPresenter, String>(presenter, "") {
                    // The new order id arrives as the String payload. Note that the order call
                    // above takes longitude before latitude, the reverse of applyForShare's
                    // latitude, longitude; since both are Double, a swap would still compile.
                    @Override
                    public void onSuccess(String orderId, String msg) {
                        presenter.submitCarpoolOrderSuccess(orderId, msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        // Submission failures reach submitCarpoolOrderFailure only.
                        presenter.submitCarpoolOrderFailure(error);
                    }
                });
    }
}
