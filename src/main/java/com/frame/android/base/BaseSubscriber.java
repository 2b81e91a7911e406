package com.frame.android.base;

import com.frame.android.bean.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one API answer. Code 1 is success and goes to onSuccess; any other code goes to
 * onCodeFailure, and a call that fails on the network to onFailure. By default both end in the
 * presenter, which hands them to its view. With a loading text the view shows its progress
 * indicator while the call runs; the view hears hideProgress after every call.
 */
public class BaseSubscriber<P extends BasePresenter, T> implements Observer<HttpResult<T>> {
    public static final int SUCCESS = 1;
    protected P presenter;
    private final String loading;

    public BaseSubscriber(P presenter) {
        this(presenter, null);
    }

    public BaseSubscriber(P presenter, String loading) {
        this.presenter = presenter;
        this.loading = loading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (loading != null) {
            presenter.getView().showProgress(loading);
        }
    }

    @Override
    public void onNext(HttpResult<T> result) {
        hideProgress();
        Integer code = result.getCode();
        if (code != null && code == SUCCESS) {
            onSuccess(result.getObject(), result.getMessage());
        } else {
            onCodeFailure(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        hideProgress();
        onFailure("网络连接失败，请稍后重试");
    }

    @Override
    public void onComplete() {
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(T data, String msg) {
        presenter.onSuccess(data, msg);
    }

    public void onCodeFailure(HttpResult result) {
        onFailure(result.getMessage());
    }

    public void onFailure(String msg) {
        presenter.onFailure(msg);
    }

    private void hideProgress() {
        presenter.getView().hideProgress();
    }
}
