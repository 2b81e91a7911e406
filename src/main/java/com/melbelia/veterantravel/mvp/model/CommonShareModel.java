/*
 * Queries rentable cars and checks whether one car can be borrowed, on behalf of
 * CommonSharePresenter. Both methods start a RetrofitUtils call on a new thread, observe on the
 * Android main thread and apply the presenter's bindToLife transformer. They forward success or
 * failure to paired presenter callbacks.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.CommonSharePresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommonShareModel extends BaseModel<CommonSharePresenter> {

    public CommonShareModel(CommonSharePresenter presenter) {
        super(presenter);
    }

   /**
    * The list request takes fourteen arguments, and this method fills only six: pageNumber,
    * pageSize, type, startTime, endTime and keyword. It passes null for the six other object slots
    * and 0.0 for the last two. For example, page 1 of size 10 with type 2 sends (1, 10, null,
    * null, null, null, null, 2, startTime, endTime, keyword, null, 0.0, 0.0).
    */
   public void getRentCarList(int pageNumber, int pageSize, int type, String startTime, String endTime, String keyword){
       RetrofitUtils.getInstance().getRentCarList(pageNumber, pageSize, null, null, null,
               null, null, type, startTime, endTime, keyword, null ,
               0.0, 0.0)
               .subscribeOn(Schedulers.newThread())
               .observeOn(AndroidSchedulers.mainThread())
               .compose(presenter.bindToLife())
               .subscribe(new BaseSubscriber<CommonSharePresenter, List<RentCar>>(presenter) {
                   @Override
                   public void onSuccess(List<RentCar> list, String msg) {
                       presenter.getRentCarListSuccess(list, msg);
                   }

                   @Override
                   public void onFailure(String msg) {
                       presenter.getRentCarListFailure(msg);
                   }
               });
   }

    /**
     * 车辆是否可以借用
     * @param uid           用户id
     * @param access_token  用户Token
     * @param carId         车辆id
     */
    public void carIsOnlineStatus(String uid, String access_token , String carId,
                                  String type){
        // type is a String here and reaches the endpoint unchanged, together with carId and the
        // credentials. The answer also comes back as a String.
        RetrofitUtils.getInstance().carIsOnlineStatus(uid, access_token, carId, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<CommonSharePresenter, String>(presenter) {
                    @Override
                    public void onSuccess(String isOnline, String msg) {
                        // isOnline is not parsed here; the presenter receives the raw string and
                        // message.
                        presenter.carIsOnlineStatusSuccess(isOnline, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.carIsOnlineStatusFailure(msg);
                    }
                });
    }
}
