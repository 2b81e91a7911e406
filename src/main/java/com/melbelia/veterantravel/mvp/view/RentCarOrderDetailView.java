/*
 * Lists only success callbacks for the order detail screen's four requests, each with the typed
 * payload and the server message.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.RentCarOrderDetail;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.frame.android.base.IBaseView;

/**
 * Rent car order detail callbacks. Every failure arrives through IBaseView's failure(String).
 */
public interface RentCarOrderDetailView<T> extends IBaseView<T> {
    void getRentCarTypeDetailSuccess(RentCarTypeDetail data, String msg);

    void getRentCarOrderDetailSuccess(RentCarOrderDetail data, String msg);

    void cancelRentOrderSuccess(String data, String msg);

    /**
     * The wallet request's result is a plain String payload.
     */
    void walletApplySuccess(String data, String msg);
}
