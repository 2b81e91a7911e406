/*
 * Sits between the share application screen and ApplyForShareModel. Request methods pass their
 * arguments straight to the model. The model's subscribers call back the success methods and
 * failure, which forward to the view with the same arguments. No state is kept beyond the view and
 * model fields, and each request runs on its own thread, so answers may arrive in any order.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.Brand;
import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.melbelia.veterantravel.mvp.model.ApplyForShareModel;
import com.melbelia.veterantravel.mvp.view.ApplyForShareView;
import com.frame.android.base.BasePresenter;

import java.util.List;

/**
 * Presenter for the share application screen: upload token, brand list, car type prices and the
 * application itself. Every failure goes to the view's single failure(String).
 */
public class ApplyForSharePresenter extends BasePresenter<ApplyForShareView, ApplyForShareModel, Object> {
    /**
     * The view is handed to BasePresenter before the model is built; the model keeps this
     * presenter and calls its callbacks later.
     */
    public ApplyForSharePresenter(ApplyForShareView view) {
        super(view);
        // Every request method below calls through model, so it is assigned once here, right after
        // super(view), before any request can be made.
        model = new ApplyForShareModel(this);
    }

    public void getQiNiuToken() {
        // Returns at once; the token arrives later through getQiNiuTokenSuccess on the main
        // thread.
        model.getQiNiuToken();
    }

    public void getQiNiuTokenSuccess(QiNiuToken qiNiuToken, String msg) {
        view.getQiNiuTokenSuccess(qiNiuToken, msg);
    }

    public void getBrandList() {
        model.getBrandList();
    }

    /**
     * Called by the model's subscriber, not by the screen; it hands the list and message to the
     * view as they are.
     */
    public void getBrandListSuccess(List<Brand> brandList, String msg) {
        view.getBrandListSuccess(brandList, msg);
    }

    public void getRentCarTypeDetail(String carTypeId) {
        model.getRentCarTypeDetail(carTypeId);
    }

    public void getRentCarTypeDetailSuccess(RentCarTypeDetail rentCarTypeDetail, String msg) {
        view.getRentCarTypeDetailSuccess(rentCarTypeDetail, msg);
    }

    /**
     * 分享汽车: 56 values in the screen's order; latitude and longitude are the only Double ones.
     */
    public void applyForShare(String plateNumber, String carTypeId, String attachedModel, String carBrand, String carModel,
                             String carColour, String gearType, String seating, String registrationTime, String useYears,
                             String age, String engine, String gasolineType, String drivingLicense, String vehicleLicenseImage,
                             String commercialInsuranceImage, String trafficAccidentInsuranceImage, String symbolAnnualTrialImage, String carPhotoImage, String name,
                             String mobile, String idCard, String idCardImageZ, String idCardImageF, String address,
                             String emergencyContact, String emergencycontactMobile, String emergencycontactCard, String relationship, String startTime,
                             String endTime, String rentPrice, String dayPrice, String monthPrice, String prescheduledStarttime,
                             String prescheduledEndtime, String dailyMileage, String rentStarttime, String rentEndtime, String dayStarttime,
                             String dayEndtime, String monthStarttime, String monthEndtime, String anchoredType, String handoverCaraddress,
                             String accessPoint, String wangdainId, Double latitude, Double longitude, String carTaking,
                             String carreturnMode, String ownerMessage, String userType, String userId, String token,
                             String id) {
        // Forwards all 56 values in the order it receives them. Since only latitude and longitude
        // are typed Double, the compiler cannot catch two Strings swapped here.
        model.applyForShare(plateNumber, carTypeId, attachedModel, carBrand, carModel, carColour, gearType, seating,
                registrationTime, useYears, age, engine, gasolineType, drivingLicense, vehicleLicenseImage, commercialInsuranceImage,
                trafficAccidentInsuranceImage, symbolAnnualTrialImage, carPhotoImage, name, mobile, idCard, idCardImageZ, idCardImageF,
                address, emergencyContact, emergencycontactMobile, emergencycontactCard, relationship, startTime, endTime, rentPrice,
                dayPrice, monthPrice, prescheduledStarttime, prescheduledEndtime, dailyMileage, rentStarttime, rentEndtime, dayStarttime,
                dayEndtime, monthStarttime, monthEndtime, anchoredType, handoverCaraddress, accessPoint, wangdainId, latitude,
                longitude, carTaking, carreturnMode, ownerMessage, userType, userId, token, id);
    }

    public void applyForShareSuccess(String data, String msg) {
        view.applyForShareSuccess(data, msg);
    }

    public void failure(String msg) {
        // The model sends failures from all four requests here, so the view has one failure entry
        // for the whole screen.
        view.failure(msg);
    }
}
