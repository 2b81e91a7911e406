/*
 * Callbacks for logging in with a message code. Sending the code and logging in each have their
 * own success and failure method.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.Login;
import com.frame.android.base.IBaseView;

public interface CodeLoginView<T> extends IBaseView<T> {
    void loginSuccess(Login login, String msg);

    void loginFailure(String msg);

    void getMsgCodeSuccess(String data, String msg);

    void getMsgCodeFailure(String msg);
}
