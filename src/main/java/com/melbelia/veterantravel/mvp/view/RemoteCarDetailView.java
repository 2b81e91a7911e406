/*
 * Declares one success and one failure callback per remote car detail request. Order submission is
 * the only request with two failure callbacks.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.Evaluation;
import com.melbelia.veterantravel.bean.RemoteCar;
import com.melbelia.veterantravel.bean.SubmitOrderInfo;
import com.melbelia.veterantravel.bean.UserInfo;
import com.frame.android.base.IBaseView;
import com.frame.android.bean.HttpResult;

import java.util.List;

/**
 * Remote car detail screen callbacks: car detail, evaluations, order submission, deposit state and
 * user info.
 */
public interface RemoteCarDetailView<T> extends IBaseView<T> {
    void getRemoteCarDetailSuccess(RemoteCar car, String msg);

    void getRemoteCarDetailFailure(String msg);

    void getCarEvaluationListSuccess(List<Evaluation> evaluation, String msg);

    void getCarEvaluationListFailure(String msg);

    void submitRemoteCarOrderSuccess(SubmitOrderInfo rentOrderId, String msg);

    /**
     * Gets the whole HttpResult rather than a message, unlike submitRemoteCarOrderFailure below,
     * so the screen can read more of the failed answer than its text.
     */
    void submitRemoteCarOrderCodeFailure(HttpResult result);

    void submitRemoteCarOrderFailure(String msg);

    /**
     * The deposit state comes as a String.
     */
    void isDepositPaymentSuccess(String isState, String msg);

    void isDepositPaymentFailure(String msg);

    void getUserInfoSuccess(UserInfo userInfo, String msg);

    void getUserInfoFailure(String msg);
}
