/*
 * Lists all of the user's rent-car orders, without invoice details, in a pull-to-refresh list with
 * ten rows per page. initView builds the adapter and footer, and initListener wires pull-down
 * refresh and footer load-more. Each request goes through OrderPresenter.getRentCarOrder with the
 * logged-in user id, session id and a null filter. showData receives every page and uses loadMode
 * to replace or append rows, while onRefresh resets pageNum to 1 and onLoading advances it.
 */
package com.melbelia.veterantravel.ui.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.bean.RentCarOrder;
import com.melbelia.veterantravel.mvp.presenter.OrderPresenter;
import com.melbelia.veterantravel.mvp.view.OrderView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

public class RentCarJourneyFragment extends BaseFragment<OrderPresenter, List<RentCarOrder>> implements OrderView<List<RentCarOrder>>, PullToRefreshBase.OnRefreshListener, FooterView.OnLoadListener {

    /**
     * Page cursor for requests, starting at 1.
     */
    int pageNum = 1;
    /**
     * Page size, and also the end-of-list test in showData.
     */
    int pageSize = 10;
    @BindView(R.id.aty_rent_car_journey_recycler)
    PullToRefreshRecyclerView atyRentCarJourneyRecycler;
    Unbinder unbinder;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    private BaseQuickAdapter adapter;
    private List<RentCarOrder> list;
    /**
     * 0 makes showData replace the rows, and 1 makes it append them.
     */
    private int loadMode = 0;//0:刷新 1:加载更多
    private SpannableStringBuilder builder;

    public static RentCarJourneyFragment newInstance() {
        Bundle args = new Bundle();
        RentCarJourneyFragment fragment = new RentCarJourneyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_rent_car_journey;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // Created first so the callbacks have a presenter by the time doOperation and the
        // listeners run.
        presenter = new OrderPresenter(this);
        addStatusLayout(R.id.status_layout);
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<RentCarOrder, BaseViewHolder>(R.layout.item_rent_cart_journey, list) {
            @Override
            protected void convert(BaseViewHolder helper, RentCarOrder item) {
                // The invoice state label of the row layout is never set here, so it keeps
                // whatever visibility the layout gives it.
                helper.setText(R.id.item_take_cat_date, "取车时间\t\t" + item.getStarTime());
                helper.setText(R.id.item_rent_car_price, "￥" + ToolUtils.formatDecimal(item.getOrderAmount()));
                helper.setText(R.id.item_return_cat_date, "还车时间\t\t" + item.getEndTime());
                helper.setText(R.id.item_start_location, item.getPick_up_place());
                helper.setText(R.id.aty_end_location, item.getReturn_location());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        atyRentCarJourneyRecycler.getRefreshableView().setLayoutManager(layoutManager);
        atyRentCarJourneyRecycler.getRefreshableView().setAdapter(adapter);

        // The footer from the base class shows the load-more or end-of-list state after the last
        // row.
        adapter.addFooterView(mFooterView);
    }

    @Override
    public void initListener() {
        super.initListener();


        atyRentCarJourneyRecycler.setOnRefreshListener(this);
        mFooterView.setOnLoadListener(this);
    }

    @Override
    public void doOperation(Context context) {
        // Initial request for page 1; it passes null where the invoice screen passes "3".
        presenter.getRentCarOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(), null, pageNum, pageSize);
    }

    @Override
    public void showData(List<RentCarOrder> data, String message) {
        super.showData(data, message);

        // With loadMode 0, a null or empty page shows the empty state without clearing existing
        // rows; any other page replaces them.
        if (loadMode == 0) {
            if (data == null || data.size() == 0) {
                statusLayout.isEmpty();
            } else {
                adapter.setNewData(data);
            }
        } else if (data != null) {
            adapter.addData(data);
        }

        // A page of fewer than 10 rows, or none at all, ends paging; a full page keeps load-more
        // available.
        if (data == null || data.size() < pageSize) {
            mFooterView.isFinish();
        } else {
            mFooterView.isHasMore();
        }
    }

    @Override
    public void onLoading() {
        loadMode = 1;
        // pageNum is increased before the call, so page 1 is followed by page 2, then page 3.
        presenter.getRentCarOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(), null, ++pageNum, pageSize);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        loadMode = 0;
        pageNum = 1;
        presenter.getRentCarOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(), null, pageNum, pageSize);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Ends the refresh animation after any request finishes.
        atyRentCarJourneyRecycler.onRefreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; unbind must not run twice.
        unbinder.unbind();
    }
}
