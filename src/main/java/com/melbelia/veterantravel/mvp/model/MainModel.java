/*
 * Fetches the customer-service phone number and requests update information for a version number,
 * delivering both results to MainPresenter. Each request runs on a new thread, and its results
 * arrive on the Android main thread. The two calls are independent and can be made in any order.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.Phone;
import com.melbelia.veterantravel.bean.UpdateInfo;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.MainPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainModel extends BaseModel<MainPresenter> {
    public MainModel(MainPresenter presenter) {
        super(presenter);
    }

    /**
     * 获取客服电话
     */
    public void getKeFu() {
        // The received Phone and server message are handed to kefuSuccess unchanged.
        RetrofitUtils.getInstance().getKeFu()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<MainPresenter, Phone>(presenter) {
                    @Override public void onSuccess(Phone phone, String msg) {
                        presenter.kefuSuccess(phone, msg);
                    }

                    // This override is empty, so a failed phone lookup reaches no presenter
                    // callback.
                    @Override public void onFailure(String msg) {
                    }
                });
    }

    public void updateInfo(String token,String versionNo){
        // versionNo is sent unchanged with the token; success goes to updateSuccess and failure to
        // updateFail, each on the main thread.
        RetrofitUtils.getInstance().updateInfo(token,versionNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<MainPresenter,UpdateInfo>(presenter,"") {
                    @Override public void onSuccess(UpdateInfo info, String msg) {
                        presenter.updateSuccess(info,msg);
                    }

                    @Override public void onFailure(String msg) {
                        presenter.updateFail(msg);
                    }
                });

    }

}
