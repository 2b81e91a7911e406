/*
 * Loads one network's detail and a paged list of its rental cars through NetworkDetailModel, and
 * returns each outcome to NetworkDetailView. Each request has its own success and failure
 * callback, so a result from one request never reaches the other's handler.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.NetworkDetail;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.mvp.model.NetworkDetailModel;
import com.melbelia.veterantravel.mvp.view.NetworkDetailView;
import com.frame.android.base.BasePresenter;

import java.util.List;

public class NetworkDetailPresenter extends BasePresenter<NetworkDetailView, NetworkDetailModel, Object> {

    public NetworkDetailPresenter(NetworkDetailView view) {
        super(view);
        model = new NetworkDetailModel(this);
    }

    public void getNetworkDetail(String id) {
        model.getNetworkDetail(id);
    }

    /**
     * The parameter has the same name as its type, so inside this method NetworkDetail refers to
     * the argument.
     */
    public void getNetworkDetailSuccess(NetworkDetail NetworkDetail, String msg) {
        view.getNetworkDetailSuccess(NetworkDetail, msg);
    }

    public void getNetworkDetailFailure(String msg) {
        view.getNetworkDetailFailure(msg);
    }

    /**
     * pageIndex and pageSize go to the model untouched, and no range check happens here.
     */
    public void getNetworkCarList(String id, int pageIndex, int pageSize) {
        model.getNetworkCarList(id, pageIndex, pageSize);
    }

    public void getNetworkCarListSuccess(List<RentCar> rentCars, String msg) {
        view.getNetworkCarListSuccess(rentCars, msg);
    }

    public void getNetworkCarListFailure(String msg) {
        view.getNetworkCarListFailure(msg);
    }
}
