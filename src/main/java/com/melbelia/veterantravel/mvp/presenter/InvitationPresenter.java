/*
 * Loads two paged lists for the invitation screen through InvitationModel, the users this user
 * invited and the Rebate records, and returns each as a list to InvitationView through Success or
 * Failure methods.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.base.Rebate;
import com.melbelia.veterantravel.bean.InvitedUser;
import com.melbelia.veterantravel.mvp.model.InvitationModel;
import com.melbelia.veterantravel.mvp.view.InvitationView;
import com.frame.android.base.BasePresenter;

import java.util.List;

public class InvitationPresenter extends BasePresenter<InvitationView,InvitationModel,Object> {
    public InvitationPresenter(InvitationView view) {
        super(view);
        model=new InvitationModel(this);
    }
    /**
     * Takes no token, while rebate does, and puts user id before the paging pair.
     */
    public void myInvitedUserList(String userId, int pageIndex, int pageSize){
        model.myInvitedUserList(userId, pageIndex, pageSize);
    }
    public void myInvitedUserListSuccess(List<InvitedUser> list, String message){
        view.myInvitedUserListSuccess(list, message);
    }
    public void myInvitedUserListFailure(String message){
        view.myInvitedUserListFailure(message);
    }
    public void rebate(String userId, String token, int pageIndex, int pageSize){
        model.rebate(userId, token, pageIndex, pageSize);
    }
    public void rebateSuccess(List<Rebate> list, String message){
        view.rebateSuccess(list, message);
    }
    public void rebateFailure(String message){
        view.rebateFailure(message);
    }
}
