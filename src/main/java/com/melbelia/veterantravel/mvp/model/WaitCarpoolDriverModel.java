/*
 * Loads one carpool order's details and can cancel the carpool, both through RetrofitUtils. Each
 * request runs on a new thread, is observed on the Android main thread and passes through the
 * presenter's bindToLife transformer. Success or failure then reaches its own
 * WaitCarpoolDriverPresenter callback.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.CarpoolDetail;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.WaitCarpoolDriverPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WaitCarpoolDriverModel extends BaseModel<WaitCarpoolDriverPresenter> {
    public WaitCarpoolDriverModel(WaitCarpoolDriverPresenter presenter) {
        super(presenter);
    }

    /**
     * 拼车订单详情
     */
    public void carpoolOrderDetail(String id,String memberId,String orgId){
        // The order id, member id and organization id are forwarded unchanged. The CarpoolDetail
        // result and the message go to carpoolOrderDetailSuccess.
        RetrofitUtils.getInstance().carpoolOrderDetail(id,memberId,orgId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<WaitCarpoolDriverPresenter, CarpoolDetail>(presenter) {
                    @Override
                    public void onSuccess(CarpoolDetail carpoolDetail, String msg) {
                        presenter.carpoolOrderDetailSuccess(carpoolDetail,msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.carpoolOrderDetailFailure(error);
                    }
                });
    }

    /**
     * 取消拼车
     */
    public void cancelCarpoolOrder(String memberId, String orgId, String sourceId){
        // sourceId is sent as the third argument of RetrofitUtils.cancelCarpoolOrder, the same
        // slot WaitDriverReceiveOrderModel fills with itemId. The String reply is passed through
        // untouched.
        RetrofitUtils.getInstance().cancelCarpoolOrder(memberId,orgId,sourceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<WaitCarpoolDriverPresenter, String>(presenter,"") {

                    @Override
                    public void onSuccess(String s, String msg) {
                        presenter.cancelCarpoolOrderSuccess(s,msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.cancelCarpoolOrderFailure(error);
                    }
                });
    }
}
