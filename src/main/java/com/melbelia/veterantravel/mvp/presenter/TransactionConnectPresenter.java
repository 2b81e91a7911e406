/*
 * Forwards the hand-over screen's requests to TransactionConnectModel and relays the model's
 * answers to TransactionConnectView unchanged. Both deal methods take the same thirteen Strings in
 * the same order and differ only in which model method they call.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.mvp.model.TransactionConnectModel;
import com.melbelia.veterantravel.mvp.view.TransactionConnectView;
import com.frame.android.base.BasePresenter;

/**
 * Presenter for the car hand-over screen: the upload token and the two deal requests, which share
 * one success and one failure callback.
 */
public class TransactionConnectPresenter extends BasePresenter<TransactionConnectView, TransactionConnectModel, Object> {
    public TransactionConnectPresenter(TransactionConnectView view) {
        super(view);
        model = new TransactionConnectModel(this);
    }

    public void getQiNiuToken() {
        model.getQiNiuToken();
    }

    public void getQiNiuTokenSuccess(QiNiuToken qiNiuToken, String msg) {
        view.getQiNiuTokenSuccess(qiNiuToken, msg);
    }

    /**
     * 接车
     */
    public void connectCarDeal(String userId, String token, String orderSn, String carId, String orderId, String type,
                               String time, String mileage, String mileageImage, String oilMass, String oilMassImage,
                               String image, String remark) {
        // Thirteen Strings are forwarded by position: userId, token, orderSn, carId, orderId,
        // type, time, mileage, mileageImage, oilMass, oilMassImage, image, remark. Swapping two of
        // them would still compile.
        model.connectCarDeal(userId, token, orderSn, carId, orderId, type, time, mileage, mileageImage, oilMass,
                oilMassImage, image, remark);
    }

    /**
     * 交车
     */
    public void dealCar(String userId, String token, String orderSn, String carId, String orderId, String type,
                        String time, String mileage, String mileageImage, String oilMass, String oilMassImage,
                        String image, String remark) {
        model.dealCar(userId, token, orderSn, carId, orderId, type, time, mileage, mileageImage, oilMass,
                oilMassImage, image, remark);
    }

    /**
     * connectCarSuccess carries no sign of whether connectCarDeal or dealCar finished, so a screen
     * that sends both must track which one it is waiting on.
     */
    public void connectCarSuccess(String data, String msg) {
        view.connectCarSuccess(data, msg);
    }

    public void failure(String msg) {
        view.failure(msg);
    }
}
