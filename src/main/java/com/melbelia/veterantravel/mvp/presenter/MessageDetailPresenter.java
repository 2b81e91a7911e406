/*
 * Relays a request to mark one message as read from MessageDeailView to MessageDeyailModel, and
 * passes the reported data string and message back to the view unchanged.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.mvp.model.MessageDeyailModel;
import com.melbelia.veterantravel.mvp.view.MessageDeailView;
import com.frame.android.base.BasePresenter;

public class MessageDetailPresenter extends BasePresenter<MessageDeailView,MessageDeyailModel,Object> {

    public MessageDetailPresenter(MessageDeailView view){
        super(view);
        // The model is handed this presenter, the only link shown by which it could reach
        // readMessageSuccess.
        model=new MessageDeyailModel(this);
    }
    public void readMessage(int messageId, String userId){
        model.readMessage( messageId,  userId);
    }

    public void readMessageSuccess(String data, String msg) {
        view.readMessageSuccess(data,msg);
    }
}
