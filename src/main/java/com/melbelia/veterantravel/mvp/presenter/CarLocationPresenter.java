/*
 * Passes a car position request, identified by car id and token, from the car location screen to
 * CarLocationModel; the presenter's third type argument is a list of MarkPosition values.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.MarkPosition;
import com.melbelia.veterantravel.mvp.model.CarLocationModel;
import com.melbelia.veterantravel.mvp.view.CarLocationView;
import com.frame.android.base.BasePresenter;

import java.util.List;

public class CarLocationPresenter extends BasePresenter<CarLocationView,CarLocationModel,List<MarkPosition>> {
    public CarLocationPresenter(CarLocationView view) {
        super(view);
        // The model receives this presenter as the object it is built with.
        model=new CarLocationModel(this);
    }
    public void carPosition(String carId, String token){
        model.carPosition(carId, token);
    }
}
