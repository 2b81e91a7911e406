/*
 * Requests an SMS code for a phone number and logs in with a phone and code for
 * CodeLoginPresenter. Each request runs through the RetrofitUtils singleton on a new thread, with
 * results observed on the Android main thread. The presenter's bindToLife transformer is applied,
 * and outcomes go to presenter success or failure callbacks.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.CodeLoginPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CodeLoginModel extends BaseModel<CodeLoginPresenter> {

    public CodeLoginModel(CodeLoginPresenter presenter) {
        super(presenter);
    }


    /**
     * phone is forwarded unchanged; no format check is made in this method.
     */
    public void getMsgCode(String phone){
        RetrofitUtils.getInstance().getMsgCode(phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<CodeLoginPresenter, String >(presenter, "获取验证码"){
                    @Override
                    public void onSuccess(String s, String msg) {
                        presenter.getMsgCodeSuccess(s, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.getMsgCodeFailure(msg);
                    }
                });
    }
    /**
     * 用户登录
     * @param phone String 手机号码
     * @param code  String 验证码
     */
    public void loginByCode(String phone, String code){
        RetrofitUtils.getInstance().loginByCode(phone, code)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<CodeLoginPresenter, Login>(presenter, "获取验证码"){
                    @Override
                    public void onSuccess(Login login, String msg) {
                        // The Login result is forwarded unchanged together with the response
                        // message.
                        presenter.loginSuccess(login, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.loginFailure(msg);
                    }
                });
    }

}
