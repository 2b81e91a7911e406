/*
 * Loads an outlet's details and its paged list of rental cars for NetworkDetailPresenter, both
 * keyed by the same id. Each request runs on a new thread and is observed on the Android main
 * thread under the presenter's bindToLife transformer. Each reports through its own success and
 * failure callbacks, so the two results arrive independently and in no fixed order.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.NetworkDetail;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.NetworkDetailPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NetworkDetailModel extends BaseModel<NetworkDetailPresenter> {
    public NetworkDetailModel(NetworkDetailPresenter presenter) {
        super(presenter);
    }

    /**
     * 网点详情
     * @param id
     */
    public void getNetworkDetail(String id){
        // Success forwards the NetworkDetail and message to getNetworkDetailSuccess; failure
        // passes only the message to getNetworkDetailFailure.
        RetrofitUtils.getInstance().getNetworkDetail(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<NetworkDetailPresenter, NetworkDetail>(presenter) {
                    @Override public void onSuccess(NetworkDetail networkDetail, String msg) {
                        presenter.getNetworkDetailSuccess(networkDetail, msg);
                    }

                    @Override public void onFailure(String msg) {
                        presenter.getNetworkDetailFailure(msg);
                    }
                });

    }

    /**
     * 网点车辆列表
     *  @param id
     * @param pageIndex
     * @param pageNum
     */
    public void getNetworkCarList(String id,int pageIndex,int pageNum){
        // pageIndex and pageNum go to the server unchanged. Each page's List<RentCar> is passed on
        // by itself to getNetworkCarListSuccess, and no merging with earlier pages is done here.
        RetrofitUtils.getInstance().getNetworkCarList(id,pageIndex,pageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<NetworkDetailPresenter,List<RentCar>>(presenter) {
                    @Override public void onSuccess(List<RentCar> rentCars, String msg) {
                        presenter.getNetworkCarListSuccess(rentCars,msg);
                    }

                    @Override public void onFailure(String msg) {
                        presenter.getNetworkCarListFailure(msg);
                    }
                });

    }

}
