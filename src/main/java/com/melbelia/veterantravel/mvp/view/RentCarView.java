package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.RentCar;
import com.frame.android.base.IBaseView;

import java.util.List;

/**
 * Rent car list screen callbacks for the searched list and the remote car list.
 */
public interface RentCarView<T> extends IBaseView<T> {
    void getRentCarListSuccess(List<RentCar> carList, String msg);

    void getRentCarListFailure(String msg);

    void getRemoteCarListSuccess(List<RentCar> carList, String msg);

    void getRemoteCarListFailure(String msg);
}
