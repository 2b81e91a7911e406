/*
 * Issues the profile screen's network requests through RetrofitUtils and forwards each result to
 * PersonalInfoPresenter. Every method builds the same chain. The request runs on a new RxJava
 * thread, results are observed on the Android main thread, the presenter's bindToLife transformer
 * is composed in, and an anonymous BaseSubscriber passes success to a callback specific to that
 * method. All five methods send failures to getUserInfoFailure, so every error message reaches the
 * presenter through that one callback. The calls do not depend on each other, and no state is kept
 * here besides the presenter given to BaseModel.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.bean.UserMessage;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.PersonalInfoPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PersonalInfoModel extends BaseModel<PersonalInfoPresenter> {
    /**
     * The presenter goes to BaseModel, and every request below reads it through the inherited
     * presenter field.
     */
    public PersonalInfoModel(PersonalInfoPresenter presenter) {
        super(presenter);
    }

    /**
     * Requests a QiNiuToken with no arguments; on success the token and the server message go to
     * getQiNiuTokenSuccess.
     */
    public void getQiNiuToken() {
        // subscribeOn(Schedulers.newThread()) starts a fresh thread for each call, and
        // observeOn(AndroidSchedulers.mainThread()) moves both callbacks onto the main thread, so
        // the presenter may update views directly from them.
        RetrofitUtils.getInstance().getQiNiuToken()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<PersonalInfoPresenter, QiNiuToken>(presenter) {
                    @Override
                    public void onSuccess(QiNiuToken qiNiuToken, String message) {
                        presenter.getQiNiuTokenSuccess(qiNiuToken, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        // The failure message goes to getUserInfoFailure, the one error callback
                        // this model uses for all of its requests.
                        presenter.getUserInfoFailure(message);
                    }
                });
    }

    /**
     * Loads the profile for userId with the given token and hands the UserInfo and message to
     * getUserInfoSuccess.
     */
    public void getUserInfo(String userId, String token) {
        RetrofitUtils.getInstance().getUserInfo(userId, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<PersonalInfoPresenter, UserInfo>(presenter) {
                    @Override
                    public void onSuccess(UserInfo userInfo, String message) {
                        presenter.getUserInfoSuccess(userInfo, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.getUserInfoFailure(message);
                    }
                });
    }

    /**
     * Sends the edited fields in the order accountId, uid, logoUrl, nickName, sex, birthday.
     * RetrofitUtils takes them by position and all are Strings, so reordering them still compiles
     * but mixes the fields up. The returned UserInfo goes to updateUserInfoSuccess.
     */
    public void updateUserInfo(String accountId, String uid, String logoUrl, String nickName, String sex, String birthday) {
        RetrofitUtils.getInstance().updateUserInfo(accountId, uid, logoUrl, nickName, sex, birthday)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<PersonalInfoPresenter, UserInfo>(presenter) {
                    @Override
                    public void onSuccess(UserInfo userInfo, String message) {
                        presenter.updateUserInfoSuccess(userInfo, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.getUserInfoFailure(message);
                    }
                });
    }

    /**
     * Saves the contact name, phone and appellation for the account. Success yields a plain String
     * payload, which is passed on with the message to updateContactInfoSuccess.
     */
    public void updateContactInfo(String accountId, String uid, String contactName, String contactPhone, String appellation) {
        RetrofitUtils.getInstance().updateContactInfo(accountId, uid, contactName, contactPhone, appellation)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<PersonalInfoPresenter, String>(presenter) {
                    @Override
                    public void onSuccess(String s, String message) {
                        presenter.updateContactInfoSuccess(s, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.getUserInfoFailure(message);
                    }
                });
    }

    /**
     * Fetches one page of messages for userId. currentPage and psize are forwarded unchanged,
     * since this method does no paging arithmetic. The UserMessage goes to
     * getUserMessageInfoSuccess.
     */
    public void getMessageInfo(int currentPage, int psize, String userId) {
        RetrofitUtils.getInstance().getUserMessageInfo(currentPage, psize, userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<PersonalInfoPresenter, UserMessage>(presenter) {
                    @Override
                    public void onSuccess(UserMessage userMessage, String message) {
                        presenter.getUserMessageInfoSuccess(userMessage, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.getUserInfoFailure(message);
                    }
                });
    }
}
