/*
 * Passes a paged request for a user's messages from MessageView to MessageModel. Its third type
 * argument is UserMessage, while every other presenter here uses Object.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.UserMessage;
import com.melbelia.veterantravel.mvp.model.MessageModel;
import com.melbelia.veterantravel.mvp.view.MessageView;
import com.frame.android.base.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageView, MessageModel, UserMessage> {
    public MessagePresenter(MessageView view){
        super(view);
        model=new MessageModel(this);
    }
    /**
     * The arguments go to the model unchanged and in the same order, and this void method returns
     * nothing to the caller.
     */
    public void getUserMessageInfo(int pageIndex, int pageSize, String userId){
        model.getMessageInfo( pageIndex,  pageSize,  userId);
    }

}
