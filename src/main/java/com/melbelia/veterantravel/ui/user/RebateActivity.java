/*
 * Lists the user's rebate records page by page through InvitationPresenter. Pull-to-refresh
 * reloads page 1 and the footer loads the next page. loadMode and pageNum are shared between these
 * triggers and rebateSuccess: in mode 0 rebateSuccess replaces the adapter data or shows the empty
 * state, and in mode 1 it appends. The footer switches to finished when a page holds fewer than
 * pageSize items.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.base.Rebate;
import com.melbelia.veterantravel.bean.InvitedUser;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.mvp.presenter.InvitationPresenter;
import com.melbelia.veterantravel.mvp.view.InvitationView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请返点
 */
public class RebateActivity extends BaseActivity<InvitationPresenter, Object> implements InvitationView<Object>, PullToRefreshBase.OnRefreshListener, FooterView.OnLoadListener {
    @BindView(R.id.aty_invitation_toolbar)
    Toolbar atyInvitationToolbar;
    @BindView(R.id.aty_rebate_recycler)
    PullToRefreshRecyclerView atyRebateRecycler;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;

    private List<Rebate> list;
    private BaseQuickAdapter adapter;
    /**
     * Page to request next; it is reset to 1 on refresh and incremented before each load-more.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * 0 means replace (first load and refresh); 1 means append (load more).
     */
    private int loadMode = 0;
    /**
     * userId comes from the "userId" intent extra and the session id from the stored login; both
     * are reused for every page request.
     */
    private String userId;
    private Login login;

    @Override
    public int bindLayout() {
        return R.layout.activity_rebate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        presenter = new InvitationPresenter(this);
        userId = getIntent().getStringExtra("userId");
        login = SharedPreferencesUtils.getInstance(RebateActivity.this).getLoginInfo();
        addStatusLayout(R.id.status_layout);
        list = new ArrayList<>();
        // Each row shows the record time and the amount formatted by ToolUtils after a ¥ sign.
        adapter = new BaseQuickAdapter<Rebate, BaseViewHolder>(R.layout.item_rebate, list) {
            @Override
            protected void convert(BaseViewHolder helper, Rebate item) {
                helper.setText(R.id.item_rebate_date, item.getTime());
                helper.setText(R.id.item_rebate_money, "￥" + ToolUtils.formatDecimal(item.getMoney()));
            }
        };
        atyRebateRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(RebateActivity.this));
        atyRebateRecycler.getRefreshableView().setAdapter(adapter);
        adapter.addFooterView(mFooterView);
    }

    @Override
    public void doOperation(Context context) {
        // The first load relies on the field defaults: loadMode 0 and page 1.
        presenter.rebate(userId, login.getSessionid(), pageNum, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyRebateRecycler.setOnRefreshListener(this);
        mFooterView.setOnLoadListener(this);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        loadMode = 0;
        pageNum = 1;
        presenter.rebate(userId, login.getSessionid(), pageNum, pageSize);
    }

    @Override
    public void onLoading() {
        loadMode = 1;
        // pageNum is incremented before the call, so after the first page the next request asks
        // for page 2.
        presenter.rebate(userId, login.getSessionid(), ++pageNum, pageSize);
    }

    @Override
    public void onRetryClick(View view) {
        super.onRetryClick(view);
        // Retries the same page and shows the loading state.
        presenter.rebate(userId, login.getSessionid(), pageNum, pageSize);
        statusLayout.isLoading();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops the pull-to-refresh indicator whenever the base class hides progress.
        atyRebateRecycler.onRefreshComplete();
    }

    @Override
    public void myInvitedUserListSuccess(List<InvitedUser> list, String message) {

    }

    @Override
    public void myInvitedUserListFailure(String message) {

    }

    @Override
    public void rebateSuccess(List<Rebate> list, String message) {
        // The field now refers to this page's list only; the adapter holds the rows gathered
        // across pages.
        this.list = list;
        if (loadMode == 0) {
            if (this.list == null || this.list.size() == 0) {
                statusLayout.isEmpty();
            } else {
                adapter.setNewData(this.list);
            }
        } else if (this.list != null) {
            adapter.addData(this.list);
        }
        // A short page ends paging. With pageSize 10, a page of 10 keeps "has more", while a page
        // of 4 or a null list shows the finished footer.
        if (this.list == null || this.list.size() < pageSize) {
            mFooterView.isFinish();
        } else mFooterView.isHasMore();
    }

    @Override
    public void rebateFailure(String message) {
        // Any failure, on the first page or a later one, switches the status layout to its error
        // state.
        statusLayout.isError();
    }
}
