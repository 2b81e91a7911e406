/*
 * Pairs RentCarDetailView with a RentCarDetailModel created in the constructor, where the model is
 * handed a reference back to this presenter.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.mvp.model.RentCarDetailModel;
import com.melbelia.veterantravel.mvp.view.RentCarDetailView;
import com.frame.android.base.BasePresenter;

public class RentCarDetailPresenter extends BasePresenter<RentCarDetailView,RentCarDetailModel,Object> {
    public RentCarDetailPresenter(RentCarDetailView view){
        super(view);
        model=new RentCarDetailModel(this);
    }

    public void getRentCarDetail(String id){

    }

}
