/*
 * Links the rental car list screen to CommonShareModel: getRentCarList fetches a page of RentCar
 * entries filtered by type and city and ordered by orderBy, and carIsOnlineStatus queries a single
 * car. Both report back to CommonShareView through Success and Failure methods.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.mvp.model.CommonShareModel;
import com.melbelia.veterantravel.mvp.view.CommonShareView;
import com.frame.android.base.BasePresenter;

import java.util.List;

public class CommonSharePresenter extends BasePresenter<CommonShareView,CommonShareModel,Object> {
    public CommonSharePresenter(CommonShareView view) {
        super(view);
        model=new CommonShareModel(this);
    }
    /**
     * pageIndex and pageSize go to the model with no range check here.
     */
    public void getRentCarList(int pageIndex, int pageSize, int type, String cityId, String orderBy, String userId){
        model.getRentCarList(pageIndex, pageSize, type, cityId, orderBy, userId);
    }
    public void getRentCarListSuccess(List<RentCar> carList, String message){
        view.getRentCarListSuccess(carList, message);
    }
    public void getRentCarListFailure(String message){
        view.getRentCarListFailure(message);
    }
    public void carIsOnlineStatus(String carId, String type, String cityId, String userId){
        model.carIsOnlineStatus(carId, type, cityId, userId);
    }
    /**
     * The car id comes back with the message, so the view can tell which car the answer concerns.
     */
    public void carIsOnlineStatusSuccess(String carId, String message) {
        view.carIsOnlineStatusSuccess(carId, message);
    }
    public void carIsOnlineStatusFailure(String message){
        view.carIsOnlineStatusFailure(message);
    }
}
