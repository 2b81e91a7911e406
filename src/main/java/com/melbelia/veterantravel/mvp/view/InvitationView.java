/*
 * Callbacks for the invitation screen: the list of users invited and the list of Rebate entries,
 * each with its own failure method.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.base.Rebate;
import com.melbelia.veterantravel.bean.InvitedUser;
import com.frame.android.base.IBaseView;

import java.util.List;

public interface InvitationView<T> extends IBaseView<T> {
    void myInvitedUserListSuccess(List<InvitedUser> invitedUserList, String msg);

    void myInvitedUserListFailure(String msg);

    void rebateSuccess(List<Rebate> rebateList, String msg);

    void rebateFailure(String msg);
}
