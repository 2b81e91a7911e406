/*
 * Callbacks for the main screen: update information with a matching failure callback, and a Phone
 * result that has only a success callback.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.Phone;
import com.melbelia.veterantravel.bean.UpdateInfo;
import com.frame.android.base.IBaseView;

public interface MainView<T> extends IBaseView<T> {
    void updateInfoSuccess(UpdateInfo updateInfo, String msg);

    void updateInfoFail(String msg);

    void kefuSuccess(Phone phone, String msg);
}
