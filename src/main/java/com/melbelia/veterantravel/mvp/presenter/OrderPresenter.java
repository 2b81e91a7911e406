/*
 * Forwards order list requests for rent car, carpool and share orders from OrderView to
 * OrderModel. The rent car and carpool requests take an orderStatus filter, while the share
 * request takes only the user, the token and paging.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.mvp.model.OrderModel;
import com.melbelia.veterantravel.mvp.view.OrderView;
import com.frame.android.base.BasePresenter;

public class OrderPresenter extends BasePresenter<OrderView, OrderModel, Object> {
    public OrderPresenter(OrderView view){
        super(view);
        model=new OrderModel(this);
    }
    public void getRentCarOrder(String userId, String token, String orderStatus, int pageIndex, int pageSize){
        // The parameters keep their order when passed down, so if a caller swaps pageIndex and
        // pageSize, the model receives them swapped.
        model.getRentCarOrder(userId,token,orderStatus,pageIndex,pageSize);
    }

    public void getCarpoolOrder(String userId, String token, String orderStatus, int pageIndex, int pageSize){
        model.getCarpoolOrder(userId,token,orderStatus,pageIndex,pageSize);

    }
    public void getShareOrder(String userId, String token, int pageIndex, int pageSize){
        model.getShareOrder(userId,token,pageIndex,pageSize);
    }
}
