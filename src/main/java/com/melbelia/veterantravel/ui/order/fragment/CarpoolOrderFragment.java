/*
 * Lists the signed-in user's carpool orders in a pull-to-refresh list with load-more paging.
 * onStart, a pull-down refresh, a retry and the footer's load callback all ask OrderPresenter for
 * a page. The results come back through showData. The fields loadMode and pageNum are shared
 * between these methods: a refresh sets replace mode and page 1, while load-more sets append mode
 * and advances the page. showData reads loadMode to replace or extend the list, and it compares
 * the page size to decide whether the footer offers more. Tapping an item opens the order detail
 * screen with that order.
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
import com.melbelia.veterantravel.bean.CarpoolOrder;
import com.melbelia.veterantravel.bean.CarpoolOrderStatus;
import com.melbelia.veterantravel.mvp.presenter.OrderPresenter;
import com.melbelia.veterantravel.mvp.view.OrderView;
import com.melbelia.veterantravel.ui.order.CarpoolOrderDetailActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

public class CarpoolOrderFragment extends BaseFragment<OrderPresenter, List<CarpoolOrder>> implements OrderView<List<CarpoolOrder>>, PullToRefreshBase.OnRefreshListener, FooterView.OnLoadListener {
    PullToRefreshRecyclerView atyCarpoolOrderRecycler;
    Unbinder unbinder;
    StatusLayout statusLayout;
    /**
     * pageNum is 1-based and each request asks for pageSize rows; showData also uses pageSize to
     * detect the last page.
     */
    int pageNum = 1;
    int pageSize = 10;
    // 0 = refresh, 1 = load more
    private int loadMode = 0;
    private BaseQuickAdapter adapter;
    /**
     * The builder is reused across convert calls; each call replaces it before use, so no text
     * carries over between rows.
     */
    private SpannableStringBuilder builder;
    private List<CarpoolOrder> list;

    public CarpoolOrderFragment() {
    }

    public static CarpoolOrderFragment newInstance() {
        Bundle args = new Bundle();
        CarpoolOrderFragment fragment = new CarpoolOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_carpool_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Unbinder returned here is kept for onDestroyView, which releases the bound views.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // onStart, onRetryClick, onLoading and onRefresh all call the presenter, so it must exist
        // before any of them runs.
        presenter = new OrderPresenter(this);
        addStatusLayout(R.id.status_layout);

        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<CarpoolOrder, BaseViewHolder>(R.layout.item_carpool_order, list) {
            @Override
            protected void convert(BaseViewHolder helper, CarpoolOrder item) {
                helper.setText(R.id.item_order_number, "订单号：" + item.getSn());
                // CarpoolOrderStatus.of maps the numeric order status to the status text shown on
                // the row.
                helper.setText(R.id.item_order_state, CarpoolOrderStatus.of(item.getOrderStatus()).status);
                Glide.with(getActivity())
                        .load(item.getAvatar())
                        .error(R.drawable.sfclb_morentoux_icon)
                        .into((ImageView) helper.getView(R.id.item_driver_image));
                helper.setText(R.id.item_driver_name, item.getNickname());
                helper.setText(R.id.item_driver_car_info, item.getPlateNumber() + "\t\t乘车人数\t" + item.getRideNum());
                helper.setText(R.id.item_start_date, "现在出发\t\t" + item.getDepartureTime());
                helper.setText(R.id.item_start_location, item.getCurrentAddress());
                helper.setText(R.id.item_end_location, item.getDestination());
                builder = new SpannableStringBuilder("￥" + ToolUtils.formatDecimal(item.getOrderAmount()));
                // The span runs from index 1 to the end, so only the amount is enlarged to 26dp
                // and the currency sign keeps the default size; for "￥12.50" it covers "12.50".
                builder.setSpan(new AbsoluteSizeSpan(26, true), 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_carpool_price, builder);
            }
        };
        atyCarpoolOrderRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        atyCarpoolOrderRecycler.getRefreshableView().setAdapter(adapter);
        // The footer sits after the last order and drives load-more through onLoading.
        adapter.addFooterView(mFooterView);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyCarpoolOrderRecycler.setOnRefreshListener(this);
        mFooterView.setOnLoadListener(this);

        atyCarpoolOrderRecycler.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarpoolOrder item = (CarpoolOrder) adapter.getItem(position);
                mIntent.setClass(getActivity(), CarpoolOrderDetailActivity.class);
                // The whole order object is handed to the detail screen under the key
                // "order_info", so the detail screen needs no fetch to show it.
                mIntent.putExtra("order_info", item);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void doOperation(Context context) {

    }

    /**
     * Reloads from page 1 in replace mode each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadMode = 0;
        pageNum = 1;
        // User id and session id are read from the stored login info on every request; the third
        // argument is passed as null.
        presenter.getCarpoolOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(),
                null,
                pageNum,
                pageSize);
    }

    @Override
    public void onRetryClick(View view) {
        super.onRetryClick(view);
        // Retry reuses the current pageNum and loadMode, so if loading page 3 failed, page 3 is
        // requested again in append mode.
        presenter.getCarpoolOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(),
                null,
                pageNum,
                pageSize);
    }

    @Override
    public void showData(List<CarpoolOrder> datas, String msg) {
        super.showData(datas, msg);
        // In replace mode an empty or null result shows the empty state; otherwise the adapter's
        // rows are replaced by this page.
        if (loadMode == 0) {
            if (datas == null || datas.size() == 0) {
                statusLayout.isEmpty();
            } else {
                adapter.setNewData(datas);
            }
        } else if (datas != null) {
            adapter.addData(datas);
        }
        // A page shorter than pageSize is taken as the last one; for example, 7 rows with pageSize
        // 10 marks the footer finished, while exactly 10 rows leaves it offering more.
        if (datas == null || datas.size() < pageSize) {
            mFooterView.isFinish();
        } else {
            mFooterView.isHasMore();
        }
    }

    @Override
    public void onLoading() {
        // Append mode is set before the request so that showData adds the rows rather than
        // replacing them.
        loadMode = 1;
        presenter.getCarpoolOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(),
                null,
                ++pageNum,
                pageSize);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // A pull-down refresh resets to page 1 in replace mode, the same way as onStart.
        loadMode = 0;
        pageNum = 1;
        presenter.getCarpoolOrder(SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getSessionid(),
                null,
                pageNum,
                pageSize);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The refresh indicator is stopped every time progress is hidden, whichever request caused
        // it.
        atyCarpoolOrderRecycler.onRefreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        unbinder.unbind();
    }
}
