/*
 * Supports real-name verification for RealNamePresenter: it fetches a QiNiuToken and submits
 * identity details through RetrofitUtils. Both requests run on a new thread, are observed on the
 * Android main thread and compose the presenter's bindToLife transformer. Every failure message
 * goes to the presenter's single failure callback.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.RealNamePresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RealNameModel extends BaseModel<RealNamePresenter> {
    public RealNameModel(RealNamePresenter presenter) {
        super(presenter);
    }

    /**
     * Requests a QiNiuToken with no arguments and hands it, with the server message, to
     * getQiNiuTokenSuccess.
     */
    public void getQiNiuToken() {
        RetrofitUtils.getInstance().getQiNiuToken()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RealNamePresenter, QiNiuToken>(presenter) {
                    @Override
                    public void onSuccess(QiNiuToken qiNiuToken, String message) {
                        presenter.getQiNiuTokenSuccess(qiNiuToken, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.failure(message);
                    }
                });
    }

    /**
     * Passes the name, ID number, three card image values and phone in the order
     * RetrofitUtils.realName takes them. All are Strings, so a swapped argument still compiles.
     */
    public void realName(String accountId, String uid, String userName, String cardId,
                         String cardFaceImg, String cardOppositeImg, String cardHandInHandImg, String phone) {
        // This subscriber is the only one in this file built with BaseSubscriber's two-argument
        // constructor and the literal "提交"; getQiNiuToken uses the one-argument form.
        RetrofitUtils.getInstance().realName(accountId, uid, userName, cardId, cardFaceImg, cardOppositeImg, cardHandInHandImg, phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RealNamePresenter, String>(presenter, "提交") {
                    @Override
                    public void onSuccess(String s, String message) {
                        // Success passes the String payload and the message to realNameSuccess.
                        presenter.realNameSuccess(s, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.failure(message);
                    }
                });
    }
}
