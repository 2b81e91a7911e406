/*
 * Requests one page of connection applications for a car and subscribes with a BaseSubscriber
 * bound to ConnectPresenter.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.ConnectCar;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.ConnectPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ConnectModel extends BaseModel<ConnectPresenter> {

  public ConnectModel(ConnectPresenter presenter) {
    super(presenter);
  }

  /**
   * 车主 -连接申请车辆列表
   * @param uid       用户id
   * @param token     用户token
   * @param carId     车辆id
   * @param recordId  连接车辆id
   * @param id        车辆类型  -1：预约，等待车主确认  -2：预约成功，待付款 -3：预约成功，待取车 -4：租车人拒绝
   * @param pageSize
   */
  public void getConnectCar(String uid, String token, String id, String carId,
                            int recordId, int pageSize) {
    // The request runs on a new thread and is observed on the main thread, with recordId passed as
    // an int. The anonymous subscriber overrides nothing, so handling of the list and of any error
    // is left entirely to BaseSubscriber.
    RetrofitUtils.getInstance().getConnectCar(uid, token, id, carId, recordId, pageSize)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(presenter.bindToLife())
            .subscribe(new BaseSubscriber<ConnectPresenter, List<ConnectCar>>(presenter) {});
  }
}
