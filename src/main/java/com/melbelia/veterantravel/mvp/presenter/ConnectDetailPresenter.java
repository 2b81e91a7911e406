/*
 * Handles connect car detail: connectCarDetail loads a ConnectDetail for a connect id, and
 * affirmConnectCar confirms a transfer code for a car, returning a TransferExcess on success.
 * Requests go to ConnectDetailModel, and results return through this presenter to
 * ConnectDetailView.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.ConnectDetail;
import com.melbelia.veterantravel.bean.TransferExcess;
import com.melbelia.veterantravel.mvp.model.ConnectDetailModel;
import com.melbelia.veterantravel.mvp.view.ConnectDetailView;
import com.frame.android.base.BasePresenter;
import com.frame.android.bean.HttpResult;

public class ConnectDetailPresenter extends BasePresenter<ConnectDetailView,ConnectDetailModel,Object> {
    public ConnectDetailPresenter(ConnectDetailView view) {
        super(view);
        model=new ConnectDetailModel(this);
    }
    public void connectCarDetail(String connectId, String userId, String token){
        model.connectCarDetail(connectId, userId, token);
    }
    public void connectCarDetailSuccess(ConnectDetail detail, String message){
        view.connectCarDetailSuccess(detail, message);
    }
    public void connectCarDetailFailure(String message){
        view.connectCarDetailFailure(message);
    }
    /**
     * token comes before carId in this signature, unlike the other requests here where token is
     * last.
     */
    public void affirmConnectCar(String transferCode, String userId, String token, String carId){
        model.affirmConnectCar(transferCode, userId, token, carId);
    }
    public void affirmConnectCarSuccess(TransferExcess transferExcess, String message){
        view.affirmConnectCarSuccess(transferExcess, message);
    }
    public void affirmConnectCarFailure(String message){
        view.affirmConnectCarFailure(message);
    }
    /**
     * A second failure path that gives the view the whole HttpResult rather than only a message,
     * so the view can read the result's fields itself.
     */
    public void affirmConnectCarCodeFailure(HttpResult result){
        view.affirmConnectCarCodeFailure(result);
    }
}
