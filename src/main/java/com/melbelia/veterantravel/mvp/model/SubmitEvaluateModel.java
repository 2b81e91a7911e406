/*
 * Loads the evaluation data for an order and submits a user's evaluation, each through
 * RetrofitUtils. Both methods build the same chain: subscribe on a new thread, observe on the
 * Android main thread and compose the presenter's bindToLife transformer. Success and failure then
 * go to separate SubmitEvaluatePresenter callbacks. The two calls are independent, and nothing
 * here orders them or shares state between them.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.EvaluateInfo;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.SubmitEvaluatePresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubmitEvaluateModel extends BaseModel<SubmitEvaluatePresenter> {
    public SubmitEvaluateModel(SubmitEvaluatePresenter presenter) {
        super(presenter);
    }

    /**
     * 请求评论
     */
    public void orderEvaluateInfo(String orderId,String memberId,String orgId,String sourceId,String type){
        // All five ids are forwarded in order without any checks, so null or empty values reach
        // the request unchanged. The EvaluateInfo result and the server message go to
        // orderEvaluateInfoSuccess.
        RetrofitUtils.getInstance().orderEvaluateInfo(orderId,memberId,orgId,sourceId,type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<SubmitEvaluatePresenter, EvaluateInfo>(presenter) {

                    @Override
                    public void onSuccess(EvaluateInfo evaluateInfo, String msg) {
                        presenter.orderEvaluateInfoSuccess(evaluateInfo,msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.orderEvaluateInfoFailure(error);
                    }
                });
    }

    /**
     * 提交用户评论
     */
    public void submitEvaluateInfo(String itemId, String memberId, String orgId, String text, String appraiseType,String sourceId,
                                   String sourceType,String unique,String type){
        // The nine arguments are passed in the same order as the parameter list. The result is a
        // plain String, handed untouched to submitEvaluateInfoSuccess together with the message.
        RetrofitUtils.getInstance().submitEvaluateInfo(itemId,memberId,orgId,text,appraiseType,sourceId,
                sourceType,unique,type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<SubmitEvaluatePresenter, String>(presenter,"") {

                    @Override
                    public void onSuccess(String s, String msg) {
                        presenter.submitEvaluateInfoSuccess(s,msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        presenter.submitEvaluateInfoFailure(error);
                    }
                });
    }
}
