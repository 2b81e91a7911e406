/*
 * Sends user feedback through FeedbackModel and also fetches a QiNiuToken; each success goes to
 * FeedbackView through its own method.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.Feedback;
import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.mvp.model.FeedbackModel;
import com.melbelia.veterantravel.mvp.view.FeedbackView;
import com.frame.android.base.BasePresenter;

public class FeedbackPresenter extends BasePresenter<FeedbackView,FeedbackModel,Object> {
    public FeedbackPresenter(FeedbackView view) {
        super(view);
        model=new FeedbackModel(this);
    }
    public void getQiNiuToken(){
        model.getQiNiuToken();
    }
    public void getQiNiuTokenSuccess(QiNiuToken qiNiuToken,String message){
        view.getQiNiuTokenSuccess(qiNiuToken, message);
    }
    public void feedback(String askContent, String userId, String token){
        model.feedback(askContent, userId, token);
    }
    public void feedbackSuccess(Feedback feedback,String message){
        view.feedbackSuccess(feedback, message);
    }
    /**
     * The single error path for both getQiNiuToken and feedback, so the message alone must tell
     * the view which request failed.
     */
    public void failure(String message){
        view.failure(message);
    }
}
