/*
 * Sends the phone-and-password login request and delivers the Login result on the Android main
 * thread through a BaseSubscriber bound to LoginPresenter.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.LoginPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginModel extends BaseModel<LoginPresenter> {
    public LoginModel(LoginPresenter presenter) {
        super(presenter);
    }

    public void login(String phone, String password) {
        // No callbacks are overridden here, so handling of the Login response and of failures is
        // left to BaseSubscriber's defaults.
        RetrofitUtils.getInstance()
                .login(phone, password)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<LoginPresenter, Login>(presenter,"") {
                });

    }

}
