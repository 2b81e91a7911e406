/*
 * Callbacks for the personal-info screen: updating the user's info, reading a UserMessage, getting
 * an upload token, loading the UserInfo and updating contact info. Only the UserInfo load has a
 * failure callback.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.bean.UserMessage;
import com.frame.android.base.IBaseView;

public interface PersonalInfoView<T> extends IBaseView<T> {

    void updateUserInfoSuccess(UserInfo userInfo, String msg);

    void getUserMessageInfoSuccess(UserMessage userMessageInfo, String msg);

    void getQiNiuTokenSuccess(QiNiuToken qiNiuTokenInfo, String msg);

    void getUserInfoSuccess(UserInfo userInfo, String msg);

    void getUserInfoFailure(String msg);

    void updateContactInfoSuccess(String data, String msg);
}
