/*
 * Sends the share-application requests and routes each answer back to ApplyForSharePresenter. Each
 * public method takes a call from the RetrofitUtils singleton and starts it on a fresh thread.
 * Delivery moves to the Android main thread, and the call passes through the presenter's
 * bindToLife transformer. An anonymous BaseSubscriber then forwards the typed payload and the
 * message to a matching presenter callback. The presenter comes from BaseModel through the
 * constructor, so one model reports all four requests to one presenter.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.Brand;
import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.ApplyForSharePresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Calls of the share application screen: upload token, brand list, car type prices and the
 * application itself. Every failure goes to the presenter's single failure(String).
 */
public class ApplyForShareModel extends BaseModel<ApplyForSharePresenter> {
    /**
     * The presenter given here is the one every subscriber below calls back;
     * ApplyForSharePresenter passes itself while it is being built.
     */
    public ApplyForShareModel(ApplyForSharePresenter presenter) {
        super(presenter);
    }

    /**
     * Requests an upload token. Nothing is cached, so each call starts a new request and later
     * yields a new getQiNiuTokenSuccess.
     */
    public void getQiNiuToken() {
        // subscribeOn(Schedulers.newThread()) keeps the network work off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) makes both overrides below run on the main
        // thread, where the presenter can reach the view.
        RetrofitUtils.getInstance().getQiNiuToken()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<ApplyForSharePresenter, QiNiuToken>(presenter) {
                    // The payload arrives already typed as QiNiuToken by the BaseSubscriber type
                    // argument, together with the answer's message.
                    @Override
                    public void onSuccess(QiNiuToken qiNiuToken, String msg) {
                        presenter.getQiNiuTokenSuccess(qiNiuToken, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // This shares presenter.failure with the other three requests, so the
                        // screen gets only the message text and cannot tell from it which request
                        // failed.
                        presenter.failure(msg);
                    }
                });
    }

    /**
     * Loads the brand list; the result arrives as a List<Brand> in getBrandListSuccess.
     */
    public void getBrandList() {
        RetrofitUtils.getInstance().getBrandList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<ApplyForSharePresenter, List<Brand>>(presenter) {
                    @Override
                    public void onSuccess(List<Brand> brandList, String msg) {
                        presenter.getBrandListSuccess(brandList, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.failure(msg);
                    }
                });
    }

    /**
     * carTypeId is passed through unchanged, and the answer comes back as a single
     * RentCarTypeDetail.
     */
    public void getRentCarTypeDetail(String carTypeId) {
        RetrofitUtils.getInstance().getRentCarTypeDetail(carTypeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<ApplyForSharePresenter, RentCarTypeDetail>(presenter) {
                    @Override
                    public void onSuccess(RentCarTypeDetail detail, String msg) {
                        presenter.getRentCarTypeDetailSuccess(detail, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.failure(msg);
                    }
                });
    }

    /**
     * Takes 56 values: 54 Strings plus the Doubles latitude and longitude at positions 48 and 49.
     * Because almost every slot is a String, swapping two of them, say dayPrice and monthPrice,
     * still compiles. The order here must therefore match the presenter's call and
     * RetrofitUtils.applyForShare exactly.
     */
    public void applyForShare(String plateNumber, String carTypeId, String attachedModel,
                             String carBrand, String carModel, String carColour, String gearType,
                             String seating, String registrationTime, String useYears, String age,
                             String engine, String gasolineType, String drivingLicense,
                             String vehicleLicenseImage, String commercialInsuranceImage,
                             String trafficAccidentInsuranceImage, String symbolAnnualTrialImage,
                             String carPhotoImage, String name, String mobile, String idCard,
                             String idCardImageZ, String idCardImageF, String address,
                             String emergencyContact, String emergencycontactMobile,
                             String emergencycontactCard, String relationship, String startTime,
                             String endTime, String rentPrice, String dayPrice, String monthPrice,
                             String prescheduledStarttime, String prescheduledEndtime,
                             String dailyMileage, String rentStarttime, String rentEndtime,
                             String dayStarttime, String dayEndtime, String monthStarttime,
                             String monthEndtime, String anchoredType, String handoverCaraddress,
                             String accessPoint, String wangdainId, Double latitude,
                             Double longitude, String carTaking, String carreturnMode,
                             String ownerMessage, String userType, String userId, String token,
                             String id) {
        // Unlike the three lookups above, this subscriber is built with a second constructor
        // argument, the text 提交...
        RetrofitUtils.getInstance().applyForShare(plateNumber, carTypeId, attachedModel, carBrand, carModel, carColour, gearType,
                seating, registrationTime, useYears, age, engine, gasolineType, drivingLicense,
                vehicleLicenseImage, commercialInsuranceImage, trafficAccidentInsuranceImage,
                symbolAnnualTrialImage, carPhotoImage, name, mobile, idCard, idCardImageZ,
                idCardImageF, address, emergencyContact, emergencycontactMobile,
                emergencycontactCard, relationship, startTime, endTime, rentPrice, dayPrice,
                monthPrice, prescheduledStarttime, prescheduledEndtime, dailyMileage,
                rentStarttime, rentEndtime, dayStarttime, dayEndtime, monthStarttime, monthEndtime,
                anchoredType, handoverCaraddress, accessPoint, wangdainId, latitude, longitude,
                carTaking, carreturnMode, ownerMessage, userType, userId, token, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<ApplyForSharePresenter, String>(presenter, "提交...") {
                    // data is the answer payload typed as String and is handed on unchanged
                    // together with the message.
                    @Override
                    public void onSuccess(String data, String msg) {
                        presenter.applyForShareSuccess(data, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.failure(msg);
                    }
                });
    }
}
