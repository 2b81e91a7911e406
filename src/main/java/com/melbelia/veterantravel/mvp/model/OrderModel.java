package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.CarpoolOrder;
import com.melbelia.veterantravel.bean.RentCarOrder;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.OrderPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Model for the order lists. No request overrides a callback, so results go only through
 * BaseSubscriber's own handling.
 */
public class OrderModel extends BaseModel<OrderPresenter> {
    public OrderModel(OrderPresenter presenter) {
        super(presenter);
    }

    /**
     * 获取用户租车订单
     *
     * @param userId    用户ID
     * @param isPay     0 全部 1代付款 2待收车 3待还车 4已收车
     * @param pageIndex 页码
     * @param pageNum   数量
     */
    public void getRentCarOrder(String token,String userId, String isPay, int pageIndex, int pageNum) {
        // isPay is a string, so the status is sent as text, for example "0" for all rent orders.
        // These codes differ from getCarpoolOrder's codes.
        RetrofitUtils.getInstance().getRentCarOrder(token, userId, isPay, pageIndex, pageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<OrderPresenter,List<RentCarOrder>>(presenter) {
                });

    }

    /**
     * 获取用户拼车订单
     *
     * @param userId    用户ID
     * @param isPay     拼车状态 0 全部 1待付款 2已付款 3已结束 4待评价 5已评价 6已退款
     * @param pageIndex 页码
     * @param pageNum   数量
     */
    public void getCarpoolOrder(String token,String userId, String isPay, int pageIndex, int pageNum) {
        // "0" means all here too, but "1" to "6" follow the carpool list in the doc above, not the
        // rent list.
        RetrofitUtils.getInstance().getCarpoolOrder(token, userId, isPay, pageIndex, pageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<OrderPresenter,List<CarpoolOrder>>(presenter) {
                });

    }

    /**
     * 获取用户共享订单
     *
     * @param userId    用户ID
     * @param pageIndex 页码
     * @param pageNum   数量
     */
    public void getShareOrder(String token, String userId, int pageIndex, int pageNum) {
        // This request takes no status filter. Its items use the same RentCarOrder type as
        // getRentCarOrder.
        RetrofitUtils.getInstance().getShareOrder(token, userId, pageIndex, pageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<OrderPresenter,List<RentCarOrder>>(presenter) {
                });

    }

}
