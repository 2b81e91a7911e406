package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.QiNiuToken;
import com.frame.android.base.IBaseView;

/**
 * Car hand-over screen callbacks. Every failure arrives through IBaseView's failure(String).
 */
public interface TransactionConnectView<T> extends IBaseView<T> {
    void getQiNiuTokenSuccess(QiNiuToken qiNiuToken, String msg);

    void connectCarSuccess(String data, String msg);
}
