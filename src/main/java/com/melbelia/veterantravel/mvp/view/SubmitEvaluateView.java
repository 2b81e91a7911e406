package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.EvaluateInfo;
import com.frame.android.base.IBaseView;

/**
 * Order evaluation callbacks for loading the evaluation info and submitting an evaluation.
 */
public interface SubmitEvaluateView<T> extends IBaseView<T> {
    void orderEvaluateInfoSuccess(EvaluateInfo evaluateInfo, String msg);

    void orderEvaluateInfoFailure(String msg);

    void submitEvaluateInfoSuccess(String data, String msg);

    void submitEvaluateInfoFailure(String msg);
}
