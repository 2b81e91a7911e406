/*
 * Forwards a wallet lookup for a user, identified by id and token, from MyAccountView to
 * MyAccountModel; the class keeps no state beyond the inherited view and model.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.mvp.model.MyAccountModel;
import com.melbelia.veterantravel.mvp.view.MyAccountView;
import com.frame.android.base.BasePresenter;

public class MyAccountPresenter extends BasePresenter<MyAccountView,MyAccountModel,Object> {
    public MyAccountPresenter(MyAccountView view){
        super(view);
        model=new MyAccountModel(this);
    }

    public void getUserWallet(String userId, String token){
        model.getUserWallet( userId,  token);
    }

}
