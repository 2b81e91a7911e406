/*
 * Requests a page of carpool journeys for an id and time from the server on a new thread, and
 * observes the result on the Android main thread under the presenter's bindToLife transformer.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.CarpoolJourney;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.JourneyPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class JourneyModel extends BaseModel<JourneyPresenter> {

    public JourneyModel(JourneyPresenter presenter) {
        super(presenter);
    }

    public void getCarpoolJourney(String id,String time,int pageIndex,int num){
        // The subscriber overrides no callbacks, so BaseSubscriber's own onSuccess and onFailure
        // decide what happens to the received List<CarpoolJourney> or an error.
        RetrofitUtils.getInstance().getCarpoolJourney(id,time,pageIndex,num)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<JourneyPresenter,List<CarpoolJourney>>(presenter) {

        });
    }

}
