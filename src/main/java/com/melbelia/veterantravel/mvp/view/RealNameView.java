/*
 * Callbacks for real-name verification: the upload token and the verification result. One failure
 * method serves both.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.QiNiuToken;
import com.frame.android.base.IBaseView;

public interface RealNameView<T> extends IBaseView<T> {
    void getQiNiuTokenSuccess(QiNiuToken qiNiuToken, String msg);

    void realNameSuccess(String data, String msg);

    void failure(String msg);
}
