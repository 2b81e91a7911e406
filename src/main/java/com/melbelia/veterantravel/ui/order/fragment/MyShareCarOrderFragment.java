/*
 * Shows the signed-in user's shared-car orders as a paged list. Every load goes through
 * presenter.getShareOrder, using the user id and session id from the stored login info, and the
 * result returns through showData. onStart and pull-to-refresh restart at page 1 in replace mode.
 * The footer's load callback moves to the next page in append mode, and retry resends the current
 * page in whichever mode was last set. pageNum and loadMode are the shared state that lets
 * showData tell a fresh first page from a further one. Tapping a row opens
 * MyShareCarOrderDetailActivity with that order.
 */
package com.melbelia.veterantravel.ui.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.bean.RentCarOrder;
import com.melbelia.veterantravel.bean.RentCarOrderStatus;
import com.melbelia.veterantravel.bean.TransferStatus;
import com.melbelia.veterantravel.mvp.presenter.OrderPresenter;
import com.melbelia.veterantravel.mvp.view.OrderView;
import com.melbelia.veterantravel.ui.order.MyShareCarOrderDetailActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

/***
 * 描述：共享车订单
 */
public class MyShareCarOrderFragment extends BaseFragment<OrderPresenter, List<RentCarOrder>>
        implements OrderView<List<RentCarOrder>>, PullToRefreshBase.OnRefreshListener, FooterView.OnLoadListener {

    Unbinder unbinder;
    PullToRefreshRecyclerView atyMyShareCarOrderRecycler;
    /**
     * Page of the latest request, starting at 1; onLoading pre-increments it, so while a load-more
     * is in flight it already names the page being fetched.
     */
    int pageNum = 1;
    /**
     * Rows asked for per request; showData also compares each result against it to decide whether
     * another page may exist.
     */
    int pageSize = 10;
    StatusLayout statusLayout;
    private BaseQuickAdapter adapter;
    private List<RentCarOrder> list;
    /**
     * Holds the price text built by the most recent convert call; each bind replaces it with a new
     * builder.
     */
    private SpannableStringBuilder builder;
    /**
     * 0 replaces the adapter data and 1 appends to it. onLoading sets it to 1, onRefresh and
     * onStart reset it to 0, and retry reuses the last mode.
     */
    private int loadMode = 0;

    public MyShareCarOrderFragment() {
    }

    public static MyShareCarOrderFragment newInstance() {
        Bundle args = new Bundle();
        MyShareCarOrderFragment fragment = new MyShareCarOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_share_car_order;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // onStart, refresh, load-more and retry all call presenter, so it has to exist before any
        // of them runs.
        presenter = new OrderPresenter(this);
        addStatusLayout(R.id.status_layout);
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<RentCarOrder, BaseViewHolder>(R.layout.item_rent_cart_order, list) {
            @Override
            protected void convert(BaseViewHolder holder, RentCarOrder item) {
                holder.setText(R.id.item_order_number, "订单号：" + item.getSn());
                holder.setText(R.id.item_order_state, RentCarOrderStatus.of(item.getOrderStatus()).status);
                Glide.with(getActivity())
                        .load(item.getImage())
                        .error(R.drawable.sfclb_morentoux_icon)
                        .into((ImageView) holder.getView(R.id.item_car_image));
                holder.setText(R.id.item_car_name, item.getPlateNumber());
                holder.setText(R.id.item_car_state, TransferStatus.of(item.getTransferStatus()).status);
                holder.setText(R.id.item_car_info, item.getCarModels() + "/" + item.getGearType() + "/乘坐" + item.getSeating() + "人");
                holder.setText(R.id.item_rent_start_date, item.getStarTime());
                holder.setText(R.id.item_rent_end_date, item.getEndTime());
                builder =
                        new SpannableStringBuilder("￥" + ToolUtils.formatDecimal(item.getOrderAmount()));
                // The size span starts at index 1, so only the amount after the leading ￥ is drawn
                // at 26 dip; for "￥12.50" it covers "12.50", and the currency sign keeps the
                // view's default size.
                builder.setSpan(new AbsoluteSizeSpan(26, true), 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.item_rent_car_price, builder);
            }
        };
        atyMyShareCarOrderRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        atyMyShareCarOrderRecycler.getRefreshableView().setAdapter(adapter);
        // The footer row drives load-more, since initListener makes this fragment its load
        // listener.
        adapter.addFooterView(mFooterView);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyMyShareCarOrderRecycler.setOnRefreshListener(this);
        mFooterView.setOnLoadListener(this);
        atyMyShareCarOrderRecycler.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RentCarOrder carOrder = (RentCarOrder) adapter.getItem(position);
                // mIntent is inherited and reused, so each tap sets the target class again; the
                // selected order travels under the key order_info.
                mIntent.setClass(getActivity(), MyShareCarOrderDetailActivity.class);
                mIntent.putExtra("order_info", carOrder);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts from page 1 in replace mode.
        loadMode = 0;
        pageNum = 1;
        presenter.getShareOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(), pageNum, pageSize);
    }


    @Override
    public void showData(List<RentCarOrder> rentCarOrders, String message) {
        super.showData(rentCarOrders, message);
        // In replace mode a non-empty page becomes the whole list, while a null or empty page
        // leaves the adapter untouched and goes to statusLayout instead.
        if (loadMode == 0) {
            if (rentCarOrders != null && rentCarOrders.size() != 0) {
                adapter.setNewData(rentCarOrders);
            } else {
                statusLayout.isEmpty();
            }
        } else if (rentCarOrders != null) {
            adapter.addData(rentCarOrders);
        }
        // A page shorter than pageSize marks the end: with pageSize 10, a page of 7 rows or a null
        // list calls isFinish, while exactly 10 rows calls isHasMore so the footer can ask for the
        // next page.
        if (rentCarOrders == null || rentCarOrders.size() < pageSize) {
            mFooterView.isFinish();
        } else {
            mFooterView.isHasMore();
        }
    }

    @Override
    public void onRetryClick(View view) {
        super.onRetryClick(view);
        // Resends pageNum as it stands and leaves loadMode alone, so a failed load-more of page 2
        // is retried as page 2 and appended.
        presenter.getShareOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(), pageNum, pageSize);
    }

    @Override
    public void onLoading() {
        loadMode = 1;
        // The pre-increment moves pageNum, say from 1 to 2, before the call, so this request and
        // any later retry both use the new page.
        presenter.getShareOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(), ++pageNum, pageSize);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        loadMode = 0;
        pageNum = 1;
        presenter.getShareOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(), pageNum, pageSize);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Ends the pull-to-refresh animation whenever the base class hides progress, whichever
        // request triggered it.
        atyMyShareCarOrderRecycler.onRefreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView so the fragment keeps no reference to the
        // destroyed views.
        unbinder.unbind();
    }

}
