/*
 * Marks a message as read on the server and reports the outcome to MessageDetailPresenter; the
 * request runs on a new thread and its callbacks run on the Android main thread.
 */
package com.melbelia.veterantravel.mvp.model;

import android.util.Log;

import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.MessageDetailPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageDeyailModel extends BaseModel<MessageDetailPresenter> {
    public MessageDeyailModel(MessageDetailPresenter presenter) {
        super(presenter);
    }

    /**
     * 已读信息
     * @param messageId 消息ID
     * @param token
     */
    public void readMessage(int messageId,String token){
        RetrofitUtils.getInstance().readMessage(messageId,token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<MessageDetailPresenter,String>(presenter) {
                    // On success the server's String payload and message are handed to
                    // readMessageSuccess unchanged.
                    @Override public void onSuccess(String s, String msg) {
                        presenter.readMessageSuccess(s,msg);
                    }

                    @Override public void onFailure(String msg) {
                        // Failures are only logged under the tag "devlog" and are not passed to
                        // the presenter, so the detail screen gets no callback when marking fails.
                        Log.e("devlog", "onFailure:"+msg);
                    }
                });

    }

}
