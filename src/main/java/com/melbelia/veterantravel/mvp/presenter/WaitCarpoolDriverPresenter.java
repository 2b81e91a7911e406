/*
 * Backs the screen where a carpool passenger waits for a driver. It loads one carpool order's
 * detail and can cancel that order, both through WaitCarpoolDriverModel. The results reach
 * WaitCarpoolDriverView through paired success and failure methods that forward their arguments
 * unchanged.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.CarpoolDetail;
import com.melbelia.veterantravel.mvp.model.WaitCarpoolDriverModel;
import com.melbelia.veterantravel.mvp.view.WaitCarpoolDriverView;
import com.frame.android.base.BasePresenter;

public class WaitCarpoolDriverPresenter extends BasePresenter<WaitCarpoolDriverView, WaitCarpoolDriverModel, Object> {

    public WaitCarpoolDriverPresenter(WaitCarpoolDriverView view) {
        super(view);

        // The model keeps this presenter as its reference, so the presenter must be built before
        // either request is made.
        model = new WaitCarpoolDriverModel(this);
    }

    public void carpoolOrderDetail(final String userId, final String orderNo, final String token) {
        model.carpoolOrderDetail(userId, orderNo, token);
    }

    public void carpoolOrderDetailSuccess(CarpoolDetail carDetail, String msg) {
        view.carpoolOrderDetailSuccess(carDetail, msg);
    }

    public void carpoolOrderDetailFailure(String msg) {
        view.carpoolOrderDetailFailure(msg);
    }

    /**
     * Cancelling uses the same three values as the detail lookup: user id, order number and token.
     */
    public void cancelCarpoolOrder(final String userId, final String orderNo, final String token) {
        model.cancelCarpoolOrder(userId, orderNo, token);
    }

    public void cancelCarpoolOrderSuccess(String data, String msg) {
        view.cancelCarpoolOrderSuccess(data, msg);
    }

    public void cancelCarpoolOrderFailure(String msg) {
        view.cancelCarpoolOrderFailure(msg);
    }
}
