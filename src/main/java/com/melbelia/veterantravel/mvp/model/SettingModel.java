/*
 * Fetches update information for a member and organization through RetrofitUtils and reports the
 * outcome to SettingPresenter. The request is subscribed on a new thread and observed on the
 * Android main thread. Each outcome reaches exactly one presenter callback.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.UpdateInfo;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.SettingPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingModel extends BaseModel<SettingPresenter> {

    public SettingModel(SettingPresenter presenter) {
        super(presenter);
    }

    /**
     * Nothing is returned and the subscription is not kept here, so the call ends on completion or
     * through the composed bindToLife transformer. On success the UpdateInfo and the server
     * message go to the presenter; on failure only the error string does.
     */
    public void updateInfo(String memberId, String orgId){
        RetrofitUtils.getInstance().updateInfo(memberId, orgId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<SettingPresenter, UpdateInfo>(presenter,"") {
                    @Override
                    public void onSuccess(UpdateInfo updateInfo, String msg) {
                        presenter.updateSuccess(updateInfo, msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.updateInfoFailure(error);
                    }
                });
    }
}
