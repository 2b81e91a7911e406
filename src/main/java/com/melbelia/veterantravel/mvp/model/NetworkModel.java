/*
 * Loads the county list of outlets and the list of outlet stores near a location for
 * NetworkPresenter. Both requests share one chain: subscribe on a new thread, observe on the
 * Android main thread, then apply the presenter's bindToLife transformer. Failures from both go to
 * presenter.failure, while each success has its own callback.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.District;
import com.melbelia.veterantravel.bean.Network;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.NetworkPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NetworkModel extends BaseModel<NetworkPresenter> {
    public NetworkModel(NetworkPresenter presenter) {
        super(presenter);
    }

    /**
     * 查询所有县区网点列表
     * @param token
     */
    public void getNetworkCountyList(String token){
        // Only the token is sent; the List<District> result is passed to
        // getNetworkCountyListSuccess.
        RetrofitUtils.getInstance().getNetworkCountyList(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<NetworkPresenter,List<District>>(presenter) {
                    @Override public void onSuccess(List<District> districts, String msg) {
                        presenter.getNetworkCountyListSuccess(districts,msg);
                    }

                    @Override public void onFailure(String msg) {
                        presenter.failure(msg);
                    }
                });

    }

    /**
     * 查询所有网点门店列表
     * @param latitude
     * @param longitude
     */
    public void getNetworkList(Double latitude,Double longitude,String token){
        // latitude and longitude are boxed Double values passed through unchanged, so null is not
        // rejected here. The token comes last in this call, after the coordinates.
        RetrofitUtils.getInstance().getNetworkList(latitude,longitude,token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<NetworkPresenter,List<Network>>(presenter,"") {
                    @Override public void onSuccess(List<Network> networks, String msg) {
                        presenter.getNetworkListSuccess(networks,msg);
                    }

                    @Override public void onFailure(String msg) {
                        presenter.failure(msg);
                    }
                });

    }

}
