/*
 * Backs a profile screen. Through PersonalInfoModel it fetches a Qiniu token, loads and updates
 * the user's info, updates contact details and pages through messages. Results flow back through
 * the matching success and failure methods to PersonalInfoView unchanged. Of these requests, only
 * getUserInfo has a failure callback here.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.bean.UserMessage;
import com.melbelia.veterantravel.mvp.model.PersonalInfoModel;
import com.melbelia.veterantravel.mvp.view.PersonalInfoView;
import com.frame.android.base.BasePresenter;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView, PersonalInfoModel, Object> {

    public PersonalInfoPresenter(PersonalInfoView view) {
        super(view);
        model = new PersonalInfoModel(this);
    }

    public void getQiNiuToken() {
        // The call takes no arguments, and the token arrives as a QiNiuToken at
        // getQiNiuTokenSuccess.
        model.getQiNiuToken();
    }

    public void getQiNiuTokenSuccess(QiNiuToken qiNiuToken, String msg) {
        view.getQiNiuTokenSuccess(qiNiuToken, msg);
    }

    public void getUserInfo(final String userId, final String token) {
        model.getUserInfo(userId, token);
    }

    public void getUserInfoSuccess(UserInfo userInfo, String msg) {
        view.getUserInfoSuccess(userInfo, msg);
    }

    public void getUserInfoFailure(String msg) {
        view.getUserInfoFailure(msg);
    }

    public void updateUserInfo(final String userId, final String token, final String avatar, final String nickName,
                               final String sex, final String birthData) {
        // All six values, including avatar and birthData, reach the model as strings in this
        // order; updateUserInfoSuccess later forwards a UserInfo to the view.
        model.updateUserInfo(userId, token, avatar, nickName, sex, birthData);
    }

    public void updateUserInfoSuccess(UserInfo userInfo, String msg) {
        view.updateUserInfoSuccess(userInfo, msg);
    }

    public void updateContactInfo(final String userId, final String token, final String contactsName,
                                  final String contactsPhone, final String detailsAddress) {
        // contactsName, contactsPhone and detailsAddress are sent with the user's id and token,
        // and success is reported only as a string through updateContactInfoSuccess.
        model.updateContactInfo(userId, token, contactsName, contactsPhone, detailsAddress);
    }

    public void updateContactInfoSuccess(String data, String msg) {
        view.updateContactInfoSuccess(data, msg);
    }

    /**
     * 	获取消息列表
     */
    public void getUserMessageInfo(int pageNo, int pageSize, String messageStatus){
        // Unlike the paging call in MessagePresenter, the third argument here is messageStatus
        // rather than a user id; pageNo and pageSize are sent unchanged.
        model.getMessageInfo( pageNo,  pageSize,  messageStatus);
    }

    public void getUserMessageInfoSuccess(UserMessage userMessages, String msg) {
        // This receives a single UserMessage object, not a list, and hands it to the view.
        view.getUserMessageInfoSuccess(userMessages,msg);
    }
}
