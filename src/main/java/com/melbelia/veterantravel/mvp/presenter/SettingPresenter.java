/*
 * Routes a settings-screen update-info request to SettingModel and passes the outcome to
 * SettingView. The view gets either the UpdateInfo with its message or just a failure message.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.UpdateInfo;
import com.melbelia.veterantravel.mvp.model.SettingModel;
import com.melbelia.veterantravel.mvp.view.SettingView;
import com.frame.android.base.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingView, SettingModel, UpdateInfo> {

    public SettingPresenter(SettingView view) {
        super(view);

        // The model gets this presenter as its reference, and it must be set here because
        // updateInfo calls straight through it.
        model = new SettingModel(this);
    }

    public void updateInfo(final String version, final String role) {
        model.updateInfo(version, role);
    }

    public void updateSuccess(UpdateInfo updateInfo, String msg) {
        view.updateInfoSuccess(updateInfo, msg);
    }

    public void updateInfoFailure(String msg) {
        view.updateInfoFailure(msg);
    }
}
