/*
 * Callbacks for a carpool order detail screen: loading the order's detail and cancelling it, each
 * with its own failure method.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.CarpoolOrderDetail;
import com.frame.android.base.IBaseView;

public interface CarpoolOrderDetailView<T> extends IBaseView<T> {
    void getCarpoolOrderDetailSuccess(CarpoolOrderDetail carpoolOrderDetail, String msg);

    void getCarpoolOrderDetailFailure(String msg);

    void cancelCarpoolOrderSuccess(String data, String msg);

    void cancelCarpoolOrderFailure(String msg);
}
