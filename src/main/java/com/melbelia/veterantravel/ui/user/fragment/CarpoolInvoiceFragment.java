/*
 * Lists the user's carpool orders for invoicing in a pull-to-refresh list, ten per page, through
 * OrderPresenter with the stored user id, session id and order type "3". Pull-down and onResume
 * load page 1, while doOperation requests whatever pageNum holds. The footer's load-more requests
 * the next page, and loadMode tells showData whether to replace the rows or append to them. Each
 * row shows invoice status, date, amount and route. Tapping a row whose invoice status is "1"
 * opens EditInvoiceInfoActivity.
 */
package com.melbelia.veterantravel.ui.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.bean.CarpoolOrder;
import com.melbelia.veterantravel.bean.InvoiceOrderInfo;
import com.melbelia.veterantravel.bean.InvoiceStatus;
import com.melbelia.veterantravel.mvp.presenter.OrderPresenter;
import com.melbelia.veterantravel.mvp.view.OrderView;
import com.melbelia.veterantravel.ui.user.EditInvoiceInfoActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

public class CarpoolInvoiceFragment extends BaseFragment<OrderPresenter, List<CarpoolOrder>>
        implements OrderView<List<CarpoolOrder>>, PullToRefreshBase.OnRefreshListener, FooterView.OnLoadListener {

    @BindView(R.id.aty_carpool_journey_recycler)
    PullToRefreshRecyclerView atyCarpoolJourneyRecycler;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private List<CarpoolOrder> list;
    private BaseQuickAdapter adapter;
    /**
     * Page index starting at 1: refresh and onResume reset it, and onLoading advances it before
     * requesting.
     */
    int pageNum = 1;
    /**
     * Sent to the presenter, and also the threshold showData uses to decide whether more pages
     * exist.
     */
    int pageSize = 10;
    /**
     * 0 makes the next showData replace the rows and 1 makes it append them; it is set just before
     * each request.
     */
    private int loadMode = 0;

    public static CarpoolInvoiceFragment newInstance() {
        Bundle args = new Bundle();
        CarpoolInvoiceFragment fragment = new CarpoolInvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The presenter is created here, so doOperation, onRefresh, onLoading and onResume all
        // need initView to have run first.
        presenter = new OrderPresenter(this);

        addStatusLayout(R.id.status_layout);
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<CarpoolOrder, BaseViewHolder>(R.layout.item_carpool_journey, list) {
            @Override
            protected void convert(BaseViewHolder helper, CarpoolOrder item) {
                // The row layout is shared with CarpoolJourneyFragment, which never touches this
                // view; here it is shown on every row.
                helper.setVisible(R.id.item_invoice_state,true);
                helper.setText(R.id.item_invoice_state,InvoiceStatus.of(item.getInvoiceStatus()).status);
                helper.setText(R.id.item_deal_date, "交易时间" + "\t\t" + item.getCreateTime());
                // The amount is shown as ￥ followed by ToolUtils.formatDecimal of the order
                // amount.
                helper.setText(R.id.item_carpool_price, "￥" + ToolUtils.formatDecimal(item.getOrderAmount()));
                helper.setText(R.id.item_start_location, item.getCurrentAddress());
                helper.setText(R.id.aty_end_location, item.getDestination());

            }
        };

        atyCarpoolJourneyRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        atyCarpoolJourneyRecycler.getRefreshableView().setAdapter(adapter);
        // mFooterView, whose load listener is this fragment (see initListener), sits after the
        // last row.
        adapter.addFooterView(mFooterView);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyCarpoolJourneyRecycler.setOnRefreshListener(this);
        mFooterView.setOnLoadListener(this);
        atyCarpoolJourneyRecycler.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarpoolOrder order= (CarpoolOrder)adapter.getItem(position);
                // InvoiceOrderInfo carries the order amount, the type "2" and the order id. It is
                // built on every tap but passed on only when the invoice status is "1", so taps on
                // other rows do nothing.
                InvoiceOrderInfo orderInfo = new InvoiceOrderInfo(order.getOrderAmount(),"2",order.getOrderId());

                if ("1".equals(order.getInvoiceStatus())){
                    mIntent.setClass(getActivity(), EditInvoiceInfoActivity.class);
                    mIntent.putExtra("invoice_order_info", orderInfo);
                    startActivity(mIntent);
                }

            }
        });
    }


    @Override
    public void doOperation(Context context) {
        presenter.getCarpoolOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(),"3",
                pageNum, pageSize);
    }

    @Override
    public void showData(List<CarpoolOrder> carpoolJourneys, String message) {
        super.showData(carpoolJourneys, message);
        // 0: refresh, 1: load more
        if (loadMode == 0) {
            if (carpoolJourneys == null || carpoolJourneys.size() == 0) {
                statusLayout.isEmpty();
            } else {
                adapter.setNewData(carpoolJourneys);
            }

        } else {
            adapter.addData(carpoolJourneys);
        }
        if (carpoolJourneys == null || carpoolJourneys.size() < pageSize) {
            mFooterView.isFinish();
        } else {
            mFooterView.isHasMore();
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_carpool_journey;
    }


    @Override
    public void onLoading() {
        // Pre-increment: after page 1 is shown, the first load-more asks for page 2.
        loadMode = 1;
        presenter.getCarpoolOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(),
                "3",
                ++pageNum, pageSize);

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        loadMode = 0;
        pageNum = 1;
        presenter.getCarpoolOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(),
                "3",
                pageNum, pageSize);

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Ends the pull-down animation whenever progress is hidden, for refreshes and load-mores
        // alike.
        atyCarpoolJourneyRecycler.onRefreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so nothing refers to them after the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment reloads page 1 and replaces the rows, dropping pages added
        // by load-more, so invoice statuses changed elsewhere show up on return.
        loadMode = 0;
        pageNum = 1;
        presenter.getCarpoolOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(),
               SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(),
               "3",
               pageNum, pageSize);
    }

}
