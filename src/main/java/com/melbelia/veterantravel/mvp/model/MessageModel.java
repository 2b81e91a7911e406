/*
 * Loads the paged message list and the user's message-center summary from the server for
 * MessagePresenter. Both methods use the same chain: subscribe on a new thread, observe on the
 * Android main thread, then apply the presenter's bindToLife transformer.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.Message;
import com.melbelia.veterantravel.bean.UserMessage;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.MessagePresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MessageModel extends BaseModel<MessagePresenter> {
    public MessageModel(MessagePresenter presenter) {
        super(presenter);
    }
    /**
     * 获取消息列表
     *
     * @param type      消息类型 1 平台公告 2 消息
     * @param pageIndex 页码
     * @param pageNum   数量
     */
    public void getMessageList(String token,String type, int pageIndex, int pageNum,String msgType) {
        // token and msgType are forwarded along with the documented type and paging arguments. The
        // subscriber overrides nothing, so BaseSubscriber's defaults handle the List<Message>
        // result.
        RetrofitUtils.getInstance().getMessageList(token,type, pageIndex, pageNum,msgType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<MessagePresenter,List<Message>>(presenter) {
                });

    }

    /**
     * 消息中心
     *
     * @param pageIndex 页码
     * @param pageNum   数量
     * @param userId    用户ID
     */
    public void getMessageInfo(int pageIndex, int pageNum, String userId) {
        // Unlike getMessageList, this call sends no token, only the paging values and userId, to
        // getUserMessageInfo. Its UserMessage result is likewise left to BaseSubscriber.
        RetrofitUtils.getInstance().getUserMessageInfo(pageIndex, pageNum, userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<MessagePresenter, UserMessage>(presenter) {
                });

    }

}
