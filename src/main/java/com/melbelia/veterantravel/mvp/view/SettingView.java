package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.UpdateInfo;
import com.frame.android.base.IBaseView;

/**
 * Settings screen callbacks for the update-info check.
 */
public interface SettingView<T> extends IBaseView<T> {
    void updateInfoSuccess(UpdateInfo updateInfo, String msg);

    void updateInfoFailure(String msg);
}
