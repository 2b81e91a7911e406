/*
 * Forwards a paged request for the user's carpool journeys, with user id and token, to
 * JourneyModel.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.mvp.model.JourneyModel;
import com.melbelia.veterantravel.mvp.view.JourneyView;
import com.frame.android.base.BasePresenter;

public class JourneyPresenter extends BasePresenter<JourneyView,JourneyModel,Object> {
    public JourneyPresenter(JourneyView view) {
        super(view);
        model=new JourneyModel(this);
    }
    public void getCarpoolJourney(String userId, String token, int pageIndex, int pageSize){
        model.getCarpoolJourney(userId, token, pageIndex, pageSize);
    }
}
