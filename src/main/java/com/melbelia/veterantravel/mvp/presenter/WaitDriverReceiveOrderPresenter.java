/*
 * Lists a user's carpool orders that are waiting for a driver and cancels them, through
 * WaitDriverReceiveOrderModel. Results go to WaitDriverReceiveOrderView through paired success and
 * failure methods. Paging and the status filter are chosen by the caller and passed through
 * unchanged.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.WaitReceiveOrder;
import com.melbelia.veterantravel.mvp.model.WaitDriverReceiveOrderModel;
import com.melbelia.veterantravel.mvp.view.WaitDriverReceiveOrderView;
import com.frame.android.base.BasePresenter;

import java.util.List;

public class WaitDriverReceiveOrderPresenter extends BasePresenter<WaitDriverReceiveOrderView, WaitDriverReceiveOrderModel, Object> {

    public WaitDriverReceiveOrderPresenter(WaitDriverReceiveOrderView view) {
        super(view);

        // The model is given this presenter at construction, and every request method calls
        // through it.
        model = new WaitDriverReceiveOrderModel(this);
    }

    /**
     * The page number, page size and status filter are not checked here, so ranges and the
     * first-page index are whatever the model and server accept.
     */
    public void getCarpoolList(final String userId, final String token, final int pageNum, final int pageSize, final String orderStatusValue) {
        model.getCarpoolList(userId, token, pageNum, pageSize, orderStatusValue);
    }

    /**
     * The list goes to the view as it is, with no copy or filtering, so an empty or partial page
     * reaches the view unchanged.
     */
    public void getCarpoolListSuccess(List<WaitReceiveOrder> networks, String msg) {
        ((WaitDriverReceiveOrderView) view).getCarpoolListSuccess(networks, msg);
    }

    public void getCarpoolListFailure(String msg) {
        view.getCarpoolListFailure(msg);
    }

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
