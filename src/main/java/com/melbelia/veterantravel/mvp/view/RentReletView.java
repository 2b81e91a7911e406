package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.RentAmount;
import com.melbelia.veterantravel.bean.RentReletOrder;
import com.frame.android.base.IBaseView;

/**
 * Relet screen callbacks. Both requests fail through IBaseView's failure(String).
 */
public interface RentReletView<T> extends IBaseView<T> {
    void calculateRentOrderAmountSuccess(RentAmount data, String msg);

    void submitRentReletOrderSuccess(RentReletOrder data, String msg);
}
