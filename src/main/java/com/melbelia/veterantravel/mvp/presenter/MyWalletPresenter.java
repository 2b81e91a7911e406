/*
 * Connects MyWalletView to MyWalletModel for two requests: loading the user's bank card and
 * submitting a wallet apply request. Each request goes down to the model, and the success methods
 * and the shared failure method pass results back to the view unchanged.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.BankCard;
import com.melbelia.veterantravel.mvp.model.MyWalletModel;
import com.melbelia.veterantravel.mvp.view.MyWalletView;
import com.frame.android.base.BasePresenter;

public class MyWalletPresenter extends BasePresenter<MyWalletView,MyWalletModel,Object> {
    public MyWalletPresenter(MyWalletView view){
        super(view);
        model=new MyWalletModel(this);
    }

    public void getBankCardInfo(String userId, String token){
        model.getBankCardInfo(userId,token);
    }

    public void getBankCardInfoSuccess(BankCard bankCard, String msg) {
        view.getBankCardInfoSuccess(bankCard,msg);
    }

    /**
     * All six strings, including applyPrice and msgCode, reach the model as given, and no amount
     * or code check happens here.
     */
    public void walletApply(String userId, String token, String applyPrice, String msgCode, String payType, String appellant){
        model.walletApply(userId,token,applyPrice,msgCode,payType,appellant);
    }

    public void walletApplySuccess(String data, String msg) {
        view.walletApplySuccess(data,msg);
    }

    /**
     * Both requests share this callback, and the message is the only detail it passes on.
     */
    public void failure(String msg) {
        view.failure(msg);
    }
}
