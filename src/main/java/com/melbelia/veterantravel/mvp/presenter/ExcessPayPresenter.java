/*
 * Pays an excess charge by the Ali or the WeChat route: each request forwards the excess id, total
 * price, remakeDay, order id, user id and token to ExcessPayModel, and the outcome returns through
 * Success or Failure to ExcessPayView.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.WeChatInfo;
import com.melbelia.veterantravel.mvp.model.ExcessPayModel;
import com.melbelia.veterantravel.mvp.view.ExcessPayView;
import com.frame.android.base.BasePresenter;

public class ExcessPayPresenter extends BasePresenter<ExcessPayView,ExcessPayModel,Object> {
    public ExcessPayPresenter(ExcessPayView view) {
        super(view);
        model=new ExcessPayModel(this);
    }
    public void aliPayExcess(String excessId, String totalPrice, String remakeDay, String orderId, String userId, String token){
        model.aliPayExcess(excessId, totalPrice, remakeDay, orderId, userId, token);
    }
    /**
     * The Ali route yields a String while the WeChat route yields a WeChatInfo, so the view
     * handles the two payloads differently.
     */
    public void aliPayExcessSuccess(String aliPay, String message){
        view.aliPayExcessSuccess(aliPay, message);
    }
    public void aliPayExcessFailure(String message){
        view.aliPayExcessFailure(message);
    }
    public void weChatPayExcess(String excessId, String totalPrice, String remakeDay, String orderId, String userId, String token){
        model.weChatPayExcess(excessId, totalPrice, remakeDay, orderId, userId, token);
    }
    public void weChatPayExcessSuccess(WeChatInfo weChatInfo, String message){
        view.weChatPayExcessSuccess(weChatInfo, message);
    }
    public void weChatPayExcessFailure(String message){
        view.weChatPayExcessFailure(message);
    }
}
