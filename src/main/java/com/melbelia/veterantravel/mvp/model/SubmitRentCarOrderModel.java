/*
 * Drives the rent-a-car order flow through RetrofitUtils: it loads a car type's details, checks
 * the deposit requirement, prices a rental, reads the user's profile and submits the order. Every
 * method builds the same chain. The request runs on a new thread, results are delivered on the
 * Android main thread, and the chain passes through the presenter's bindToLife transformer.
 * Nothing is cached; each call issues a fresh request and hands its outcome to a matching pair of
 * SubmitRentCarOrderPresenter callbacks. Only order submission also overrides onCodeFailure to
 * pass on the full HttpResult.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.RentAmount;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.melbelia.veterantravel.bean.SubmitOrderInfo;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.SubmitRentCarOrderPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;
import com.frame.android.bean.HttpResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubmitRentCarOrderModel extends BaseModel<SubmitRentCarOrderPresenter> {

    /**
     * Hands the presenter to BaseModel; every callback below reaches it through the inherited
     * presenter field.
     */
    public SubmitRentCarOrderModel(SubmitRentCarOrderPresenter presenter) {
        super(presenter);
    }

    /**
     * 获取车型详情
     */
    public void getRentCarTypeDetail(String typeId){
        // The typeId is forwarded as given. The RentCarTypeDetail arrives with the server message
        // on the main thread.
        RetrofitUtils.getInstance().getRentCarTypeDetail(typeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<SubmitRentCarOrderPresenter, RentCarTypeDetail>(presenter,"") {

                    @Override
                    public void onSuccess(RentCarTypeDetail rentCarTypeDetail, String msg) {
                        presenter.getRentCarTypeDetailSuccess(rentCarTypeDetail,msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.getRentCarTypeDetailFailure(error);
                    }
                });
    }

    /**
     * 是否下订金
     */
    public void isDepositPayment(String typeId,String memberId){
        // The answer is a raw String handed straight to isDepositPaymentSuccess; interpreting it
        // is left to the presenter.
        RetrofitUtils.getInstance().isDepositPayment(typeId,memberId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<SubmitRentCarOrderPresenter, String>(presenter) {

                    @Override
                    public void onSuccess(String s, String msg) {
                        presenter.isDepositPaymentSuccess(s,msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.isDepositPaymentFailure(error);
                    }
                });
    }

    /**
     * 计算租车订单金额
     */
    public void calculateRentOrderAmount(String carId,String startTime,String endTime,String tripMeterS,String tripMileage,
                                         String tripMeterE,String tripAmountE,double mileTotal,String depositCei){
        // The caller's nine arguments are forwarded in order, with mileTotal as a double. A
        // constant "1" is appended after depositCei as a tenth argument that callers cannot
        // change. The computed RentAmount goes to calculateRentOrderAmountSuccess.
        RetrofitUtils.getInstance().calculateRentOrderAmount(carId,startTime,endTime,tripMeterS,tripMileage,
                tripMeterE,tripAmountE,mileTotal,depositCei,"1")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<SubmitRentCarOrderPresenter, RentAmount>(presenter,"") {

                    @Override
                    public void onSuccess(RentAmount rentAmount, String msg) {
                        presenter.calculateRentOrderAmountSuccess(rentAmount,msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.calculateRentOrderAmountFailure(error);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String memberId,String orgId){
        // Uses the same member and organization ids as the other requests; the returned UserInfo
        // goes to getUserInfoSuccess.
        RetrofitUtils.getInstance().getUserInfo(memberId,orgId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<SubmitRentCarOrderPresenter, UserInfo>(presenter) {

                    @Override
                    public void onSuccess(UserInfo userInfo, String msg) {
                        presenter.getUserInfoSuccess(userInfo,msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.getUserInfoFailure(error);
                    }
                });
    }

    /**
     * 提交订单
     */
    public void submitRentCarOrder(String carId, String memberId, String orgId, String surname, String name, String phone,
                                   String startTime, String endTime, String address,String passengerName, String passengerPhone,
                                   String pickCarStartTime, String pickCarEndTime, String depositType,
                                   double alsoAmount,String couponId){
        // Sixteen fields are forwarded in declaration order, with alsoAmount as a double and
        // couponId last. A caller that swaps two String arguments still compiles but sends the
        // values in the wrong fields.
        RetrofitUtils.getInstance().submitRentCarOrder(carId,memberId,orgId, surname, name, phone,
                startTime, endTime, address, passengerName, passengerPhone,
                pickCarStartTime, pickCarEndTime, depositType,
                alsoAmount, couponId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<SubmitRentCarOrderPresenter, SubmitOrderInfo>(presenter,"") {

                    @Override
                    public void onSuccess(SubmitOrderInfo submitOrderInfo, String msg) {
                        presenter.submitRentCarOrderSuccess(submitOrderInfo,msg);
                    }

                    // This override hands the whole HttpResult to the presenter instead of a
                    // single error string, so the presenter can inspect the response itself.
                    // onFailure below stays a separate path for string errors.
                    @Override
                    public void onCodeFailure(HttpResult result) {
                        presenter.submitRentCarOrderCodeFailure(result);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.submitRentCarOrderFailure(error);
                    }
                });
    }
}
