package com.frame.android.base;

/**
 * What every screen offers its presenter: the data of a successful call, a failure message and a
 * progress indicator.
 */
public interface IBaseView<T> {
    void showData(T data, String msg);

    void failure(String msg);

    void showProgress(String msg);

    void hideProgress();
}
