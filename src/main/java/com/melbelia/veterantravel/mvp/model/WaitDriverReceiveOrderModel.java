/*
 * Fetches a page of carpool orders and cancels an order, both through RetrofitUtils. Each method
 * subscribes on a new thread, observes on the Android main thread and composes the presenter's
 * bindToLife transformer. Results are then reported through paired WaitDriverReceiveOrderPresenter
 * callbacks. No paging state is held here; the caller supplies page and pageSize for every
 * request.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.WaitReceiveOrder;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.WaitDriverReceiveOrderPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WaitDriverReceiveOrderModel extends BaseModel<WaitDriverReceiveOrderPresenter> {

    public WaitDriverReceiveOrderModel(WaitDriverReceiveOrderPresenter presenter) {
        super(presenter);
    }

    /**
     * 获取拼车列表
     */
    public void getCarpoolList(String memberId, String orgId,int page,int pageSize,String searchParam){
        // page, pageSize and searchParam go out exactly as given, with no bounds check, so a zero
        // or negative page reaches the server. The list is passed as received, without filtering,
        // to getCarpoolListSuccess.
        RetrofitUtils.getInstance().getCarpoolList(memberId,orgId,page,pageSize,searchParam)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<WaitDriverReceiveOrderPresenter, List<WaitReceiveOrder>>(presenter) {
                    @Override
                    public void onSuccess(List<WaitReceiveOrder> waitReceiveOrders, String msg) {
                        presenter.getCarpoolListSuccess(waitReceiveOrders,msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.getCarpoolListFailure(error);
                    }
                });
    }

    /**
     * 取消拼车
     */
    public void cancelCarpoolOrder(String memberId, String orgId, String itemId){
        // Calls the same RetrofitUtils.cancelCarpoolOrder as WaitCarpoolDriverModel, with itemId
        // in the third position. Success and failure go to this presenter's own cancel callbacks.
        RetrofitUtils.getInstance().cancelCarpoolOrder(memberId,orgId,itemId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<WaitDriverReceiveOrderPresenter, String>(presenter,"") {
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
