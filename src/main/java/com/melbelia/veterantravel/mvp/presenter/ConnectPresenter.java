/*
 * Forwards a paged request for connect cars, filtered by user, city and time, to ConnectModel.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.mvp.model.ConnectModel;
import com.melbelia.veterantravel.mvp.view.ConnectView;
import com.frame.android.base.BasePresenter;

public class ConnectPresenter extends BasePresenter<ConnectView,ConnectModel,Object> {
    public ConnectPresenter(ConnectView view) {
        super(view);
        model=new ConnectModel(this);
    }
    /**
     * Here token precedes the paging pair pageIndex and pageSize, the reverse of CouponPresenter's
     * order.
     */
    public void getConnectCar(String userId, String cityId, String time, String token, int pageIndex, int pageSize){
        model.getConnectCar(userId, cityId, time, token, pageIndex, pageSize);
    }

}
