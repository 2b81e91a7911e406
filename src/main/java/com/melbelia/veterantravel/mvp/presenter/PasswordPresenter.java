/*
 * Routes three password calls from PasswordView to PasswordModel: requesting a message code for a
 * phone, resetting a forgotten password with that code, and changing the password of a user
 * identified by id and token.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.mvp.model.PasswordModel;
import com.melbelia.veterantravel.mvp.view.PasswordView;
import com.frame.android.base.BasePresenter;

public class PasswordPresenter extends BasePresenter<PasswordView,PasswordModel,Object> {
    public PasswordPresenter(PasswordView view){
        super(view);
        model=new PasswordModel(this);
    }
    public  void getMsgCode(String phone){
        model.getMsgCode(phone);
    }

    public void forgetPassword(final String userPhone, final String msgCode, final String password){
        model.forgetPassword(userPhone,msgCode,password);
    }

    public void changePassword(final String userId, final String token, final String userPhone, final String password,
                               final String newPassword){
        // Both the current password and newPassword go to the model, and they are not compared or
        // validated here.
        model.changePassword(userId,token,userPhone,password,newPassword);
    }
}
