/*
 * Calculates the amount of a rent relet and submits the relet order through RentReletModel,
 * returning a RentAmount or a RentReletOrder to RentReletView. Both requests share one failure
 * method.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.RentAmount;
import com.melbelia.veterantravel.bean.RentReletOrder;
import com.melbelia.veterantravel.mvp.model.RentReletModel;
import com.melbelia.veterantravel.mvp.view.RentReletView;
import com.frame.android.base.BasePresenter;

public class RentReletPresenter extends BasePresenter<RentReletView,RentReletModel,Object> {
    public RentReletPresenter(RentReletView view){
        super(view);
        model=new RentReletModel(this);
    }

    public void calculateRentOrderAmount(String user_id, String token, String rentOrderId, String prePrice,
                                         String totalPrice, String polPrice, String backTime,
                                         double lng){
        // The prices and backTime are strings passed through unchanged, so no arithmetic happens
        // here. lng is the only numeric argument, and as a primitive double it cannot be null.
        model.calculateRentOrderAmount( user_id,  token,  rentOrderId,  prePrice, totalPrice,  polPrice,  backTime, lng);
    }
    public void calculateRentOrderAmountSuccess(RentAmount data, String msg) {
        view.calculateRentOrderAmountSuccess(data,msg);
    }

    public void submitRentReletOrder(String user_id, String token, String rentOrderId, String submitTime,
                                     String submitOrderId, String condition){
        // submitTime, submitOrderId and condition follow rentOrderId in this order, and the
        // presenter does not tie this call to an earlier amount calculation.
        model.submitRentReletOrder(  user_id,  token,  rentOrderId, submitTime,  submitOrderId,  condition);
    }
    public void submitRentReletOrderSuccess(RentReletOrder data, String msg) {
        view.submitRentReletOrderSuccess(data,msg);
    }

    public void failure(String msg) {
        // Failures from both the amount calculation and the order submission arrive here as a
        // plain message.
        view.failure(msg);
    }
}
