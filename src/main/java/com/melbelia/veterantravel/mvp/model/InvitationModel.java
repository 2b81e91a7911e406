/*
 * Fetches the invitation screen's two paged lists from the server and hands each result back to
 * InvitationPresenter: the users the current user invited, and the reward detail records. Both
 * methods build the same RxJava chain on the shared RetrofitUtils instance. The request is
 * subscribed on a new thread, results are observed on the Android main thread, and the presenter's
 * bindToLife transformer is applied. A BaseSubscriber then routes success and failure to a
 * matching pair of presenter callbacks. Calls return nothing, and no state is kept here besides
 * the presenter passed to BaseModel.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.base.Rebate;
import com.melbelia.veterantravel.bean.InvitedUser;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.InvitationPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InvitationModel extends BaseModel<InvitationPresenter> {
    public InvitationModel(InvitationPresenter presenter) {
        super(presenter);
    }

    /**
     * 我邀请的好友列表
     */
    public void myInvitedUserList(String token, int page, int pageSize) {
        // page and pageSize go to the server unchanged, so any range check on them is left to the
        // caller.
        RetrofitUtils.getInstance().myInvitedUserList(token, page, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<InvitationPresenter, List<InvitedUser>>(presenter,"") {
                    @Override public void onSuccess(List<InvitedUser> invitedUsers, String msg) {
                        presenter.myInvitedUserListSuccess(invitedUsers,msg);
                    }

                    @Override public void onFailure(String msg) {
                        presenter.myInvitedUserListFailure(msg);
                    }
                });
    }

    /**
     * 好友奖励明细列表
     */
    public void rebate(String token, String type, int page, int pageSize) {
        // type is forwarded as is, with the token and paging values; any validation of it happens
        // outside this method.
        RetrofitUtils.getInstance().rebate(token, type, page, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<InvitationPresenter, List<Rebate>>(presenter,"") {
                    @Override public void onSuccess(List<Rebate> rebates, String msg) {
                        presenter.rebateSuccess(rebates,msg);
                    }

                    @Override public void onFailure(String msg) {
                        presenter.rebateFailure(msg);
                    }
                });
    }
}
