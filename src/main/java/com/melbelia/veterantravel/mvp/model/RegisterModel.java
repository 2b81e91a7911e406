/*
 * Drives registration through RetrofitUtils, reporting each outcome to RegisterPresenter. The
 * requests cover the SMS code, account creation, and loading an auth page and its details. Each
 * request has its own pair of success and failure callbacks on the presenter. The chain is the
 * same every time: a new thread for the request, the main thread for callbacks, then the
 * presenter's bindToLife transformer. Three of the four subscribers use BaseSubscriber's
 * two-argument constructor; getAuthPage uses the one-argument form.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.AuthPage;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.RegisterPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterModel extends BaseModel<RegisterPresenter> {
    public RegisterModel(RegisterPresenter presenter) {
        super(presenter);
    }

    /**
     * Requests a verification code for phone. The String payload goes to getMsgCodeSuccess and
     * errors go to getMsgCodeFailure.
     */
    public void getMsgCode(String phone) {
        RetrofitUtils.getInstance().getMsgCode(phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RegisterPresenter, String>(presenter, "获取验证码") {
                    @Override
                    public void onSuccess(String s, String message) {
                        presenter.getMsgCodeSuccess(s, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.getMsgCodeFailure(message);
                    }
                });
    }

    /**
     * Forwards phone, pwd, pwdAgain and msgCode exactly as given. This method does not compare the
     * two passwords or check the code.
     */
    public void register(String phone, String pwd, String pwdAgain, String msgCode) {
        RetrofitUtils.getInstance().register(phone, pwd, pwdAgain, msgCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RegisterPresenter, String>(presenter, "注册...") {
                    @Override
                    public void onSuccess(String s, String message) {
                        presenter.registerSuccess(s, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.registerFailure(message);
                    }
                });
    }

    /**
     * Loads the AuthPage with no arguments and forwards it to getAuthPageSuccess, or the error to
     * getAuthPageFailure.
     */
    public void getAuthPage() {
        RetrofitUtils.getInstance().getAuthPage()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RegisterPresenter, AuthPage>(presenter) {
                    @Override
                    public void onSuccess(AuthPage authPage, String message) {
                        presenter.getAuthPageSuccess(authPage, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.getAuthPageFailure(message);
                    }
                });
    }

    /**
     * Fetches the details of one auth page by sourceId. The result arrives as a raw String rather
     * than a parsed bean and is passed unchanged to getAuthPageInfoSuccess.
     */
    public void getAuthPageInfo(String sourceId) {
        RetrofitUtils.getInstance().getAuthPageInfo(sourceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RegisterPresenter, String>(presenter, "") {
                    @Override
                    public void onSuccess(String s, String message) {
                        presenter.getAuthPageInfoSuccess(s, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.getAuthPageInfoFailure(message);
                    }
                });
    }
}
