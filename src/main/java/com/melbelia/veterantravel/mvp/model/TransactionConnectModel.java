/*
 * Fetches a token via getQiNiuToken and sends car-deal details through either connectCarDeal or
 * dealCar. All three requests run on a new thread, deliver on the Android main thread and pass
 * through the presenter's bindToLife transformer. Failures from every method go to the single
 * presenter.failure callback, so that callback alone does not tell the presenter which request
 * failed. Both deal methods also share connectCarSuccess for success.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.TransactionConnectPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TransactionConnectModel extends BaseModel<TransactionConnectPresenter> {

    public TransactionConnectModel(TransactionConnectPresenter presenter) {
        super(presenter);
    }

    /**
     * Takes no arguments. The QiNiuToken result and the message go to getQiNiuTokenSuccess, while
     * errors use the shared failure callback.
     */
    public void getQiNiuToken(){
        RetrofitUtils.getInstance().getQiNiuToken()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<TransactionConnectPresenter, QiNiuToken>(presenter) {

                    @Override
                    public void onSuccess(QiNiuToken qiNiuToken, String msg) {
                        presenter.getQiNiuTokenSuccess(qiNiuToken,msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.failure(error);
                    }
                });
    }

    /**
     * Thirteen String fields are forwarded in order with no validation. The String the server
     * returns arrives as appraise and is passed with the message to connectCarSuccess.
     */
    public void connectCarDeal(String itemId, String memberId, String orgId, String addressSeller, String phoneSeller, String sellingPrice,
                               String registration, String callBack, String speed, String brakeSystem, String logistics, String buyerPhone,
                               String latitude){
        RetrofitUtils.getInstance().connectCarDeal(itemId,memberId,orgId,addressSeller,phoneSeller,sellingPrice,
                registration,callBack,speed,brakeSystem,logistics,buyerPhone,latitude)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<TransactionConnectPresenter, String>(presenter,"") {

                    @Override
                    public void onSuccess(String appraise, String msg) {
                        presenter.connectCarSuccess(appraise,msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.failure(error);
                    }
                });
    }

    /**
     * Takes the same thirteen parameters and uses the same callbacks as connectCarDeal; only the
     * RetrofitUtils call differs. Callers therefore choose the request by which method they call,
     * not by anything the presenter later receives.
     */
    public void dealCar(String itemId, String memberId, String orgId, String addressSeller, String phoneSeller, String sellingPrice,
                               String registration, String callBack, String speed, String brakeSystem, String logistics, String buyerPhone,
                               String latitude){
        RetrofitUtils.getInstance().dealCar(itemId,memberId,orgId,addressSeller,phoneSeller,sellingPrice,
                registration,callBack,speed,brakeSystem,logistics,buyerPhone,latitude)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<TransactionConnectPresenter, String>(presenter,"") {

                    @Override
                    public void onSuccess(String appraise, String msg) {
                        presenter.connectCarSuccess(appraise,msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.failure(error);
                    }
                });
    }
}
