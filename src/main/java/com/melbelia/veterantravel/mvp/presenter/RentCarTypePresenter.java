/*
 * Fetches the big car types and the car types for a given typeId through RentCarTypeModel. Both
 * requests deliver a List<RentCarType> to RentCarTypeView on separate success and failure methods,
 * so one request's result never lands in the other's handler.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.RentCarType;
import com.melbelia.veterantravel.mvp.model.RentCarTypeModel;
import com.melbelia.veterantravel.mvp.view.RentCarTypeView;
import com.frame.android.base.BasePresenter;

import java.util.List;

public class RentCarTypePresenter extends BasePresenter<RentCarTypeView,RentCarTypeModel,Object> {

    public RentCarTypePresenter(RentCarTypeView view){
        super(view);
        model=new RentCarTypeModel(this);
    }

    public void getRentCarBigType(){
        model.getRentCarBigType();
    }

    public void getRentCarBigTypeSuccess(List<RentCarType> carTypes, String msg) {
        view.getRentCarBigTypeSuccess(carTypes,msg);
    }

    public void getRentCarBigTypeFailure(String msg) {
        view.getRentCarBigTypeFailure(msg);
    }

    public void getRentCarType(String typeId){
        // typeId is passed untouched, with no check for empty or null.
        model.getRentCarType( typeId);
    }

    public void getRentCarTypeSuccess(List<RentCarType> carTypes, String msg) {
        view.getRentCarTypeSuccess(carTypes,msg);
    }
    public void getRentCarTypeFailure(String msg) {
        view.getRentCarTypeFailure(msg);
    }
}
