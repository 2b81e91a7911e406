/*
 * Requests the districts for an id and the networks near a location through NetworkModel, then
 * hands the lists or an error message to NetworkView. Two entry points share one model call for
 * networks and differ only in whether a county filter is sent.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.District;
import com.melbelia.veterantravel.bean.Network;
import com.melbelia.veterantravel.mvp.model.NetworkModel;
import com.melbelia.veterantravel.mvp.view.NetworkView;
import com.frame.android.base.BasePresenter;

import java.util.List;

public class NetworkPresenter extends BasePresenter<NetworkView, NetworkModel, Object> {

    public NetworkPresenter(NetworkView view) {
        super(view);
        model = new NetworkModel(this);
    }

    public void getNetworkCountyList(String id) {
        model.getNetworkCountyList(id);
    }

    public void getNetworkCountyListSuccess(List<District> district, String msg) {
        view.getNetworkCountyListSuccess(district, msg);
    }

    /**
     * Longitude, latitude and county are passed in that order. For example,
     * getCountyNetworkList(116.4, 39.9, "12") becomes model.getNetworkList(116.4, 39.9, "12").
     */
    public void getCountyNetworkList(Double longitude, Double latitude, String countyId) {
        model.getNetworkList(longitude, latitude, countyId);
    }

    public void getNetworkList(Double longitude, Double latitude) {
        // Sending null as countyId is how the unfiltered request is told apart from the county
        // one.
        model.getNetworkList(longitude, latitude, null);
    }

    public void getNetworkListSuccess(List<Network> network, String msg) {
        view.getNetworkListSuccess(network, msg);
    }

    /**
     * Both the district and network requests can report through this single method.
     */
    public void failure(String msg) {
        view.failure(msg);
    }
}
