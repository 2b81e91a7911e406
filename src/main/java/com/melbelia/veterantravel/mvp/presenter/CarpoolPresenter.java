/*
 * Drives the carpool booking flow between CarpoolView and CarpoolModel: checking whether the user
 * already has a carpool order, quoting the journey fee, and submitting a new order. Each step is a
 * request method that forwards to the model plus a Success and Failure pair that forwards the
 * outcome to the view, so the screen receives results only through its own CarpoolView callbacks.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.HaveCarpoolOrder;
import com.melbelia.veterantravel.mvp.model.CarpoolModel;
import com.melbelia.veterantravel.mvp.view.CarpoolView;
import com.frame.android.base.BasePresenter;

public class CarpoolPresenter extends BasePresenter<CarpoolView,CarpoolModel,Object> {
    public CarpoolPresenter(CarpoolView view) {
        super(view);
        model=new CarpoolModel(this);
    }
    public void isHaveCarpoolOrder(String userId, String token){
        model.isHaveCarpoolOrder(userId, token);
    }
    public void isHaveCarpoolOrderSuccess(HaveCarpoolOrder carpoolOrder, String message){
        view.isHaveCarpoolOrderSuccess(carpoolOrder, message);
    }
    public void isHaveCarpoolOrderFailure(String message){
        view.isHaveCarpoolOrderFailure(message);
    }
    /**
     * originalCityCode is a Double while destinationCityCode is a String; callers must match these
     * types, and the arguments reach the model in the same order.
     */
    public void getCarpoolJourneyFee(String userId, String startCity, String endCity, Double originalCityCode, String destinationCityCode, String token){
        model.getCarpoolJourneyFee(userId, startCity, endCity, originalCityCode, destinationCityCode, token);
    }
    public void getCarpoolJourneyFeeSuccess(String fee, String message){
        view.getCarpoolJourneyFeeSuccess(fee, message);
    }
    public void getCarpoolJourneyFeeFailure(String message){
        view.getCarpoolJourneyFeeFailure(message);
    }

    /**
     * All sixteen arguments pass positionally to the model; the coordinate pairs sit on either
     * side of the two city codes, so swapping neighbours of the same type compiles but sends the
     * wrong data.
     */
    public void submitCarpoolOrder(String userId, String originalAddress, String destinationAddress,
                                   Double originalLatitude, Double originalLongitude, String originalCityCode,
                                   String destinationCityCode, Double destinationLatitude, Double destinationLongitude,
                                   String startTime, String seats, String contactPeople,
                                   String phone, String remark, Double allFee, String token){
        model.submitCarpoolOrder(userId, originalAddress, destinationAddress, originalLatitude, originalLongitude, originalCityCode, destinationCityCode, destinationLatitude, destinationLongitude, startTime, seats, contactPeople, phone, remark, allFee, token);
    }
    /**
     * The new order's id from the model is handed to the view together with the message.
     */
    public void submitCarpoolOrderSuccess(String orderId, String message){
        view.submitCarpoolOrderSuccess(orderId, message);
    }
    public void submitCarpoolOrderFailure(String message){
        view.submitCarpoolOrderFailure(message);
    }
}
