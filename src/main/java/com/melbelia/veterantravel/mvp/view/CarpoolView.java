/*
 * Callbacks for starting a carpool. Each request has its own success and failure method: checking
 * for an existing order, submitting an order that returns its order number, and getting the
 * journey fee as a string.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.HaveCarpoolOrder;
import com.frame.android.base.IBaseView;

public interface CarpoolView<T> extends IBaseView<T> {
    void isHaveCarpoolOrderSuccess(HaveCarpoolOrder haveCarpoolOrder, String msg);

    void isHaveCarpoolOrderFailure(String msg);

    void submitCarpoolOrderSuccess(String orderNo, String msg);

    void submitCarpoolOrderFailure(String msg);

    void getCarpoolJourneyFeeSuccess(String journeyFee, String msg);

    void getCarpoolJourneyFeeFailure(String msg);
}
