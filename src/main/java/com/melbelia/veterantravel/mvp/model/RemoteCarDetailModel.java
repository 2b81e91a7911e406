/*
 * Backs the remote car detail screen through RetrofitUtils, sending each result to
 * RemoteCarDetailPresenter. It loads a car and its evaluations, checks deposit payment, loads user
 * info and submits orders. Every request runs on a new thread, is observed on the Android main
 * thread and composes the presenter's bindToLife transformer, so presenter callbacks run on the UI
 * thread. Each method has its own success and failure callbacks on the presenter. Order submission
 * is the only request that also overrides onCodeFailure, which gives the presenter the full
 * HttpResult instead of just a message.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.Evaluation;
import com.melbelia.veterantravel.bean.RemoteCar;
import com.melbelia.veterantravel.bean.SubmitOrderInfo;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.RemoteCarDetailPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;
import com.frame.android.bean.HttpResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RemoteCarDetailModel extends BaseModel<RemoteCarDetailPresenter> {
    public RemoteCarDetailModel(RemoteCarDetailPresenter presenter) {
        super(presenter);
    }

    /**
     * Loads one car by sourceId for the given accountId and uid; the RemoteCar goes to
     * getRemoteCarDetailSuccess.
     */
    public void getRemoteCarDetail(String accountId, String uid, String sourceId) {
        RetrofitUtils.getInstance().getRemoteCarDetail(accountId, uid, sourceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RemoteCarDetailPresenter, RemoteCar>(presenter) {
                    @Override
                    public void onSuccess(RemoteCar remoteCar, String message) {
                        presenter.getRemoteCarDetailSuccess(remoteCar, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.getRemoteCarDetailFailure(message);
                    }
                });
    }

    /**
     * Loads a page of evaluations for sourceId. currentPage and psize pass through unchanged, and
     * the List<Evaluation> is handed over as received, with no merging into earlier pages here.
     */
    public void getCarEvaluationList(int currentPage, int psize, String sourceId) {
        RetrofitUtils.getInstance().getCarEvaluationList(currentPage, psize, sourceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RemoteCarDetailPresenter, List<Evaluation>>(presenter) {
                    @Override
                    public void onSuccess(List<Evaluation> evaluations, String message) {
                        presenter.getCarEvaluationListSuccess(evaluations, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.getCarEvaluationListFailure(message);
                    }
                });
    }

    /**
     * Submits an order whose details the caller has already serialised into jsonString. This
     * method neither builds nor checks that JSON, and the SubmitOrderInfo result goes to
     * submitRemoteCarOrderSuccess.
     */
    public void submitRemoteCarOrder(String accountId, String uid, String jsonString) {
        RetrofitUtils.getInstance().submitRemoteCarOrder(accountId, uid, jsonString)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RemoteCarDetailPresenter, SubmitOrderInfo>(presenter, "") {
                    @Override
                    public void onSuccess(SubmitOrderInfo submitOrderInfo, String message) {
                        presenter.submitRemoteCarOrderSuccess(submitOrderInfo, message);
                    }

                    // Overriding onCodeFailure hands the presenter the whole HttpResult rather
                    // than only a message. The other requests in this model do not override it, so
                    // they keep BaseSubscriber's default behaviour.
                    @Override
                    public void onCodeFailure(HttpResult httpResult) {
                        presenter.submitRemoteCarOrderCodeFailure(httpResult);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.submitRemoteCarOrderFailure(message);
                    }
                });
    }

    /**
     * Asks whether the account has paid its deposit. The answer comes back as a String, passed
     * unchanged to isDepositPaymentSuccess, so the presenter is the one that reads its value.
     */
    public void isDepositPayment(String accountId, String uid) {
        RetrofitUtils.getInstance().isDepositPayment(accountId, uid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RemoteCarDetailPresenter, String>(presenter) {
                    @Override
                    public void onSuccess(String s, String message) {
                        presenter.isDepositPaymentSuccess(s, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        presenter.isDepositPaymentFailure(message);
                    }
                });
    }
    /**
     * Calls the same RetrofitUtils.getUserInfo as PersonalInfoModel, but with accountId and uid
     * where that model passes userId and token. Both arguments are forwarded in that order.
     */
    public void getUserInfo(String accountId, String uid) {
        RetrofitUtils.getInstance().getUserInfo(accountId, uid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<RemoteCarDetailPresenter, UserInfo>(presenter) {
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
}
