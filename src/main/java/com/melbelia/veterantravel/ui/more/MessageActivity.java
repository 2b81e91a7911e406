/*
 * Lists the user's messages in a pull-to-refresh RecyclerView that loads one page at a time.
 * doOperation and onRefresh request page 1, and onLoading requests the next page. Each reply
 * reaches showData, which uses loadMode to replace the list (0) or append to it (1), then marks
 * the footer as finished or as having more. Tapping a row opens MessageDetailActivity with that
 * row's item.
 */
package com.melbelia.veterantravel.ui.more;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.UserMessage;
import com.melbelia.veterantravel.mvp.presenter.MessagePresenter;
import com.melbelia.veterantravel.mvp.view.MessageView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter, UserMessage> implements MessageView<UserMessage>, PullToRefreshBase.OnRefreshListener , FooterView.OnLoadListener {
    PullToRefreshRecyclerView atyMessageRecycler;
    StatusLayout statusLayout;

    int pageNum = 1;
    int pageSize = 10;

    private BaseQuickAdapter adapter;
    private List<UserMessage.Content> list;
    /**
     * 0 makes the next reply replace the rows and 1 makes it append to them; onRefresh and
     * onLoading set it before each request.
     */
    private int loadMode = 0;
    UserMessage messageInfo = null;

    /**
     * page is the number last requested: onLoading increments it before asking and onRefresh
     * resets it to 1. rows is the page size sent with each request and the threshold showData
     * uses.
     */
    int page = 1;
    int rows = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_message;
    }


    @Override
    public void initView(View view) {
        presenter = new MessagePresenter(this);
        addStatusLayout(R.id.status_layout);
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<UserMessage.Content, BaseViewHolder>(R.layout.item_message, list) {
            @Override
            protected void convert(BaseViewHolder helper, UserMessage.Content item) {
                helper.setText(R.id.item_title, item.getMsgTitle());
                helper.setText(R.id.item_date, item.getCreateTime());
                helper.setText(R.id.item_content,item.getMsgContent());

            }
        };

        atyMessageRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        atyMessageRecycler.getRefreshableView().setAdapter(adapter);
        // mFooterView comes from the base class; as the adapter's footer it shows the load-more or
        // finished state and triggers onLoading.
        adapter.addFooterView(mFooterView);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyMessageRecycler.setOnRefreshListener(this);
        mFooterView.setOnLoadListener(this);
        // BaseQuickAdapter's OnItemClickListener is a touch listener that turns a tap into an
        // adapter position.
        atyMessageRecycler.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserMessage.Content item = (UserMessage.Content) adapter.getItem(position);
                // mIntent is shared from the base class; each tap sets its target class and
                // overwrites the extra before starting the activity.
                mIntent.setClass(MessageActivity.this, MessageDetailActivity.class);
                mIntent.putExtra("message_info_new", item);
                startActivity(mIntent);
            }
        });

    }

    @Override
    public void doOperation(Context context) {

        presenter.getUserMessageInfo(page,rows, SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());
    }

    @Override
    public void showData(UserMessage messageInfo, String msg) {
        super.showData(messageInfo, msg);
        Log.e("devtag","showData");
        if (loadMode==0){
            // On a refresh, an empty or null reply shows the empty state and leaves the current
            // rows in the adapter untouched.
            if (messageInfo==null||messageInfo.getPage().getContent().size()==0){
                statusLayout.isEmpty();
            }else if (messageInfo!=null){
                adapter.setNewData(messageInfo.getPage().getContent());
            }
        }else {
            adapter.addData(messageInfo.getPage().getContent());
        }
        // Fewer items than rows means the last page: with rows = 10, a reply of 7 marks the footer
        // finished. A full page of 10 keeps "has more", even if the next page turns out empty.
        if(messageInfo==null||messageInfo.getPage().getContent().size() < rows){
            mFooterView.isFinish();
        }else {
            mFooterView.isHasMore();
        }

    }


    @Override
    public void onLoading() {
        // page is incremented before the reply arrives, and loadMode=1 makes showData append the
        // result.
        loadMode=1;
        page++;
        presenter.getUserMessageInfo(page,rows,SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Resetting page to 1 and loadMode to 0 makes the reply replace the whole list.
        loadMode=0;
        page=1;
        presenter.getUserMessageInfo(page,rows,SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());
    }

    @Override
    public void hideProgress() {
        // Also ends the pull-to-refresh animation whenever the base class hides its progress
        // indicator.
        super.hideProgress();
        atyMessageRecycler.onRefreshComplete();
    }

}
