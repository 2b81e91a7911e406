/*
 * Fetches the user's wallet for MyAccountPresenter using the token and user id, running the
 * request on a new thread and delivering the result on the Android main thread.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.Wallet;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.MyAccountPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyAccountModel extends BaseModel<MyAccountPresenter> {
    public MyAccountModel(MyAccountPresenter presenter) {
        super(presenter);
    }

    /**
     * 获得我的钱包信息
     *
     * @param token
     * @param userId
     */
    public void getUserWallet(String token,String userId) {
        // The subscriber overrides no callbacks, so BaseSubscriber's own onSuccess and onFailure
        // handle the Wallet result and any error.
        RetrofitUtils.getInstance().getUserWallet(token,userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<MyAccountPresenter, Wallet>(presenter) {

        });

    }
}
