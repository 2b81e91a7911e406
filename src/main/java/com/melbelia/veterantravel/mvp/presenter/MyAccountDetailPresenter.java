/*
 * Forwards a filtered, paged account listing request from MyAccountDetailView to
 * MyAccountDetailModel, which is built in the constructor with a reference to this presenter.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.mvp.model.MyAccountDetailModel;
import com.melbelia.veterantravel.mvp.view.MyAccountDetailView;
import com.frame.android.base.BasePresenter;

public class MyAccountDetailPresenter extends BasePresenter<MyAccountDetailView,MyAccountDetailModel,Object> {
    public MyAccountDetailPresenter(MyAccountDetailView view){
        super(view);
        model=new MyAccountDetailModel(this);
    }

    /**
     * All six arguments pass through unchanged, so the model alone decides how serviceType,
     * serviceState and serviceTime filter the list.
     */
    public void accountList(String userId, String token, String serviceType, int page, int serviceState, int serviceTime){
        model.accountList( userId,  token,  serviceType,  page,  serviceState,  serviceTime);
    }
}
