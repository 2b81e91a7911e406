/*
 * Loads banners, a page of cars for a map position, a service list and a Libaolist for a phone
 * number, all for HomePresenter. Every request subscribes on a new thread, observes on the Android
 * main thread and applies the presenter's bindToLife transformer. Nothing in this class orders the
 * requests or shares data between them. Each reports through its own presenter callbacks.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.BannerBean;
import com.melbelia.veterantravel.bean.Libaolist;
import com.melbelia.veterantravel.bean.Network;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.HomePresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeModel extends BaseModel<HomePresenter> {

    public HomeModel(HomePresenter presenter) {
        super(presenter);
    }

    /**
     * Needs no parameters; success and failure each have a dedicated presenter callback.
     */
    public void homeBanner() {
        RetrofitUtils.getInstance().homeBanner()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<HomePresenter, List<BannerBean>>(presenter) {
                    @Override
                    public void onSuccess(List<BannerBean> bannerList, String msg) {
                        presenter.getHomeBannerSuccess(bannerList, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.getHomeBannerFailure(msg);
                    }
                });
    }

    /**
     * longitude and latitude are boxed Double values forwarded as given, so a null is passed on to
     * RetrofitUtils rather than replaced. pageNumber and pageSize select the page of cars.
     */
    public void getMapCarList(int pageNumber, int pageSize, Double longitude, Double latitude) {
        RetrofitUtils.getInstance().getMapCarList(pageNumber,pageSize,longitude,latitude)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<HomePresenter, List<RentCar>>(presenter) {
                    @Override
                    public void onSuccess(List<RentCar> carList, String msg) {
                        presenter.getMapCarListSuccess(carList, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.getMapCarListFailure(msg);
                    }
                });
    }

    /**
     * Takes no inputs; the List of Network results goes straight to the presenter.
     */
    public void getServiceList() {
        RetrofitUtils.getInstance().getServiceList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<HomePresenter, List<Network>>(presenter) {
                    @Override
                    public void onSuccess(List<Network> networkList, String msg) {
                        presenter.getServiceListSuccess(networkList, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.getServiceListFailure(msg);
                    }
                });
    }



  /**
   * phone is the only input, and the subscriber uses the one-argument constructor like the other
   * requests here.
   */
  public void getLibao(String phone){
    RetrofitUtils.getInstance().getLibao(phone)             .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(presenter.bindToLife())
            .subscribe(new BaseSubscriber<HomePresenter, Libaolist>(presenter) {
              @Override
              public void onSuccess(Libaolist  libaolist, String msg) {
                // Only the success path reaches the presenter, which receives the Libaolist and
                // the message.
                presenter.getLibaoSuccess(libaolist, msg);
              }

              @Override
              public void onFailure(String msg) {

              }
            });
  }
}
