/*
 * Starts Alipay and WeChat payment requests through PayModel and returns each outcome to PayView
 * on its own success or failure method. An Alipay success carries a string, while a WeChat success
 * carries a WeChatInfo object.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.WeChatInfo;
import com.melbelia.veterantravel.mvp.model.PayModel;
import com.melbelia.veterantravel.mvp.view.PayView;
import com.frame.android.base.BasePresenter;

public class PayPresenter extends BasePresenter<PayView,PayModel,Object> {
    public PayPresenter(PayView view){
        super(view);
        model=new PayModel(this);
    }
    public void aliPay(String outTradeNo, String passbackParams, String platForm, String aliTotal, String body){
        // Every value, including aliTotal, is a String passed through as is, so the caller must
        // format the amount.
        model.aliPay( outTradeNo,  passbackParams,platForm,aliTotal,body);
    }

    public void aliPaySuccess(String data, String msg) {
        view.aliPaySuccess(data,msg);
    }

    public void aliPayFailure(String msg) {
        view.aliPayFailure(msg);
    }

    public void weChatPay(String businessType, String payType, String orderId, String userId, String payAmount){
        // businessType, payType, orderId, userId and payAmount are sent in that order, and
        // payAmount stays a String.
        model.weChatPay(businessType,payType,orderId,userId,payAmount);
    }

    public void weChatPaySuccess(WeChatInfo weChatInfo, String msg) {
        view.weChatPaySuccess(weChatInfo,msg);
    }
    public void weChatPayFailure(String msg) {
        view.weChatPayFailure(msg);
    }

}
