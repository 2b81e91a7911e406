/*
 * Shows the signed-in user's car-rental orders as a paged list of ten rows. Each page is loaded
 * through presenter.getRentCarOrder with the stored user id and session id, and it comes back
 * through showData. onStart, pull-to-refresh and becoming visible again each reset to page 1 in
 * replace mode, the footer's load callback asks for the next page in append mode, and retry
 * resends the current page. Each row's status label leads to payment when the order status is "0"
 * and to the order detail otherwise, and tapping the row body opens the detail screen. The inner
 * LayoutListener and PayListener attach these click handlers as soon as they are constructed.
 */
package com.melbelia.veterantravel.ui.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.bean.RentCarOrder;
import com.melbelia.veterantravel.bean.RentCarOrderStatus;
import com.melbelia.veterantravel.bean.TransferStatus;
import com.melbelia.veterantravel.mvp.presenter.OrderPresenter;
import com.melbelia.veterantravel.mvp.view.OrderView;
import com.melbelia.veterantravel.ui.order.RentCarOrderDetailActivity;
import com.melbelia.veterantravel.ui.pay.PayMoneyActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

/***
 * 描述：租车订单
 */
public class RentCarOrderFragment extends BaseFragment<OrderPresenter, List<RentCarOrder>>
        implements OrderView<List<RentCarOrder>>, PullToRefreshBase.OnRefreshListener, FooterView.OnLoadListener {
    Unbinder unbinder;
    PullToRefreshRecyclerView atyRentCarOrderRecycler;
    /**
     * Page of the latest request; onLoading pre-increments it, so during a load-more it already
     * holds the page being fetched.
     */
    int pageNum = 1;
    /**
     * Rows asked for per request, and also the threshold showData uses to decide whether more
     * pages exist.
     */
    int pageSize = 10;
    StatusLayout statusLayout;
    private BaseQuickAdapter adapter;
    private List<RentCarOrder> list;
    private SpannableStringBuilder builder;
    /**
     * Replace mode (0) swaps the adapter's rows for the new page and append mode (1) adds to them;
     * retry keeps whichever mode was last set.
     */
    private int loadMode = 0;//0下拉   1上拉

    public RentCarOrderFragment() {
        // Required empty public constructor
    }

    public static RentCarOrderFragment newInstance() {
        Bundle args = new Bundle();
        RentCarOrderFragment fragment = new RentCarOrderFragment();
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
    public int bindLayout() {
        return R.layout.fragment_rent_car_order;
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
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
                Log.e("order_debug", "item.getTransferStatus()).status====" + item.getTransferStatus());
                // Orders whose status is "0" get a label whose tap leads to payment, and all
                // others show their own transfer status and a label that opens the detail screen.
                if ("0".equals(item.getOrderStatus())) {
                    holder.setText(R.id.item_car_state, TransferStatus.of("0").status);
                    // The PayListener instance is not kept, because its constructor attaches the
                    // click handler to the label right away.
                    new PayListener(item, (TextView) holder.getView(R.id.item_car_state));
                } else {
                    holder.setText(R.id.item_car_state, TransferStatus.of(item.getTransferStatus()).status);
                    // The label's handler is set in both branches because row views are recycled:
                    // without this, a view that last showed a status-"0" order would keep its pay
                    // handler while showing a different order.
                    holder.getView(R.id.item_car_state).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent.setClass(getActivity(), RentCarOrderDetailActivity.class);
                            mIntent.putExtra("order_info", item);
                            startActivity(mIntent);
                        }
                    });
                }
                holder.setText(R.id.item_car_info, item.getCarModels() + "/" + item.getGearType() + "/乘坐" + item.getSeating() + "人");
                holder.setText(R.id.item_rent_start_date, item.getStarTime());
                holder.setText(R.id.item_rent_end_date, item.getEndTime());
                builder = new SpannableStringBuilder("￥" + ToolUtils.formatDecimal(item.getOrderAmount()));
                // The 17 dip span starts at index 1, so the leading ￥ keeps the default size; for
                // "￥8.00" only "8.00" is enlarged.
                builder.setSpan(new AbsoluteSizeSpan(17, true), 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.item_rent_car_price, builder);
                // Sets the row body's handler on every bind, so a recycled row opens the order it
                // currently shows.
                new LayoutListener(item, (LinearLayout) holder.getView(R.id.ll_order));
            }
        };
        atyRentCarOrderRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        atyRentCarOrderRecycler.getRefreshableView().setAdapter(adapter);
        adapter.addFooterView(mFooterView);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyRentCarOrderRecycler.setOnRefreshListener(this);
        mFooterView.setOnLoadListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads from page 1 in replace mode.
        loadMode = 0;
        pageNum = 1;
        presenter.getRentCarOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(), null, pageNum, pageSize);
    }

    @Override
    public void onRetryClick(View view) {
        super.onRetryClick(view);
        // Reuses pageNum and loadMode from the failed request, so a failed load-more of page 3 is
        // retried as page 3 in append mode.
        presenter.getRentCarOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(), null, pageNum, pageSize);
    }

    @Override
    public void showData(List<RentCarOrder> rentCarOrders, String message) {
        super.showData(rentCarOrders, message);
        // In replace mode a non-empty page becomes the whole list, while a null or empty page
        // leaves the old rows in place and goes to statusLayout.
        if (loadMode == 0) {
            if (rentCarOrders != null && rentCarOrders.size() != 0) {
                adapter.setNewData(rentCarOrders);
            } else {
                statusLayout.isEmpty();
            }
        } else if (rentCarOrders != null) {
            adapter.addData(rentCarOrders);
        }
        // Fewer rows than pageSize ends paging: a page of 4 rows or a null list calls isFinish,
        // while 10 rows calls isHasMore so the footer can load the next page.
        if (rentCarOrders == null || rentCarOrders.size() < pageSize) {
            mFooterView.isFinish();
        } else {
            mFooterView.isHasMore();
        }
    }

    @Override
    public void onLoading() {
        loadMode = 1;
        // pageNum goes, say, from 2 to 3 before the call and stays at 3 if the request fails, and
        // retry then resends page 3.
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
        // Ends the pull-to-refresh animation whenever the base class hides progress.
        atyRentCarOrderRecycler.onRefreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment holds no reference to the destroyed views.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, it reloads from page 1 in replace mode.
        if (!hidden) {
            loadMode = 0;
            pageNum = 1;
            presenter.getRentCarOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(), null, pageNum, pageSize);
        }
    }

    /**
     * Attaches a click handler to a row's ll_order layout that opens RentCarOrderDetailActivity
     * with the order under order_info; as an inner class it uses the fragment's mIntent and
     * startActivity.
     */
    public class LayoutListener {
        private RentCarOrder order;
        private LinearLayout linearLayout;

        public LayoutListener(RentCarOrder order, LinearLayout linearLayout) {
            this.order = order;
            this.linearLayout = linearLayout;
            setListener();
        }

        public void setListener() {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent.setClass(getActivity(), RentCarOrderDetailActivity.class);
                    mIntent.putExtra("order_info", order);
                    startActivity(mIntent);
                }
            });
        }
    }

    /**
     * Attaches a click handler to the status label that starts PayMoneyActivity with an OrderInfo
     * built from the order's id and amount, plus the type extra pay_rent_and_cash_money.
     */
    public class PayListener {
        private RentCarOrder order;
        private TextView textView;

        public PayListener(RentCarOrder order, TextView textView) {
            this.order = order;
            this.textView = textView;
            setListener();
        }

        public void setListener() {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    OrderInfo orderInfo = new OrderInfo(order.getId(), order.getOrderAmount());
                    mIntent.setClass(getContext(), PayMoneyActivity.class);
                    mIntent.putExtra("intente_type", "pay_rent_and_cash_money");
                    mIntent.putExtra("pay_order_info", orderInfo);
                    startActivity(mIntent);
                }
            });
        }
    }

}
