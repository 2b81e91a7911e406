/*
 * Shows the user's carpool journeys in a pull-to-refresh list, ten per page, fetched through
 * JourneyPresenter with the stored user id and session id. doOperation loads the current page,
 * pull-down reloads page 1, and the footer's load-more fetches the next page. loadMode tells
 * showData whether to replace or append. It shares both layouts with CarpoolInvoiceFragment but
 * shows no invoice status, handles no row taps and does not reload on resume.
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
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.bean.CarpoolJourney;
import com.melbelia.veterantravel.mvp.presenter.JourneyPresenter;
import com.melbelia.veterantravel.mvp.view.JourneyView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

public class CarpoolJourneyFragment extends BaseFragment<JourneyPresenter, List<CarpoolJourney>>
        implements JourneyView<List<CarpoolJourney>>, PullToRefreshBase.OnRefreshListener, FooterView.OnLoadListener {

    @BindView(R.id.aty_carpool_journey_recycler)
    PullToRefreshRecyclerView atyCarpoolJourneyRecycler;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private List<CarpoolJourney> list;
    private BaseQuickAdapter adapter;
    /**
     * Starts at 1; onRefresh resets it and onLoading advances it before requesting.
     */
    int pageNum = 1;
    /**
     * Page size sent to the presenter, and also the row count below which showData treats the list
     * as finished.
     */
    int pageSize = 10;
    /**
     * 0 makes the next showData replace the rows and 1 makes it append; each request sets it
     * first.
     */
    private int loadMode = 0;

    public static CarpoolJourneyFragment newInstance() {
        Bundle args = new Bundle();
        CarpoolJourneyFragment fragment = new CarpoolJourneyFragment();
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
        // Created here, so every request method depends on initView having run before it.
        presenter = new JourneyPresenter(this);

        addStatusLayout(R.id.status_layout);
        list = new ArrayList<>();
        // Rows leave the invoice status view of the shared item layout alone, showing only date,
        // amount and route.
        adapter = new BaseQuickAdapter<CarpoolJourney, BaseViewHolder>(R.layout.item_carpool_journey, list) {
            @Override
            protected void convert(BaseViewHolder helper, CarpoolJourney item) {
                helper.setText(R.id.item_deal_date, "交易时间" + "\t" + item.getCreatTime());
                helper.setText(R.id.item_carpool_price, "￥" + ToolUtils.formatDecimal(item.getOrderAmount()));
                helper.setText(R.id.item_start_location, item.getStartAddress());
                helper.setText(R.id.aty_end_location, item.getEndAddress());

            }
        };

        atyCarpoolJourneyRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        atyCarpoolJourneyRecycler.getRefreshableView().setAdapter(adapter);
        // The footer after the last row reports load-more to this fragment through the listener
        // set in initListener.
        adapter.addFooterView(mFooterView);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyCarpoolJourneyRecycler.setOnRefreshListener(this);
        mFooterView.setOnLoadListener(this);
    }


    @Override
    public void doOperation(Context context) {
        presenter.getCarpoolJourney(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(),
                pageNum, pageSize);
    }

    @Override
    public void showData(List<CarpoolJourney> carpoolJourneys, String message) {
        super.showData(carpoolJourneys, message);
        // 0: refresh, 1: load more
        if (loadMode == 0) {
            if (carpoolJourneys == null || carpoolJourneys.size() == 0) {
                statusLayout.isEmpty();
            } else {
                adapter.setNewData(carpoolJourneys);
            }

        } else if (carpoolJourneys != null) {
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
        // Set before the request so the reply is appended; ++pageNum makes the first load-more
        // after page 1 ask for page 2.
        loadMode = 1;
        presenter.getCarpoolJourney(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(),
                ++pageNum, pageSize);

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Resetting both before the call makes the reply replace every row from page 1.
        loadMode = 0;
        pageNum = 1;
        presenter.getCarpoolJourney(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(),
                pageNum, pageSize);

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops the pull-down animation whenever progress is hidden, whichever request finished.
        atyCarpoolJourneyRecycler.onRefreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views once the fragment's view is destroyed.
        unbinder.unbind();
    }
}
