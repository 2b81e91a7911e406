/*
 * Handles a rent car order detail screen through RentCarOrderDetailModel: it loads the car type
 * detail and the order detail, cancels the order and sends a wallet apply request. Each success
 * goes to its matching view method, and errors go through one shared failure method.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.RentCarOrderDetail;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.melbelia.veterantravel.mvp.model.RentCarOrderDetailModel;
import com.melbelia.veterantravel.mvp.view.RentCarOrderDetailView;
import com.frame.android.base.BasePresenter;

public class RentCarOrderDetailPresenter extends BasePresenter<RentCarOrderDetailView,RentCarOrderDetailModel,Object> {
    public RentCarOrderDetailPresenter(RentCarOrderDetailView view){
        super(view);
        model=new RentCarOrderDetailModel(this);
    }

    public void getRentCarTypeDetail(String carTypeId){
        model.getRentCarTypeDetail( carTypeId);
    }

    public void getRentCarTypeDetailSuccess(RentCarTypeDetail data, String msg) {
        view.getRentCarTypeDetailSuccess(data,msg);
    }
    public void getRentCarOrderDetail(String userId, String token, String orderNo, String status){
        // orderNo and status are both sent, and the model decides how status affects the lookup.
        model.getRentCarOrderDetail( userId,  token,  orderNo,  status);
    }
    public void getRentCarOrderDetailSuccess(RentCarOrderDetail data, String msg) {
        view.getRentCarOrderDetailSuccess(data,msg);
    }

    /**
     * 取消租车订单
     */
    public void cancelRentOrder(String userId, String token, String rentOrderId){
        // Cancelling uses rentOrderId while the detail lookup uses orderNo, so a caller needs both
        // values to use both methods.
        model.cancelRentOrder( userId, token,  rentOrderId);
    }
    public void cancelRentOrderSuccess(String data, String msg) {
        view.cancelRentOrderSuccess(data,msg);
    }
    public void walletApply(String id, String token, String userId, String rentOrderId){
        // The argument order here is id, token, userId, rentOrderId, which differs from the
        // userId-first order of the other calls in this class.
        model.walletApply( id,  token,  userId,  rentOrderId);
    }
    public void walletApplySuccess(String data, String msg) {
        view.walletApplySuccess(data,msg);
    }

    public void failure(String msg) {
        // Every request in this class reports errors only through this one method.
        view.failure(msg);
    }

}
