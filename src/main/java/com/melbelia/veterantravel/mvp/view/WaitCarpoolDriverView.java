package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.CarpoolDetail;
import com.frame.android.base.IBaseView;

/**
 * Callbacks for waiting on a carpool driver: order detail and cancelling.
 */
public interface WaitCarpoolDriverView<T> extends IBaseView<T> {
    void carpoolOrderDetailSuccess(CarpoolDetail carDetail, String msg);

    void carpoolOrderDetailFailure(String msg);

    void cancelCarpoolOrderSuccess(String data, String msg);

    void cancelCarpoolOrderFailure(String msg);
}
