/*
 * Loads rental car categories for RentCarTypePresenter at two levels: the top-level types, and the
 * types under one rentType. Both requests run on a new thread, are observed on the Android main
 * thread and compose the presenter's bindToLife transformer. Each level has its own success and
 * failure callback.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.RentCarType;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.RentCarTypePresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RentCarTypeModel extends BaseModel<RentCarTypePresenter> {
    public RentCarTypeModel(RentCarTypePresenter presenter) {
        super(presenter);
    }

    /**
     * Fetches the top-level types with no arguments through the one-argument BaseSubscriber
     * constructor. The List<RentCarType> goes to getRentCarBigTypeSuccess and errors go to
     * getRentCarBigTypeFailure.
     */
    public void getRentCarBigType() {
        RetrofitUtils.getInstance().getRentCarBigType()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RentCarTypePresenter, List<RentCarType>>(presenter) {
                    @Override
                    public void onSuccess(List<RentCarType> rentCarTypes, String message) {
                        presenter.getRentCarBigTypeSuccess(rentCarTypes, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.getRentCarBigTypeFailure(message);
                    }
                });
    }

    /**
     * Fetches the types under rentType. It returns the same List<RentCarType> as getRentCarBigType
     * but uses the two-argument subscriber constructor and reports to getRentCarTypeSuccess or
     * getRentCarTypeFailure.
     */
    public void getRentCarType(String rentType) {
        RetrofitUtils.getInstance().getRentCarType(rentType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RentCarTypePresenter, List<RentCarType>>(presenter, "") {
                    @Override
                    public void onSuccess(List<RentCarType> rentCarTypes, String message) {
                        presenter.getRentCarTypeSuccess(rentCarTypes, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.getRentCarTypeFailure(message);
                    }
                });
    }
}
