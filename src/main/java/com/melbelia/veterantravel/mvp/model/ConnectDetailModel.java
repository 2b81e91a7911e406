/*
 * Loads a connection record's details for the car owner and confirms that connection, reporting
 * results to ConnectDetailPresenter. Both requests run through a RetrofitUtils observable,
 * subscribe on a new thread, observe on the main thread and apply the presenter's bindToLife
 * transformer. A BaseSubscriber then forwards the outcome. Confirmation adds a third path,
 * onCodeFailure, which hands the presenter the whole HttpResult instead of only a message.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.ConnectDetail;
import com.melbelia.veterantravel.bean.TransferExcess;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.ConnectDetailPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;
import com.frame.android.bean.HttpResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConnectDetailModel extends BaseModel<ConnectDetailPresenter> {

    public ConnectDetailModel(ConnectDetailPresenter presenter) {
        super(presenter);
    }

    /**
     * 车主 - 获取车辆被连接详细信息
     * @param uid       用户id
     * @param token     用户token
     * @param recordId  连接车辆id
     */
    public void connectCarDetail(String uid, String token, String recordId){
        // recordId selects the connection record; the confirmation request below keys on the same
        // id.
        RetrofitUtils.getInstance().connectCarDetail(uid, token, recordId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<ConnectDetailPresenter, ConnectDetail>(presenter){
                    @Override
                    public void onSuccess(ConnectDetail connectDetail, String msg) {
                        presenter.connectCarDetailSuccess(connectDetail, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.connectCarDetailFailure(msg);
                    }
                });
    }

    /**
     * 车主 - 确认连接车辆
     * @param uid       用户id
     * @param token     用户token
     * @param recordId  连接车辆id
     * @param image     附件
     */
    public void affirmConnectCar(String uid, String token, String recordId,
                                 String image){
        // image is sent as a single String alongside the ids. No upload happens in this method, so
        // the string is forwarded exactly as given.
        RetrofitUtils.getInstance().affirmConnectCar(uid, token, recordId, image)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<ConnectDetailPresenter, TransferExcess>(presenter, "") {
                    @Override
                    public void onSuccess(TransferExcess transferExcess, String msg) {
                        presenter.affirmConnectCarSuccess(transferExcess, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.affirmConnectCarFailure(msg);
                    }

                    // Overriding onCodeFailure gives the presenter the full HttpResult, so it can
                    // act on more than the message text. connectCarDetail does not override this
                    // method, so its subscriber keeps BaseSubscriber's behaviour for that case.
                    @Override
                    public void onCodeFailure(HttpResult m) {
                        presenter.affirmConnectCarCodeFailure(m);
                    }
                });
    }


}
