/*
 * Gets a QiNiuToken and submits user feedback for FeedbackPresenter, each through RetrofitUtils on
 * a new thread with results observed on the Android main thread. Success has a separate presenter
 * callback for each request, but both failures go to the single presenter.failure method.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.Feedback;
import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.FeedbackPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackModel extends BaseModel<FeedbackPresenter> {

  public FeedbackModel(FeedbackPresenter presenter) {
    super(presenter);
  }

  /**
   * The token request needs no user identifiers or arguments.
   */
  public void getQiNiuToken() {
    RetrofitUtils.getInstance().getQiNiuToken()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(presenter.bindToLife())
            .subscribe(new BaseSubscriber<FeedbackPresenter, QiNiuToken>(presenter) {
              @Override
              public void onSuccess(QiNiuToken qiNiuToken, String msg) {
                presenter.getQiNiuTokenSuccess(qiNiuToken, msg);
              }

              @Override
              public void onFailure(String msg) {
                // Failure here uses the same callback as feedback. The presenter receives only the
                // message and cannot tell from the call which request failed.
                presenter.failure(msg);
              }
            });
  }

  /**
   * The subscriber gets a label string as its second constructor argument, while getQiNiuToken
   * uses the one-argument form.
   */
  public void feedback(String phone, String password, String feedback){
    RetrofitUtils.getInstance().feedback(phone, password, feedback)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(presenter.bindToLife())
            .subscribe(new BaseSubscriber<FeedbackPresenter, Feedback>(presenter, "提交") {
              @Override
              public void onSuccess(Feedback feedback, String msg) {
                presenter.feedbackSuccess(feedback, msg);
              }

              @Override
              public void onFailure(String msg) {
                presenter.failure(msg);
              }
            });
  }
}
