/*
 * Relays carpool order detail and cancellation between CarpoolOrderDetailView and
 * CarpoolOrderDetailModel. Each request method hands its arguments to the model, and the paired
 * Success and Failure methods pass whatever they are called with unchanged to the view.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.CarpoolOrderDetail;
import com.melbelia.veterantravel.mvp.model.CarpoolOrderDetailModel;
import com.melbelia.veterantravel.mvp.view.CarpoolOrderDetailView;
import com.frame.android.base.BasePresenter;

public class CarpoolOrderDetailPresenter extends BasePresenter<CarpoolOrderDetailView,CarpoolOrderDetailModel,Object> {
    public CarpoolOrderDetailPresenter(CarpoolOrderDetailView view) {
        super(view);
        // Assigned here because getCarpoolOrderDetail and cancelCarpoolOrder both call through
        // model.
        model=new CarpoolOrderDetailModel(this);
    }
    public void getCarpoolOrderDetail(String userId, String orderId, String token){
        model.getCarpoolOrderDetail(userId, orderId, token);
    }
    public void getCarpoolOrderDetailSuccess(CarpoolOrderDetail detail, String message){
        view.getCarpoolOrderDetailSuccess(detail, message);
    }
    public void getCarpoolOrderDetailFailure(String message){
        view.getCarpoolOrderDetailFailure(message);
    }
    public void cancelCarpoolOrder(String userId, String orderId, String token){
        model.cancelCarpoolOrder(userId, orderId, token);
    }
    /**
     * Argument order is message before status, unlike the detail success call where the data
     * object leads.
     */
    public void cancelCarpoolOrderSuccess(String message, String status){
        view.cancelCarpoolOrderSuccess(message, status);
    }
    public void cancelCarpoolOrderFailure(String message){
        view.cancelCarpoolOrderFailure(message);
    }
}
