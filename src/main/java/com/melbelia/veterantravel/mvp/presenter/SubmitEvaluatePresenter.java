/*
 * Handles a trip-order evaluation: it loads an order's evaluation and submits new ones through
 * SubmitEvaluateModel, then hands each outcome to SubmitEvaluateView. Both submit methods end in
 * the same model call and differ only in the invoice argument. Each request has a success and a
 * failure method, and these pass their data to the view unchanged.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.EvaluateInfo;
import com.melbelia.veterantravel.mvp.model.SubmitEvaluateModel;
import com.melbelia.veterantravel.mvp.view.SubmitEvaluateView;
import com.frame.android.base.BasePresenter;

public class SubmitEvaluatePresenter extends BasePresenter<SubmitEvaluateView, SubmitEvaluateModel, Object> {

    public SubmitEvaluatePresenter(SubmitEvaluateView view) {
        super(view);

        // The model is built with this presenter, so it must exist before any request method runs.
        model = new SubmitEvaluateModel(this);
    }

    /**
     * The order type and subtype go to the model along with the order number, so one call can load
     * evaluations of different order kinds.
     */
    public void orderEvaluateInfo(final String userId, final String orderNo, final String token, final String orderType, final String subType) {
        model.orderEvaluateInfo(userId, orderNo, token, orderType, subType);
    }

    public void orderEvaluateInfoSuccess(EvaluateInfo evaluateInfo, String msg) {
        view.orderEvaluateInfoSuccess(evaluateInfo, msg);
    }

    public void orderEvaluateInfoFailure(String msg) {
        view.orderEvaluateInfoFailure(msg);
    }

    // Carpool evaluations have no invoice option, so that argument is passed as null
    public void submitCarpoolEvaluateInfo(final String userId, final String orderNo, final String token, final String grade, final String tags, final String message, final String orderType, final String subType) {
        model.submitEvaluateInfo(userId, orderNo, null, token, grade, tags, message, orderType, subType);
    }

    /**
     * Rental evaluations forward the caller's needInvoice value as it is, in the same position
     * where the carpool variant puts null.
     */
    public void submitRentCarEvaluateInfo(final String userId, final String orderNo, final String needInvoice, final String token, final String grade, final String tags, final String message, final String orderType, final String subType) {
        model.submitEvaluateInfo(userId, orderNo, needInvoice, token, grade, tags, message, orderType, subType);
    }

    /**
     * The string data from a submit is passed on to the view without being read or checked here.
     */
    public void submitEvaluateInfoSuccess(String data, String msg) {
        view.submitEvaluateInfoSuccess(data, msg);
    }

    public void submitEvaluateInfoFailure(String msg) {
        view.submitEvaluateInfoFailure(msg);
    }
}
