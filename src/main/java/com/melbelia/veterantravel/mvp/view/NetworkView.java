/*
 * Callbacks for listing networks and their county districts. One failure method serves both lists.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.District;
import com.melbelia.veterantravel.bean.Network;
import com.frame.android.base.IBaseView;

import java.util.List;

public interface NetworkView<T> extends IBaseView<T> {
    void getNetworkListSuccess(List<Network> networkList, String msg);

    void failure(String msg);

    void getNetworkCountyListSuccess(List<District> districtList, String msg);
}
