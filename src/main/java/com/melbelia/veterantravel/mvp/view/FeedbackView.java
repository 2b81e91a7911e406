/*
 * Callbacks for sending feedback and getting an upload token. One failure method is shared by both
 * requests.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.Feedback;
import com.melbelia.veterantravel.bean.QiNiuToken;
import com.frame.android.base.IBaseView;

public interface FeedbackView<T> extends IBaseView<T> {
    void feedbackSuccess(Feedback feedback, String msg);

    void getQiNiuTokenSuccess(QiNiuToken qiNiuToken, String msg);

    void failure(String msg);
}
