/*
 * Serves the remote car pickup detail screen through RemoteCarDetailModel. It loads one car, the
 * evaluations for a car type, the deposit state and the user's info, and it places an order. Each
 * request has its own success and failure callbacks on RemoteCarDetailView. Order submission has
 * two failure paths: one carries the whole HttpResult and the other only a message string.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.Evaluation;
import com.melbelia.veterantravel.bean.RemoteCar;
import com.melbelia.veterantravel.bean.SubmitOrderInfo;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.mvp.model.RemoteCarDetailModel;
import com.melbelia.veterantravel.mvp.view.RemoteCarDetailView;
import com.frame.android.base.BasePresenter;
import com.frame.android.bean.HttpResult;

import java.util.List;

public class RemoteCarDetailPresenter extends BasePresenter<RemoteCarDetailView,RemoteCarDetailModel,Object> {
    public RemoteCarDetailPresenter(RemoteCarDetailView view){
        super(view);
        model=new RemoteCarDetailModel(this);
    }

    /**
     *  远程接车--车辆详情数据
     */
    public void getRemoteCarDetail(String id, String userId, String token){
        // The car id comes first, then userId and token, and the car arrives as a RemoteCar at
        // getRemoteCarDetailSuccess.
        model.getRemoteCarDetail( id,userId,token);
    }

    public void getRemoteCarDetailSuccess(RemoteCar car, String msg) {
        view.getRemoteCarDetailSuccess(car,msg);
    }

    public void getRemoteCarDetailFailure(String msg) {
        view.getRemoteCarDetailFailure(msg);
    }

    /**
     * 获取车辆类型评价
     */
    public void getCarEvaluationList(int pageIndex, int pageSize, String carType){
        // Evaluations are keyed by carType rather than by the car's id, and they are paged by
        // pageIndex and pageSize.
        model.getCarEvaluationList( pageIndex,pageSize,carType);
    }

    public void getCarEvaluationListSuccess(List<Evaluation> evaluation, String msg) {
        view.getCarEvaluationListSuccess(evaluation,msg);
    }

    public void getCarEvaluationListFailure(String msg) {
        view.getCarEvaluationListFailure(msg);
    }

    /**
     * 	远程接车下单
     */
    public void submitRemoteCarOrder(String userId, String token, String carId){
        // Only carId identifies the car, and the result comes back as a SubmitOrderInfo.
        model.submitRemoteCarOrder( userId,  token,  carId);
    }
    public void submitRemoteCarOrderSuccess(SubmitOrderInfo rentOrderId, String msg) {
        view.submitRemoteCarOrderSuccess(rentOrderId,msg);
    }

    public void submitRemoteCarOrderCodeFailure(HttpResult result) {
        // This passes the whole HttpResult rather than just a string, so the view can inspect more
        // of the response than submitRemoteCarOrderFailure offers.
        view.submitRemoteCarOrderCodeFailure(result);
    }

    public void submitRemoteCarOrderFailure(String msg) {
        view.submitRemoteCarOrderFailure(msg);
    }

    /**
     * 	是否缴纳押金
     */
    public void isDepositPayment(String userId, String token){
        // The answer comes back as the string isState, so the view must interpret its values.
        model.isDepositPayment( userId,  token);
    }
    public void isDepositPaymentSuccess(String isState, String msg) {
        view.isDepositPaymentSuccess(isState,msg);
    }

    public void isDepositPaymentFailure(String msg) {
        view.isDepositPaymentFailure(msg);
    }

    public void getUserInfo(String userId, String token){
        // This is a separate user info request with its own success and failure pair, so its
        // results never mix with the car detail callbacks.
        model.getUserInfo( userId,  token);
    }
    public void getUserInfoSuccess(UserInfo userInfo, String msg) {
        view.getUserInfoSuccess(userInfo,msg);
    }

    public void getUserInfoFailure(String msg) {
        view.getUserInfoFailure(msg);
    }
}
