/*
 * Callbacks for confirming a car connection. Confirmation can fail with a message or with the full
 * HttpResult, so the view can handle a response-coded failure apart from a plain one.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.ConnectDetail;
import com.melbelia.veterantravel.bean.TransferExcess;
import com.frame.android.base.IBaseView;
import com.frame.android.bean.HttpResult;

public interface ConnectDetailView<T> extends IBaseView<T> {
    void connectCarDetailSuccess(ConnectDetail connectDetail, String msg);

    void connectCarDetailFailure(String msg);

    void affirmConnectCarSuccess(TransferExcess transferExcess, String msg);

    void affirmConnectCarFailure(String msg);

    void affirmConnectCarCodeFailure(HttpResult httpResult);
}
