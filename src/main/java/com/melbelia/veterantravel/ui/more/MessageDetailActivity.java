/*
 * Shows one message's title, date and body taken from the launching Intent. The "message_info_new"
 * extra (UserMessage.Content, sent by MessageActivity) is checked first. For that extra, a
 * logged-in user's message is also reported as read through the presenter. Otherwise the
 * "message_info" extra (Message) is read. When the read call succeeds, readMessageSuccess notifies
 * RefreshListener with "MineFragment".
 */
package com.melbelia.veterantravel.ui.more;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.base.RefreshListener;
import com.melbelia.veterantravel.bean.Message;
import com.melbelia.veterantravel.bean.UserMessage;
import com.melbelia.veterantravel.mvp.presenter.MessageDetailPresenter;
import com.melbelia.veterantravel.mvp.view.MessageDeailView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter, String> implements MessageDeailView<String> {
    TextView atyTitle;
    TextView atyDate;
    TextView atyContent;

    private UserMessage.Content message_new=null;
    private Message message;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView(View view) {
        // The presenter is created only on this branch, since only this branch sends the read
        // call.
        if(getIntent().getSerializableExtra("message_info_new")!=null) {
            presenter = new MessageDetailPresenter(this);

            message_new = (UserMessage.Content) getIntent().getSerializableExtra("message_info_new");
            // The read call needs a session id, so it is skipped for a user who is not logged in;
            // the text is still shown.
            if (SharedPreferencesUtils.getInstance(MessageDetailActivity.this).isLogin()) {
                presenter.readMessage(message_new.getId(), SharedPreferencesUtils.getInstance(MessageDetailActivity.this).getLoginInfo().getSessionid());
            }
            atyTitle.setText(message_new.getMsgTitle());
            atyContent.setText(message_new.getMsgContent());

            atyDate.setText(message_new.getCreateTime());
        }else {
            message = (Message) getIntent().getSerializableExtra("message_info");
            atyTitle.setText(message.getTitle());
            atyContent.setText(message.getContent());

            atyDate.setText(message.getCreateTimeFormat());
        }
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void readMessageSuccess(String data, String msg) {
        Log.e("devtag","已读"+msg);
        // The string names the listener that should refresh once the message is marked read.
        RefreshListener.onNotity("MineFragment");
    }


}
