package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.WaitReceiveOrder;
import com.frame.android.base.IBaseView;

import java.util.List;

/**
 * Callbacks for the carpool orders awaiting a driver: the list and cancelling.
 */
public interface WaitDriverReceiveOrderView<T> extends IBaseView<T> {
    void getCarpoolListSuccess(List<WaitReceiveOrder> orders, String msg);

    void getCarpoolListFailure(String msg);

    void cancelCarpoolOrderSuccess(String data, String msg);

    void cancelCarpoolOrderFailure(String msg);
}
