/*
 * Declares the sign-up screen's callbacks as four success and failure pairs, one per request, each
 * success carrying the payload and the server message.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.AuthPage;
import com.frame.android.base.IBaseView;

/**
 * Sign-up screen callbacks: message code, registration, auth page and auth page info.
 */
public interface RegisterView<T> extends IBaseView<T> {
    void getMsgCodeSuccess(String data, String msg);

    void getMsgCodeFailure(String msg);

    void registerSuccess(String data, String msg);

    void registerFailure(String msg);

    void getAuthPageSuccess(AuthPage authPage, String msg);

    void getAuthPageFailure(String msg);

    /**
     * The page content arrives as an HTML string.
     */
    void getAuthPageInfoSuccess(String html, String msg);

    void getAuthPageInfoFailure(String msg);
}
