/*
 * Drives registration through RegisterModel: requesting a message code, registering with it, and
 * loading an auth page and its content. Each request has its own success and failure callbacks
 * that pass data or a message to RegisterView untouched, so the view can tell which step failed.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.AuthPage;
import com.melbelia.veterantravel.mvp.model.RegisterModel;
import com.melbelia.veterantravel.mvp.view.RegisterView;
import com.frame.android.base.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterView,RegisterModel,Object>{
    public RegisterPresenter(RegisterView view){
        super(view);
        model=new RegisterModel(this);
    }
    public  void getMsgCode(String phone){
        model.getMsgCode(phone);
    }

    public void getMsgCodeSuccess(String data, String msg) {
        view.getMsgCodeSuccess(data,msg);
    }

    public void getMsgCodeFailure(String msg) {
        view.getMsgCodeFailure(msg);
    }

    public void register(String userPhone, String msgCode, String password, String userType){
        // No field is checked here, so an empty msgCode or password reaches the model as is.
        model.register( userPhone,  msgCode,  password,  userType);
    }

    public void registerSuccess(String data, String msg) {
        view.registerSuccess(data,msg);
    }
    public void registerFailure(String msg) {
        view.registerFailure(msg);
    }

    public void getAuthPage(){
        // The call takes no arguments, and the result arrives as an AuthPage at
        // getAuthPageSuccess.
        model.getAuthPage();
    }

    public void getAuthPageSuccess(AuthPage authPage, String msg) {
        view.getAuthPageSuccess(authPage,msg);
    }
    public void getAuthPageFailure(String msg) {
        view.getAuthPageFailure(msg);
    }

    public void getAuthPageInfo(String infoId){
        // The content for infoId comes back as a raw html string, which the view receives
        // unchanged.
        model.getAuthPageInfo( infoId);
    }

    public void getAuthPageInfoSuccess(String html, String msg) {
        view.getAuthPageInfoSuccess(html,msg);
    }
    public void getAuthPageInfoFailure(String msg) {
        view.getAuthPageInfoFailure(msg);
    }
    }
