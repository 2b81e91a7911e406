/*
 * Queries rentable cars by many filters and lists remote pickup cars near a location, through
 * RentCarModel. Both results arrive as List<RentCar> on separate success and failure methods of
 * RentCarView.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.mvp.model.RentCarModel;
import com.melbelia.veterantravel.mvp.view.RentCarView;
import com.frame.android.base.BasePresenter;

import java.util.List;

public class RentCarPresenter extends BasePresenter<RentCarView,RentCarModel,Object> {
    public RentCarPresenter(RentCarView view){
        super(view);
        model=new RentCarModel(this);
    }

    /**
     * 根据条件查询车辆
     */
    public void  getRentCarList(int pageIndex, int pageSize, String condition, String startTime, String endTime, String brandId, String carTypeId,
                                int categoryId, String searchContent, String address,String remoteAddress,String seat,double lng, double lat){
        // All fourteen arguments pass through by position. Several neighbouring Strings, such as
        // startTime, endTime, brandId and carTypeId, would go unnoticed here if swapped at a call
        // site. lng and lat are primitive doubles, so they can never be null.
        model.getRentCarList( pageIndex,  pageSize,  condition,  startTime,  endTime,  brandId,  carTypeId,  categoryId, searchContent,  address,remoteAddress,  seat, lng,  lat);
    }

    public void getRentCarListSuccess(List<RentCar> carList, String msg) {
        view.getRentCarListSuccess(carList,msg);
    }

    public void getRentCarListFailure(String msg) {
        view.getRentCarListFailure(msg);
    }

    /**
     *  远程接车--车辆数据
     */
    public void getRemoteCarList(int pageNo, int pageSize, Double longitude, Double latitude){
        // Longitude and latitude are boxed Doubles forwarded as is, so a null location reaches the
        // model.
        model.getRemoteCarList( pageNo,  pageSize,  longitude, latitude);
    }

    public void getRemoteCarListSuccess(List<RentCar> carList, String msg) {
        view.getRemoteCarListSuccess(carList,msg);
    }

    public void getRemoteCarListFailure(String msg) {
        view.getRemoteCarListFailure(msg);
    }

}
