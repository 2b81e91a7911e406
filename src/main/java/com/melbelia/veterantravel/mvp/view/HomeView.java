/*
 * Callbacks for the home screen: banners, cars on the map, the service list and a Libaolist
 * result. Banners, map cars and services each have their own failure method, but the Libaolist
 * request has a success callback only.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.BannerBean;
import com.melbelia.veterantravel.bean.Libaolist;
import com.melbelia.veterantravel.bean.Network;
import com.melbelia.veterantravel.bean.RentCar;
import com.frame.android.base.IBaseView;

import java.util.List;

public interface HomeView<T> extends IBaseView<T> {
    void getHomeBannerSuccess(List<BannerBean> bannarList, String msg);

    void getHomeBannerFailure(String msg);

    void getMapCarListSuccess(List<RentCar> rentCarList, String msg);

    void getMapCarListFailure(String msg);

    void getServiceListSuccess(List<Network> networkList, String msg);

    void getServiceListFailure(String msg);

    void getLibaoSuccess(Libaolist libaolist, String msg);

}
