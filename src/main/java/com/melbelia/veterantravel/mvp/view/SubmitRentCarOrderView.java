/*
 * Declares a success and failure pair for each of the order form's five requests. Submission also
 * gets submitRentCarOrderCodeFailure, which receives the whole HttpResult.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.RentAmount;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.melbelia.veterantravel.bean.SubmitOrderInfo;
import com.melbelia.veterantravel.bean.UserInfo;
import com.frame.android.base.IBaseView;
import com.frame.android.bean.HttpResult;

/**
 * Rent car order form callbacks: car type, deposit state, price, user info and submission.
 */
public interface SubmitRentCarOrderView<T> extends IBaseView<T> {
    void getRentCarTypeDetailSuccess(RentCarTypeDetail rentCarTypeDetail, String msg);

    void getRentCarTypeDetailFailure(String msg);

    /**
     * The deposit state arrives as a String, as in RemoteCarDetailView's isDepositPaymentSuccess.
     */
    void isDepositPaymentSuccess(String data, String msg);

    void isDepositPaymentFailure(String msg);

    void calculateRentOrderAmountSuccess(RentAmount rentAmount, String msg);

    void calculateRentOrderAmountFailure(String msg);

    void getUserInfoSuccess(UserInfo userInfo, String msg);

    void getUserInfoFailure(String msg);

    void submitRentCarOrderSuccess(SubmitOrderInfo submitOrderInfo, String msg);

    /**
     * Takes the full HttpResult instead of a message, so the form can inspect the failed answer
     * beyond its text.
     */
    void submitRentCarOrderCodeFailure(HttpResult httpResult);

    void submitRentCarOrderFailure(String msg);
}
