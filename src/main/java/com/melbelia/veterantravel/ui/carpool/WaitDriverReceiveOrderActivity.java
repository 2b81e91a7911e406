/*
 * Shows a paged list of drivers for the user's carpool trip, whose id comes from the Intent extra
 * "carpool_order_id". The first load and pull-to-refresh request page 1 in replace mode (loadMode
 * 0), and the footer's load-more moves to the next page in append mode (loadMode 1).
 * getCarpoolListSuccess replaces or appends the rows and sets the footer state by comparing the
 * result size with pageSize. Tapping a row's phone view stores that driver's mobile and asks for
 * CALL_PHONE, and permissionSuccess dials it. Tapping the row opens DriverJourneyActivity, and the
 * toolbar's right button cancels the trip.
 */
package com.melbelia.veterantravel.ui.carpool;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.WaitReceiveOrder;
import com.melbelia.veterantravel.mvp.presenter.WaitDriverReceiveOrderPresenter;
import com.melbelia.veterantravel.mvp.view.WaitDriverReceiveOrderView;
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
 * 等待司机接单的页面
 */
public class WaitDriverReceiveOrderActivity extends BaseActivity<WaitDriverReceiveOrderPresenter, Object>
        implements WaitDriverReceiveOrderView<Object>, PullToRefreshBase.OnRefreshListener,
        FooterView.OnLoadListener {

    /**
     * These fields are bound by WaitDriverReceiveOrderActivity_ViewBinding.
     */
    Toolbar atyToolbar;                         // 标题栏
    PullToRefreshRecyclerView atyDriverRecycler;    // 接单司机列表
    StatusLayout statusLayout;                      // 状态布局

    /**
     * The adapter is built over list; a refresh swaps its data through setNewData.
     */
    private BaseQuickAdapter adapter;
    private List<WaitReceiveOrder> list;
    /**
     * Holds the mobile number of the last tapped driver between requestPermission and
     * permissionSuccess.
     */
    private String phone = "";

    /**
     * The page number starts at 1, is reset to 1 on refresh and goes up by one for each load-more.
     */
    int pageNum = 1;        // 当前的页数
    int pageSize = 10;      // 每页显示的数量

    /**
     * 0 replaces the list with the next result and 1 appends it.
     */
    private int loadMode = 0;
    /**
     * This id is sent with both the list requests and the cancel request.
     */
    private String userTripId = "";     // 用户行程ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View v) {
        presenter = new WaitDriverReceiveOrderPresenter(this);
        addStatusLayout(R.id.status_layout);
        userTripId = this.getIntent().getStringExtra("carpool_order_id");
        list = new ArrayList<>();
        // convert fills one row per WaitReceiveOrder; unlike the order page, the avatar load has
        // no error drawable.
        adapter = new BaseQuickAdapter<WaitReceiveOrder, BaseViewHolder>(R.layout.item_carpool_driver, list) {
            @Override
            protected void convert(BaseViewHolder helper, WaitReceiveOrder item) {
                Glide.with(WaitDriverReceiveOrderActivity.this).load(item.getDriverUser().getAvatar()).into((ImageView) helper.getView(R.id.item_driver_image));
                helper.setText(R.id.item_driver_name, item.getDriverUser().getName());
                // Registering the phone view makes its taps reach the OnItemChildClickListener
                // rather than the row click.
                helper.addOnClickListener(R.id.item_driver_phone);
                helper.setText(R.id.item_start_date, item.getStartTime());
                // Shows the seat count with "座", so a getNumber of 3 shows as "3座".
                helper.setText(R.id.item_residue_seat, item.getDriverUser().getNumber() + "座");
                helper.setText(R.id.item_origin_location, item.getStartAddress());
                helper.setText(R.id.item_destination_location, item.getEndAddress());
            }
        };
        atyDriverRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        atyDriverRecycler.getRefreshableView().setAdapter(adapter);
        // mFooterView sits below the rows; it triggers onLoading and shows whether more pages
        // exist.
        adapter.addFooterView(mFooterView);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyDriverRecycler.setOnRefreshListener(this);
        mFooterView.setOnLoadListener(this);
        // Only the phone view is registered as a child click, so this handler always means "call
        // this driver".
        atyDriverRecycler.getRefreshableView().addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaitReceiveOrder item = (WaitReceiveOrder) adapter.getItem(position);
                phone = item.getDriverUser().getMobile();
                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1002);
            }
        });
        // A tap on the whole row sends that WaitReceiveOrder to DriverJourneyActivity under
        // "driver_journey_info".
        atyDriverRecycler.getRefreshableView().addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                WaitReceiveOrder item = (WaitReceiveOrder) adapter.getItem(position);
                mIntent.setClass(WaitDriverReceiveOrderActivity.this, DriverJourneyActivity.class);
                mIntent.putExtra("driver_journey_info", item);
                startActivity(mIntent);
            }
        });
        atyToolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request sends the trip id taken from the Intent.
                presenter.cancelCarpoolOrder(SharedPreferencesUtils.getInstance(WaitDriverReceiveOrderActivity.this).getLoginInfo().getUserId(),
                        SharedPreferencesUtils.getInstance(WaitDriverReceiveOrderActivity.this).getLoginInfo().getSessionid(),
                        userTripId);
            }
        });
    }

    /**
     * "取消抢单"接口的回调
     */
    @Override
    public void cancelCarpoolOrderSuccess(String result, String msg) {
        toast(msg);
        finish();
    }

    @Override
    public void cancelCarpoolOrderFailure(String msg) {
        // On failure the page stays open, statusLayout.isFinished is called, and msg is not shown.
        statusLayout.isFinished();
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (requestCode == 1002){
            // 拨打电话
            ToolUtils.dialPhoneNumber(this, phone);
        }
    }

    @Override
    public void doOperation(Context context) {
        // The first request uses the initial values, page 1 and loadMode 0.
        presenter.getCarpoolList(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                pageNum, pageSize, userTripId);
    }

    /**
     * "顺风车司机列表"的回调
     */
    @Override
    public void getCarpoolListSuccess(List<WaitReceiveOrder> resultList, String msg) {
        // In replace mode an empty or null result switches to the empty state; any other result
        // replaces the rows.
        if (loadMode == 0) {
            if (resultList == null || resultList.size() == 0) {
                statusLayout.isEmpty();
            } else {
                adapter.setNewData(resultList);
            }
        } else if (resultList != null) {
            // In append mode a non-null result is added after the existing rows.
            adapter.addData(resultList);
        }
        // A page shorter than pageSize marks the end; with pageSize 10, 7 rows give isFinish and
        // 10 rows give isHasMore, even if the next page turns out empty.
        if (resultList == null || resultList.size() < pageSize) {
            mFooterView.isFinish();
        } else {
            mFooterView.isHasMore();
        }
    }

    @Override
    public void getCarpoolListFailure(String msg) {
        // Any failed request, refresh or load-more, shows the error state.
        statusLayout.isError();
    }

    @Override
    public void onLoading() {
        // The page counter goes up before the request, so the first load-more asks for page 2.
        loadMode = 1;
        pageNum++;
        presenter.getCarpoolList(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                pageNum, pageSize, userTripId);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshBase) {
        // A refresh returns to replace mode on page 1.
        loadMode = 0;
        pageNum = 1;
        presenter.getCarpoolList(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                pageNum, pageSize, userTripId);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Hiding progress also closes the pull-to-refresh indicator, so it stops on both success
        // and failure.
        atyDriverRecycler.onRefreshComplete();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_wait_driver_receive_order;
    }
}
