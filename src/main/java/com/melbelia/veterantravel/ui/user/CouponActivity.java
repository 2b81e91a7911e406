/*
 * Shows the logged-in user's coupons under three status tabs, loaded page by page from a
 * CouponPresenter. The tab grid sets the 1-based `position` field. That value goes to every
 * presenter.getCouponList call as the status argument, together with the page number, page size,
 * and the user id and session id read from SharedPreferencesUtils. Results come back through
 * showData, which either replaces or appends rows depending on loadMode. Tab clicks and
 * pull-to-refresh reset to page 1 with loadMode 0, while the footer's load callback sets loadMode
 * 1 and advances pageNum. A row button on the first tab either hands the coupon back to the
 * caller, when opened with intente_type "select_coupon", or opens RentCarActivity.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import cc.shinichi.library.tool.utility.ui.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Coupon;
import com.melbelia.veterantravel.bean.Function;
import com.melbelia.veterantravel.mvp.presenter.CouponPresenter;
import com.melbelia.veterantravel.mvp.view.CouponView;
import com.melbelia.veterantravel.ui.rentcar.RentCarActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.NoScrollGridView;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity<CouponPresenter, List<Coupon>> implements CouponView<List<Coupon>>, PullToRefreshBase.OnRefreshListener, FooterView.OnLoadListener {

    @BindView(R.id.aty_coupon_title_grid)
    NoScrollGridView atyCouponTitleGrid;
    @BindView(R.id.aty_coupon_recycler)
    PullToRefreshRecyclerView atyCouponRecycler;


    /**
     * Each entry's select flag decides which tab label the grid colours as active.
     */
    private List<Function> titleList;
    private List<Coupon> couponList;
    private CommonAdapter titleAdapter;
    private BaseQuickAdapter coupinAdapter;

    /**
     * Current tab as 1, 2 or 3, matching the grid index plus one; it is both the status sent to
     * the presenter and what the row renderer uses to style the button.
     */
    private int position = 1;
    /**
     * Set from the "intente_type" extra; the value "select_coupon" turns row clicks into a result
     * returned to the caller.
     */
    private String fromTo = "";
    int pageNum = 1;
    int pageSize = 10;
    /**
     * 0 makes showData replace the list, 1 makes it append a further page.
     */
    private int loadMode = 0;
    /**
     * Rental type from the "rentType" extra; left empty when absent, which disables the type check
     * in the row click handler.
     */
    private String curtype="";


    @BindView(R.id.status_layout)
    StatusLayout statusLayout;


    SpannableStringBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView(View view) {
        presenter = new CouponPresenter(this);
        addStatusLayout(R.id.status_layout);
        if (getIntent().getStringExtra("rentType") != null) {
            curtype = getIntent().getStringExtra("rentType");
        }
        // May be null when the extra is missing; the click handler checks for null before
        // comparing.
        fromTo = getIntent().getStringExtra("intente_type");

        //************************tabs**************************
        titleList = new ArrayList<>();
        // Only the first tab starts selected, matching the initial position of 1.
        titleList.add(new Function("可用", true));
        titleList.add(new Function("已用", false));
        titleList.add(new Function("过期", false));
        titleAdapter = new CommonAdapter<Function>(this, R.layout.item_filtrate_function, titleList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, Function item, int position) {
                helper.setVisible(R.id.item_image, false);
                helper.setText(R.id.item_text_name, item.getFunctionName());
                if (item.isSelect()) {
                    helper.setTextColor(R.id.item_text_name, ContextCompat.getColor(CouponActivity.this, R.color.cF7734C));
                } else {
                    helper.setTextColor(R.id.item_text_name, ContextCompat.getColor(CouponActivity.this, R.color.c333333));
                }
            }
        };
        atyCouponTitleGrid.setAdapter(titleAdapter);

        //*****************RecyclerView************************
        couponList = new ArrayList<>();

        // convert reads the activity's position field at bind time, so every row bound after a tab
        // switch takes that tab's button style and label.
        coupinAdapter = new BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon_list, couponList) {
            @Override
            protected void convert(BaseViewHolder helper, Coupon item) {
                helper.setText(R.id.item_coupon_price, item.getCouponInfo().getMoney());
                helper.setText(R.id.item_coupon_title, item.getCouponInfo().getName());
                helper.setText(R.id.item_coupon_validity_date,
                        "有效期至：" + item.getEndtime().substring(0, 10));
                if (position == 1) {
                    helper.setBackgroundRes(R.id.item_coupon_btn, R.drawable.shape_f7734c_soid_10);
                    helper.setText(R.id.item_coupon_btn, "使用");
                    helper.setTextColor(R.id.item_coupon_btn, ContextCompat.getColor(CouponActivity.this, R.color.white));
                } else if (position == 2) {
                    helper.setBackgroundRes(R.id.item_coupon_btn, R.drawable.shape_fafafa_soild_10);
                    helper.setText(R.id.item_coupon_btn, "已用");
                    helper.setTextColor(R.id.item_coupon_btn, ContextCompat.getColor(CouponActivity.this, R.color.c666666));
                } else if (position == 3) {
                    helper.setBackgroundRes(R.id.item_coupon_btn, R.drawable.shape_fafafa_soild_10);
                    helper.setText(R.id.item_coupon_btn, "过期");
                    helper.setTextColor(R.id.item_coupon_btn, ContextCompat.getColor(CouponActivity.this, R.color.c666666));
                }
                // Registers the button as a child-click target so the OnItemChildClickListener
                // added in initListener receives its taps.
                helper.addOnClickListener(R.id.item_coupon_btn);
            }
        };

        atyCouponRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        atyCouponRecycler.getRefreshableView().setAdapter(coupinAdapter);
        // mFooterView is inherited from BaseActivity and drives load-more through onLoading.
        coupinAdapter.addFooterView(mFooterView);

    }

    @Override
    public void initListener() {
        super.initListener();
        atyCouponRecycler.setOnRefreshListener(this);
        mFooterView.setOnLoadListener(this);
        atyCouponTitleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The outer field is qualified because the parameter shadows it; clicking the
                // third tab (index 2) sets position to 3.
                CouponActivity.this.position = position + 1;
                for (int i = 0; i < titleList.size(); i++) {
                    if (position == i) {
                        titleList.get(i).setSelect(true);
                    } else {
                        titleList.get(i).setSelect(false);
                    }
                }
                titleAdapter.notifyDataSetChanged();
                // Resetting to page 1 with replace mode makes the next showData swap in the new
                // tab's list rather than append to the old one.
                loadMode = 0;
                pageNum=1;
                presenter.getCouponList(pageNum, pageSize,
                        SharedPreferencesUtils.getInstance(CouponActivity.this).getLoginInfo().getUserId(),
                        SharedPreferencesUtils.getInstance(CouponActivity.this).getLoginInfo().getSessionid(),
                        "" + CouponActivity.this.position);
                statusLayout.isLoading();
            }
        });
        atyCouponRecycler.getRefreshableView().addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row clicks only act on the first tab; buttons on the other two tabs do nothing.
                Coupon coupon=(Coupon)adapter.getItem(position);
                if(CouponActivity.this.position==1){
                    if(fromTo!=null &&!"".equals(fromTo) && fromTo.equals("select_coupon"))
                    {
                        // Only coupons whose names contain one of the three rental-type words are
                        // checked against curtype; any other coupon is accepted without a check.
                        if(coupon.getCouponInfo().getName().contains("时租") || coupon.getCouponInfo().getName().contains("日租") || coupon.getCouponInfo().getName().contains("月租"))
                        {
                            // If curtype is set and the coupon name does not contain it, a toast
                            // is shown and the activity stays open.
                            if(!curtype.equals("") && !coupon.getCouponInfo().getName().contains(curtype))
                            {
                                ToastUtil.getInstance()._short(CouponActivity.this,"当前优惠券类型与租赁类型不一致");
                                return;
                            }
                        }
                        // mIntent is inherited; the caller receives the coupon under "coupon_info"
                        // with RESULT_OK.
                        mIntent.putExtra("coupon_info", coupon);
                        setResult(RESULT_OK , mIntent);
                        finish();
                    }

                    else
                    {
                        // Outside selection mode the same inherited intent is retargeted to open
                        // RentCarActivity.
                        mIntent.setClass(CouponActivity.this,RentCarActivity.class);
                        startActivity(mIntent);
                    }
                }
            }
        });

    }





    @Override
    public void doOperation(Context self) {
        // First load, using the initial values page 1 and status 1.
        presenter.getCouponList(pageNum, pageSize,
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                "" + position);
    }




    @Override
    public void showData(List<Coupon> data, String message) {
        super.showData(data, message);
        // The field now points at this response page, not the list first given to the adapter.
        couponList = data;
        // In replace mode an empty or null page shows the empty state and leaves the adapter's
        // data as it was.
        if (loadMode == 0) {
            if (couponList == null || couponList.size() == 0) {
                statusLayout.isEmpty();
            } else {
                coupinAdapter.setNewData(couponList);
            }
        } else if (couponList != null) {
            coupinAdapter.addData(couponList);
        }
        // A short page means the end was reached; with pageSize 10, a page of 7 finishes the
        // footer, while exactly 10 keeps load-more active until a later page comes back short.
        if (couponList == null || couponList.size() < pageSize) {
            mFooterView.isFinish();
        } else {
            mFooterView.isHasMore();
        }
    }


    @Override
    public void onLoading() {
        loadMode = 1;
        // Pre-increment advances pageNum before the request, so page 1 is followed by a request
        // for page 2.
        presenter.getCouponList(++pageNum, pageSize,
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                "" + position);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        loadMode = 0;
        pageNum = 1;
        presenter.getCouponList(pageNum, pageSize,
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                "" + position);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Also ends the pull-to-refresh indicator whenever the base class hides progress.
        atyCouponRecycler.onRefreshComplete();
    }
}
