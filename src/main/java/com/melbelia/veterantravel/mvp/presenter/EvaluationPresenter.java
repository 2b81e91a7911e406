/*
 * Forwards a paged request for one car's evaluations to EvaluationModel.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.mvp.model.EvaluationModel;
import com.melbelia.veterantravel.mvp.view.EvaluationView;
import com.frame.android.base.BasePresenter;

public class EvaluationPresenter extends BasePresenter<EvaluationView,EvaluationModel,Object> {
    public EvaluationPresenter(EvaluationView view) {
        super(view);
        model=new EvaluationModel(this);
    }
    /**
     * No user id or token is passed, unlike most requests in these presenters.
     */
    public void getCarEvaluationList(int pageIndex, int pageSize, String carId){
        model.getCarEvaluationList(pageIndex, pageSize, carId);
    }
}
