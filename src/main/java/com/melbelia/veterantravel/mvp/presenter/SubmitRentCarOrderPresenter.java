/*
 * Drives the rental-car order screen. It loads a car type's details, checks deposit status, prices
 * the rental, reads the user's info and submits the order, each through SubmitRentCarOrderModel.
 * Every request has matching methods that send the result, or a failure message, to
 * SubmitRentCarOrderView. Order submission has two failure paths: one carries only a message, the
 * other carries the whole HttpResult so the view can read the response itself. The two pricing
 * overloads differ only in whether a token is supplied.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.RentAmount;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.melbelia.veterantravel.bean.SubmitOrderInfo;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.mvp.model.SubmitRentCarOrderModel;
import com.melbelia.veterantravel.mvp.view.SubmitRentCarOrderView;
import com.frame.android.base.BasePresenter;
import com.frame.android.bean.HttpResult;

public class SubmitRentCarOrderPresenter extends BasePresenter<SubmitRentCarOrderView, SubmitRentCarOrderModel, Object> {

    public SubmitRentCarOrderPresenter(SubmitRentCarOrderView view) {
        super(view);

        // The model is created with a reference back to this presenter, and every request method
        // below depends on this field.
        model = new SubmitRentCarOrderModel(this);
    }

    public void getRentCarTypeDetail(final String carTypeId) {
        model.getRentCarTypeDetail(carTypeId);
    }

    public void getRentCarTypeDetailSuccess(RentCarTypeDetail rentCarTypeDetail, String msg) {
        view.getRentCarTypeDetailSuccess(rentCarTypeDetail, msg);
    }

    public void getRentCarTypeDetailFailure(String msg) {
        view.getRentCarTypeDetailFailure(msg);
    }

    /**
     * The deposit answer comes back as a raw string in isDepositPaymentSuccess. It is not parsed
     * here, so the view must interpret it.
     */
    public void isDepositPayment(final String role, final String token) {
        model.isDepositPayment(role, token);
    }

    public void isDepositPaymentSuccess(String data, String msg) {
        view.isDepositPaymentSuccess(data, msg);
    }

    public void isDepositPaymentFailure(String msg) {
        view.isDepositPaymentFailure(msg);
    }

    /**
     * The city land-off index is a double and is passed unchanged alongside the string fields, so
     * the model receives exactly the caller's value.
     */
    public void calculateRentOrderAmount(final String userId, final String carTypeId, final String startTime, final String endTime, final String role, final String couponId, final String networkId, final double cityLandOffIndex, final String token) {
        model.calculateRentOrderAmount(userId, carTypeId, startTime, endTime, role, couponId, networkId, cityLandOffIndex, token);
    }

    /**
     * This overload has no token parameter and puts an empty string in the token position. Apart
     * from that, the request is identical to the nine-argument version.
     */
    public void calculateRentOrderAmount(final String userId, final String carTypeId, final String startTime, final String endTime, final String role, final String couponId, final String networkId, final double cityLandOffIndex) {
        model.calculateRentOrderAmount(userId, carTypeId, startTime, endTime, role, couponId, networkId, cityLandOffIndex, "");
    }

    public void calculateRentOrderAmountSuccess(RentAmount rentAmount, String msg) {
        view.calculateRentOrderAmountSuccess(rentAmount, msg);
    }

    public void calculateRentOrderAmountFailure(String msg) {
        view.calculateRentOrderAmountFailure(msg);
    }

    public void getUserInfo(final String role, final String token) {
        model.getUserInfo(role, token);
    }

    public void getUserInfoSuccess(UserInfo userInfo, String msg) {
        view.getUserInfoSuccess(userInfo, msg);
    }

    public void getUserInfoFailure(String msg) {
        view.getUserInfoFailure(msg);
    }

    /**
     * All sixteen values, including the pickup address, the coordinates as strings, the contact
     * details and the invite code, go to the model in the same order. If the model's signature is
     * reordered, this call must be reordered to match.
     */
    public void submitRentCarOrder(final String userId, final String carTypeId, final String carId, final String startTime, final String endTime, final String tag, final String remark,
                                   final String drivingOrderAddress, final String drivingOrderLat, final String drivingOrderLng, final String linkman, final String phone, final String orderType,
                                   final String inviteCode, final double cityLandOffIndex, final String token) {
        model.submitRentCarOrder(userId, carTypeId, carId, startTime, endTime, tag, remark, drivingOrderAddress, drivingOrderLat, drivingOrderLng, linkman, phone, orderType,
                inviteCode, cityLandOffIndex, token);
    }

    public void submitRentCarOrderSuccess(SubmitOrderInfo submitOrderInfo, String msg) {
        view.submitRentCarOrderSuccess(submitOrderInfo, msg);
    }

    /**
     * This path hands the view the full HttpResult instead of a message string, so it can react to
     * the response contents rather than only show text.
     */
    public void submitRentCarOrderCodeFailure(HttpResult httpResult) {
        view.submitRentCarOrderCodeFailure(httpResult);
    }

    public void submitRentCarOrderFailure(String msg) {
        view.submitRentCarOrderFailure(msg);
    }
}
