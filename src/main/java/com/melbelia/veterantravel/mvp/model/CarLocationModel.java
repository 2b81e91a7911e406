/*
 * Asks the server for vehicle positions and passes the list on without any presenter-specific
 * callbacks. carPosition starts the request on a new thread, delivers it on the main thread and
 * subscribes an empty BaseSubscriber. BaseSubscriber's own onSuccess and onFailure therefore
 * decide where results go.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.MarkPosition;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.CarLocationPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Model for the car location map. The position list reaches the view through the default
 * presenter.onSuccess (showData).
 */
public class CarLocationModel extends BaseModel<CarLocationPresenter> {
    public CarLocationModel(CarLocationPresenter presenter) {
        super(presenter);
    }

    /**
     * 车辆位置
     */
    public void carPosition(String userId, String userType) {
        // userId and userType go to RetrofitUtils.carPosition in that order, and the payload is
        // typed as List<MarkPosition>.
        RetrofitUtils.getInstance().carPosition(userId, userType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<CarLocationPresenter, List<MarkPosition>>(presenter) {});
    }
}
