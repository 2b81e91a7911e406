/*
 * Callbacks for one network's page: its detail and the rental cars it holds, each with its own
 * failure method.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.NetworkDetail;
import com.melbelia.veterantravel.bean.RentCar;
import com.frame.android.base.IBaseView;

import java.util.List;

public interface NetworkDetailView<T> extends IBaseView<T> {
    void getNetworkDetailSuccess(NetworkDetail networkDetail, String msg);

    void getNetworkDetailFailure(String msg);

    void getNetworkCarListSuccess(List<RentCar> rentCarList, String msg);

    void getNetworkCarListFailure(String msg);
}
