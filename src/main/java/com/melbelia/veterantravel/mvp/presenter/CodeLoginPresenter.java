/*
 * Runs a login by message code: getMsgCode asks CodeLoginModel to send a code for the phone, then
 * loginByCode submits phone and code, with each result passed back to CodeLoginView through the
 * matching Success or Failure method.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.mvp.model.CodeLoginModel;
import com.melbelia.veterantravel.mvp.view.CodeLoginView;
import com.frame.android.base.BasePresenter;

public class CodeLoginPresenter extends BasePresenter<CodeLoginView,CodeLoginModel,Object> {
    public CodeLoginPresenter(CodeLoginView view) {
        super(view);
        model=new CodeLoginModel(this);
    }
    public void getMsgCode(String phone){
        model.getMsgCode(phone);
    }
    /**
     * The code value the model reports is handed to the view as is.
     */
    public void getMsgCodeSuccess(String code, String message){
        view.getMsgCodeSuccess(code, message);
    }
    public void getMsgCodeFailure(String message){
        view.getMsgCodeFailure(message);
    }
    public void loginByCode(String phone, String code){
        model.loginByCode(phone, code);
    }
    public void loginSuccess(Login login, String message){
        view.loginSuccess(login, message);
    }
    public void loginFailure(String message){
        view.loginFailure(message);
    }
}
