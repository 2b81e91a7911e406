/*
 * Feeds the home screen from HomeModel with four requests: the banner list, a paged list of map
 * cars between two city codes, the service list and the Libaolist for a user. Each request
 * forwards to the model, and each result returns through a matching method to HomeView.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.BannerBean;
import com.melbelia.veterantravel.bean.Libaolist;
import com.melbelia.veterantravel.bean.Network;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.mvp.model.HomeModel;
import com.melbelia.veterantravel.mvp.view.HomeView;
import com.frame.android.base.BasePresenter;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView,HomeModel,Object> {
    public HomePresenter(HomeView view) {
        super(view);
        model=new HomeModel(this);
    }
    public void homeBanner(){
        model.homeBanner();
    }
    public void getHomeBannerSuccess(List<BannerBean> bannerBeans,String message){
        view.getHomeBannerSuccess(bannerBeans,message);
    }
    public void getHomeBannerFailure(String message){
        view.getHomeBannerFailure(message);
    }
    /**
     * The city codes are Double values, the same type as CarpoolPresenter's originalCityCode.
     */
    public void getMapCarList(int pageIndex, int pageSize, Double originalCityCode, Double destinationCityCode){
        model.getMapCarList(pageIndex, pageSize, originalCityCode, destinationCityCode);
    }
    public void getMapCarListSuccess(List<RentCar> carList,String message){
        view.getMapCarListSuccess(carList,message);
    }
    public void getMapCarListFailure(String message){
        view.getMapCarListFailure(message);
    }
    public void getServiceList(){
        model.getServiceList();
    }
    public void getServiceListSuccess(List<Network> networks,String message){
        view.getServiceListSuccess(networks,message);
    }
    public void getLibao(String userId){
        model.getLibao(userId);
    }
    public void getLibaoSuccess(Libaolist libao,String message){
        view.getLibaoSuccess(libao,message);
    }
    /**
     * Failure path for getServiceList, declared after the libao methods.
     */
    public void getServiceListFailure(String message){
        view.getServiceListFailure(message);
    }

}
