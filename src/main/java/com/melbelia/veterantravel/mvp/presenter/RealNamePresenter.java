/*
 * Submits a user's real-name verification and fetches a Qiniu token, both through RealNameModel,
 * and returns the results or an error message to RealNameView.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.mvp.model.RealNameModel;
import com.melbelia.veterantravel.mvp.view.RealNameView;
import com.frame.android.base.BasePresenter;

public class RealNamePresenter extends BasePresenter<RealNameView,RealNameModel,Object> {
    public RealNamePresenter(RealNameView view){
        super(view);
        model=new RealNameModel(this);
    }
    /**
     * 获取七牛Token
     */
    public void getQiNiuToken(){
        model.getQiNiuToken();
    }


    public void getQiNiuTokenSuccess(QiNiuToken data, String msg) {
        view.getQiNiuTokenSuccess(data,msg);
    }

    public void realName(String userId, String token, String realName, String cardCode, String cardFrontUrl, String cardReverseUrl,String token_currency,String timestamp){
        // Eight strings are passed in order: userId, token, the name, the card code, the card
        // front and reverse URLs, token_currency and timestamp. Nothing is computed here, so the
        // caller must supply the timestamp.
        model.realName( userId,  token,  realName,  cardCode,  cardFrontUrl,  cardReverseUrl,token_currency,timestamp);
    }
    public void realNameSuccess(String back,String msg) {
        view.realNameSuccess(back,msg);
    }
    public void failure(String msg) {
        // This only relays the message; the presenter cannot tell which request produced it.
        view.failure(msg);
    }
}
