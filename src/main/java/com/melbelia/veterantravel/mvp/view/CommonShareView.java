/*
 * Callbacks for a shared-car list screen: the car's online status as a string and the list of
 * rental cars, each with its own failure method.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.RentCar;
import com.frame.android.base.IBaseView;

import java.util.List;

public interface CommonShareView<T> extends IBaseView<T> {
    void carIsOnlineStatusSuccess(String data, String msg);

    void carIsOnlineStatusFailure(String msg);

    void getRentCarListSuccess(List<RentCar> rentCarList, String msg);

    void getRentCarListFailure(String msg);
}
