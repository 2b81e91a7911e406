/*
 * Lists account entries page by page for one of two categories, with pull-to-refresh and load-more
 * in the footer. Each request goes through MyAccountDetailPresenter.accountList with the current
 * type, the stored login, a fixed 3, pageNum and pageSize; doOperation sends the first one with
 * type "其他". The tabs and onRefresh reset pageNum to 1 and loadMode to 0. onLoading sets loadMode
 * to 1 and moves to the next page. showData reads loadMode to decide whether a response replaces
 * the rows or is appended, and the footer turns to finished when fewer than a full page come back.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.AccountDetail;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.mvp.presenter.MyAccountDetailPresenter;
import com.melbelia.veterantravel.mvp.view.MyAccountDetailView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MyAccountDetailActivity extends BaseActivity<MyAccountDetailPresenter, List<AccountDetail>> implements MyAccountDetailView<List<AccountDetail>>, PullToRefreshBase.OnRefreshListener, FooterView.OnLoadListener {


    @BindView(R.id.aty_my_account_detail_toolbar)
    Toolbar atyMyAccountDetailToolbar;
    @BindView(R.id.aty_account_detail_recycler)
    PullToRefreshRecyclerView atyAccountDetailRecycler;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;


    @BindView(R.id.award_tp)
    TextView award_tp;

    @BindView(R.id.other_tp)
    TextView other_tp;

    private BaseQuickAdapter adapter;

    /**
     * Category sent with each request; the two tab handlers switch it between their labels.
     */
    private String type = "其他";

    private List<AccountDetail> list;

    /**
     * Page to request, counting from 1; reset to 1 on refresh and on tab changes.
     */
    int pageNum = 1;
    int pageSize = 10;
    // 0 = refresh, 1 = load more
    private int loadMode = 0;

    /**
     * Login info read in initView; its user id and session id go into every request.
     */
    private  Login login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_account_detail;
    }

    @Override
    public void doOperation(Context context) {
        // The fixed 3 is sent in every request alongside the paging values.
        presenter.accountList(type,login.getUserId(),login.getSessionid(), 3, pageNum, pageSize);
    }

    @Override
    public void initView(View v) {

        StatusBarUtil.setTransparentForImageView(this, findViewById(R.id.aty_my_account_detail_toolbar));
        presenter = new MyAccountDetailPresenter(this);
        login = SharedPreferencesUtils.getInstance(this).getLoginInfo();
        addStatusLayout(R.id.status_layout);
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<AccountDetail, BaseViewHolder>(R.layout.item_account_detail, list) {

            @Override
            protected void convert(BaseViewHolder helper, AccountDetail item) {
                helper.setText(R.id.item_remark, item.getRemark());
                helper.setText(R.id.item_date, item.getTime());
                // Type "1" shows the amount with a plus sign and "2" with a minus; any other type
                // sets no money text in this call.
                if (item.getType().equals("1")) {
                    helper.setText(R.id.item_money, "+￥" + ToolUtils.formatDecimal(item.getMoney()));
                } else if (item.getType().equals("2")) {
                    helper.setText(R.id.item_money, "-￥" + ToolUtils.formatDecimal(item.getMoney()));
                }
            }
        };
        atyAccountDetailRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        atyAccountDetailRecycler.getRefreshableView().setAdapter(adapter);
        // The footer from BaseActivity sits after the rows and carries the load-more state.
        adapter.addFooterView(mFooterView);


        award_tp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the chosen tab and greys the other, then restarts from page 1 in
                // replace mode for the new type.
                award_tp.setTextColor(getResources().getColor(R.color.select));
                other_tp.setTextColor(getResources().getColor(R.color.c333333));
                type = "奖金";
                loadMode = 0;
                pageNum = 1;
                presenter.accountList(type,login.getUserId(),login.getSessionid(), 3, pageNum, pageSize);
            }
        });
        other_tp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                award_tp.setTextColor(getResources().getColor(R.color.c333333));
                other_tp.setTextColor(getResources().getColor(R.color.select));
                type = "其他";
                loadMode = 0;
                pageNum = 1;
                presenter.accountList(type,login.getUserId(),login.getSessionid(), 3, pageNum, pageSize);
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        atyAccountDetailRecycler.setOnRefreshListener(this);
        mFooterView.setOnLoadListener(this);
    }

    @Override
    public void showData(List<AccountDetail> detailList, String msg) {
        super.showData(detailList, msg);
        // The field now holds only this response's page, not the adapter's full contents.
        this.list = detailList;
        if (loadMode == 0) {
            // In replace mode an empty or null page shows the empty state, and setNewData is not
            // called, so the adapter keeps its previous rows.
            if (this.list == null || this.list.size() == 0) {
                statusLayout.isEmpty();
            } else {
                adapter.setNewData(this.list);
            }
        } else if (this.list != null) {
            adapter.addData(this.list);
        }
        // A short page ends paging: with pageSize 10, a page of 7 rows marks the footer finished,
        // while 10 rows leaves it open even if the next page comes back empty.
        if (this.list == null || this.list.size() < pageSize) {
            mFooterView.isFinish();
        } else {
            mFooterView.isHasMore();
        }

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {

        loadMode = 0;
        pageNum = 1;
        presenter.accountList(type,login.getUserId(),login.getSessionid(), 3, pageNum, pageSize);

    }

    @Override
    public void onLoading() {

        loadMode = 1;
        // pageNum is advanced before the request, so after page 1 a load asks for page 2.
        pageNum++;
        presenter.accountList(type,login.getUserId(),login.getSessionid(), 3, pageNum, pageSize);
    }

    @Override
    public void onRetryClick(View v) {
        super.onRetryClick(v);

        // Retry repeats the request with the current type, pageNum and loadMode left unchanged.
        presenter.accountList(type,login.getUserId(),login.getSessionid(), 3, pageNum, pageSize);
        statusLayout.isLoading();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();

        // Ends the pull-to-refresh indicator whenever the base class hides progress, after either
        // kind of load.
        atyAccountDetailRecycler.onRefreshComplete();

    }
}
