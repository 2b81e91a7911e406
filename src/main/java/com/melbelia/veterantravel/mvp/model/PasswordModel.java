/*
 * Handles the password flows for PasswordPresenter: requesting an SMS verification code, resetting
 * a forgotten password with that code, and changing the password while logged in. Each method
 * sends its request on a new thread, observes on the Android main thread and applies the
 * presenter's bindToLife transformer. None overrides a subscriber callback, so BaseSubscriber
 * handles all results. getMsgCode is called before forgetPassword, since the reset takes the code
 * the user received.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.PasswordPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordModel extends BaseModel<PasswordPresenter> {
    public PasswordModel(PasswordPresenter presenter) {
        super(presenter);
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    public void getMsgCode(String phone) {
        // The second BaseSubscriber argument differs per call: "获取验证码" here, and "提交..." for the
        // two submit requests.
        RetrofitUtils.getInstance().getMsgCode(phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<PasswordPresenter, String>(presenter, "获取验证码") {

                });

    }

    /**
     * 忘记密码
     *
     * @param phone           手机号
     * @param msgCode         验证码
     * @param newPassword     新密码
     */
    public void forgetPassword(String phone, String msgCode, String newPassword) {
        // The phone, code and new password go to the server unchanged; no check that the code came
        // from an earlier getMsgCode call is made here.
        RetrofitUtils.getInstance().forgetPassword(phone, msgCode, newPassword)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<PasswordPresenter, String>(presenter, "提交...") {

                });

    }

    /**
     * 修改密码
     *
     * @param token
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    public void changePassword(String token,String userId, String oldPassword, String newPassword, String phone) {
        // changePassword also sends userId and phone, which its doc comment does not list; all
        // five values go to the server unchanged.
        RetrofitUtils.getInstance().changePassword(token,userId, oldPassword, newPassword, phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<PasswordPresenter, String>(presenter, "提交...") {

                });

    }
}
