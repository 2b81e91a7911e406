/*
 * Supports extending a rental for RentReletPresenter: one request calculates the cost of an
 * extension and the other submits the extension order. Both requests run on a new thread, are
 * observed on the Android main thread and compose the presenter's bindToLife transformer. Both
 * send failures to the presenter's single failure callback.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.RentAmount;
import com.melbelia.veterantravel.bean.RentReletOrder;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.RentReletPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RentReletModel extends BaseModel<RentReletPresenter> {
    public RentReletModel(RentReletPresenter presenter) {
        super(presenter);
    }

    /**
     * renewDay is a double here but a String in submitRentReletOrder, so a caller that uses both
     * methods must supply the same value in two forms.
     */
    public void calculateRentOrderAmount(String uid, String accountId, String carSourceId,
                                         String orderId, String startTime, String endTime,
                                         String startCoord, double renewDay) {
        // The last two arguments, "" and "0", are fixed by this method and cannot be set by
        // callers; the RentAmount result goes to calculateRentOrderAmountSuccess.
        RetrofitUtils.getInstance().calculateRentOrderAmount(uid, accountId, carSourceId, orderId,
                startTime, endTime, startCoord, renewDay, "", "0")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RentReletPresenter, RentAmount>(presenter, "") {
                    @Override
                    public void onSuccess(RentAmount rentAmount, String message) {
                        presenter.calculateRentOrderAmountSuccess(rentAmount, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.failure(message);
                    }
                });
    }

    /**
     * Submits the extension with renewDay already given as a String. There is no orderId
     * parameter, only carSourceId, and the RentReletOrder result goes to
     * submitRentReletOrderSuccess.
     */
    public void submitRentReletOrder(String uid, String accountId, String carSourceId,
                                     String startTime, String endTime, String renewDay) {
        RetrofitUtils.getInstance().submitRentReletOrder(uid, accountId, carSourceId, startTime, endTime, renewDay)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RentReletPresenter, RentReletOrder>(presenter, "") {
                    @Override
                    public void onSuccess(RentReletOrder rentReletOrder, String message) {
                        presenter.submitRentReletOrderSuccess(rentReletOrder, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.failure(message);
                    }
                });
    }
}
