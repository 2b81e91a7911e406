/*
 * Passes a user name and password login to LoginModel; unlike the other presenters here, its third
 * type argument is Login rather than Object.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.mvp.model.LoginModel;
import com.melbelia.veterantravel.mvp.view.LoginView;
import com.frame.android.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginView,LoginModel, Login>  {
    public LoginPresenter(LoginView view) {
        super(view);
        model=new LoginModel(this);
    }
    public void login(String uname, String pwd){
        model.login(uname, pwd);
    }
}
