/*
 * Loads car lists for RentCarPresenter: a filtered and sorted rent car list, and a location-based
 * remote car list, both returned as List<RentCar>. Each request runs on a new thread, is observed
 * on the Android main thread and composes the presenter's bindToLife transformer. Each list has
 * its own success and failure callback.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.RentCarPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RentCarModel extends BaseModel<RentCarPresenter> {
    public RentCarModel(RentCarPresenter presenter) {
        super(presenter);
    }

    /**
     * Forwards all fourteen paging, filter, sort, time, address-code and coordinate arguments to
     * RetrofitUtils.getRentCarList in the same order. Most are Strings, so only keeping that order
     * aligned with RetrofitUtils keeps each filter in its own slot.
     */
    public void getRentCarList(int currentPage, int psize, String province, String city, String area, String brand,
                               String style, int sortType, String selectedTime, String endTime,
                               String startAdressCode, String endAdressCode, double longitude, double latitude) {
        RetrofitUtils.getInstance().getRentCarList(currentPage, psize, province, city, area, brand, style,
                sortType, selectedTime, endTime, startAdressCode, endAdressCode, longitude, latitude)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RentCarPresenter, List<RentCar>>(presenter, "") {
                    @Override
                    public void onSuccess(List<RentCar> rentCars, String message) {
                        presenter.getRentCarListSuccess(rentCars, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.getRentCarListFailure(message);
                    }
                });
    }

    /**
     * Takes longitude and latitude as boxed Double, unlike the primitives in getRentCarList, so a
     * caller can pass null. The values are forwarded as they are.
     */
    public void getRemoteCarList(int currentPage, int psize, Double longitude, Double latitude) {
        RetrofitUtils.getInstance().getRemoteCarList(currentPage, psize, longitude, latitude)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RentCarPresenter, List<RentCar>>(presenter, "") {
                    @Override
                    public void onSuccess(List<RentCar> rentCars, String message) {
                        // Remote cars arrive as the same List<RentCar> type but go to
                        // getRemoteCarListSuccess, which keeps the two lists apart in the
                        // presenter.
                        presenter.getRemoteCarListSuccess(rentCars, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.getRemoteCarListFailure(message);
                    }
                });
    }
}
