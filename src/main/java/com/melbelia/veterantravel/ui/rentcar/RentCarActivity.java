/*
 * Shows a paged list of rental cars that the user narrows with a filter grid, pickup and return
 * check boxes and a remote-rental check box, and sends each query to RentCarPresenter. Each filter
 * action records the active query in loadStatus, sets loadMode to 0 and pageNum to 1, and asks for
 * the first page. Pull-to-refresh repeats that query from page 1, and the footer's load-more
 * repeats it for the next page. The presenter's success callbacks replace or append the adapter
 * data according to loadMode and set the footer state from the page size. Tapping a car opens its
 * details or, for a logged-in user, the order form.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.adapter.RentCarAdapter;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Function;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.bean.RentCarType;
import com.melbelia.veterantravel.bean.RentTerm;
import com.melbelia.veterantravel.mvp.presenter.RentCarPresenter;
import com.melbelia.veterantravel.mvp.view.RentCarView;
import com.melbelia.veterantravel.ui.home.HomeFragment;
import com.melbelia.veterantravel.ui.home.NewHomeFragment;
import com.melbelia.veterantravel.ui.login.LoginActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.BrandPopupWindow;
import com.melbelia.veterantravel.widget.PricePopupWindow;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.ActionSheetDialog;
import com.frame.android.widget.AlertDialog;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.dateSelect.DatePickerDialog;
import com.frame.android.widget.dateSelect.bean.DateType;
import com.frame.android.widget.dateSelect.listener.OnSureListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 租车
 */
public class RentCarActivity extends BaseActivity<RentCarPresenter, Object> implements RentCarView<Object>, FooterView.OnLoadListener, PullToRefreshBase.OnRefreshListener {

    CheckBox atyHomeDeliveryBox;//送车上门

    CheckBox atyTakeCarBox;//上门取车

    CheckBox atyComeToCarBox;//到店取车

    CheckBox atyOwnCarBox;//车主自有

    CheckBox atySupportRemoteCarBox;//支持租远程车

    TextView atyLocationAddress;//当前位置

    /**
     * Filter bar with four options; the tapped option is restyled as selected and starts its own
     * query.
     */
    GridView atyRentCarFiltrateGrid;

    /**
     * Draws the functionList entries into the filter grid; it is redrawn after each grid tap so
     * the selected styling follows the new selection.
     */
    private CommonAdapter functionAdapter;

    private List<Function> functionList;

    /**
     * Reused by every row the adapter draws, so it only holds the styled name of the row being
     * drawn.
     */
    private SpannableStringBuilder builder;

    /**
     * Pull-to-refresh list whose RecyclerView shows rentCarAdapter with mFooterView as its footer.
     */
    PullToRefreshRecyclerView atyRentCarRecycler;

    private RentCarAdapter rentCarAdapter;

    /**
     * Holds the latest page returned by the presenter, not the whole list shown; the adapter keeps
     * the accumulated rows.
     */
    private List<RentCar> rentCarList;

    TextView atyRentCarWay;//日租/月租

    TextView atySelectRentCarDateBtn;//租车时间

    TextView atySelectReturnCarDateBtn;//还车时间

    /**
     * Both stay null until the matching date picker is confirmed, and are passed as they are into
     * each RentTerm.
     */
    private Long rentCarStartDate, rentCarEndDate;//时间精确到毫秒

    /**
     * Choices shown by the rent-way action sheet; the chosen text is stored in rentCarWay.
     */
    private String rentCarTitles[] = new String[]{"日租", "月租"};

    private String rentCarWay = "日租";

    //下面记录送车上门/上门取车和到店取车/车主自有
    private int carTaking = 0, carReturn = 0;

    /**
     * Starts as the "carBrand" intent extra, which is null when the caller gives none, and is
     * replaced by the brand picked in the brand popup.
     */
    private String carBrand = null;

    /**
     * Id of the car type returned from RentCarTypeActivity; used only by loadStatus 2 queries.
     */
    private String carTypeId = "";

    /**
     * Page to request; filter changes and refresh set it back to 1, and load-more pre-increments
     * it before each request, so after page 1 the next request is page 2.
     */
    int pageNum = 1;

    /**
     * Page size sent to the presenter and also the threshold for the footer: a page shorter than
     * this means no more data.
     */
    int pageSize = 10;

    /**
     * 0 means the next result replaces the adapter data, 1 means it is appended; only onLoading
     * sets 1.
     */
    private int loadMode = 0;

    //默认=0，按品牌=1，按车型=2，按价格从高到低=3，按价格从低到高=4，异地特价=5，支持远程租车筛选=6
    private int loadStatus = 0;

    //纬度
    private double lat = NewHomeFragment.latitude;

    //经度
    private double lng = NewHomeFragment.longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // Read before the first load, because doOperation passes this brand to the initial query.
        carBrand = getIntent().getStringExtra("carBrand");
        presenter = new RentCarPresenter(this);
        // Shows the address stored in HomeFragment at this moment; it is not updated later by this
        // screen.
        atyLocationAddress.setText(HomeFragment.address);
        functionList = new ArrayList<>();
        // The first option starts selected, so the grid first draws brand as the active filter.
        functionList.add(new Function("按品牌", true));
        functionList.add(new Function("按车型", false));
        functionList.add(new Function("按价格", false));
        functionList.add(new Function("异地特价", false));
        functionAdapter = new CommonAdapter<Function>(this, R.layout.item_filtrate_function, functionList) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, Function bean, int position) {
                // Selected options get the cF7734C colour and bold text; others get the c333333
                // colour with normal weight.
                if (bean.isSelect()) {
                    builder = new SpannableStringBuilder(bean.getFunctionName());
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(RentCarActivity.this, R.color.cF7734C)),
                            0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.item_text_name, builder);
                } else {
                    builder = new SpannableStringBuilder(bean.getFunctionName());
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(RentCarActivity.this, R.color.c333333)),
                            0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.item_text_name, builder);
                }
                // The last option hides its item_image; with four options, position 3 is the only
                // one without it.
                if (position == functionList.size() - 1) {
                    helper.setVisible(R.id.item_image, false);
                }
            }
        };
        atyRentCarFiltrateGrid.setAdapter(functionAdapter);
        rentCarList = new ArrayList<>();
        rentCarAdapter = new RentCarAdapter(rentCarList);
        atyRentCarRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        atyRentCarRecycler.getRefreshableView().setAdapter(rentCarAdapter);
        // The shared footer shows empty, finished, has-more or error states and triggers
        // onLoading.
        rentCarAdapter.addFooterView(mFooterView);
    }

    @Override
    public void initListener() {
        // Registers this activity as the refresh listener and as the footer's load listener, so
        // both paging paths come back to onRefresh and onLoading.
        super.initListener();
        atyRentCarRecycler.setOnRefreshListener(this);
        mFooterView.setOnLoadListener(this);

        atyRentCarFiltrateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every option and selects only the tapped one; the restyle happens through
                // notifyDataSetChanged at the end of this handler.
                for (int i = 0; i < functionList.size(); i++) {
                    if (position == i) {
                        functionList.get(i).setSelect(true);
                    } else {
                        functionList.get(i).setSelect(false);
                    }
                }
                if (position == 0) {
                    //品牌列表
                    BrandPopupWindow brandPopupWindow = new BrandPopupWindow(RentCarActivity.this);
                    brandPopupWindow.showLocation(RentCarActivity.this, R.id.aty_rent_car_filtrate_grid);
                    brandPopupWindow.backgroundAlpha(RentCarActivity.this, 0.5f); //0.0-1.0
                    brandPopupWindow.setCallBackListener(new BrandPopupWindow.CallBackListener() {
                        @Override
                        public void onClickListener(String name) {
                            // Switching to status 1 makes refresh and load-more keep filtering by
                            // this brand until another filter is chosen.
                            loadStatus = 1;
                            loadMode = 0;
                            pageNum = 1;
                            carBrand = name;
                            presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "",
                                    carReturn == 0 ? "" : carReturn + "", null, null, carBrand, 1, null, null, null, "1", lat, lng);
                            brandPopupWindow.dismiss();
                        }
                    });
                }


                if (position == 1) {
                    // The chosen car type comes back through onActivityResult with request code
                    // 1020, which starts the type-filtered query.
                    mIntent.setClass(RentCarActivity.this, RentCarTypeActivity.class);
                    mIntent.putExtra("intente_type", "rent_car_select_type");
                    startActivityForResult(mIntent, 1020);
                }

                if (position == 2) {
                    atyRentCarRecycler.setVisibility(View.VISIBLE);
                    PricePopupWindow pricePopupWindow = new PricePopupWindow(RentCarActivity.this);
                    pricePopupWindow.showLocation(RentCarActivity.this, R.id.aty_rent_car_filtrate_grid);
                    pricePopupWindow.backgroundAlpha(RentCarActivity.this, 0.5f); //0.0-1.0
                    pricePopupWindow.setCallBackListener(new PricePopupWindow.CallBackListener() {
                        @Override
                        public void heightToLowListener() {
                            loadStatus = 3;
                            loadMode = 0;
                            pageNum = 1;
                            pricePopupWindow.dismiss();
                            presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "",
                                    carReturn == 0 ? "" : carReturn + "", null, null, null, 1, null, null, null, "1", lat, lng);
                        }

                        @Override
                        public void lowToHeightListener() {
                            loadStatus = 4;
                            loadMode = 0;
                            pageNum = 1;
                            pricePopupWindow.dismiss();
                            presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "",
                                    carReturn == 0 ? "" : carReturn + "", null, null, null, 2, null, null, null, "1", lat, lng);
                        }
                    });
                }

                // Remote specials use a separate presenter call that sends only paging and the
                // HomeFragment coordinates, ignoring the pickup and return choices.
                if (position == 3) {
                    loadStatus = 5;
                    loadMode = 0;
                    pageNum = 1;
                    presenter.getRemoteCarList(pageNum, pageSize, HomeFragment.latitude, HomeFragment.longitude);
                }
                // Needed so the grid redraws every option with its new selected or unselected
                // styling.
                functionAdapter.notifyDataSetChanged();
            }
        });

        /**
         * 点击子控件
         */
        atyRentCarRecycler.getRefreshableView().addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The term is built on each tap from the current way, dates and pickup and return
                // choices, so the next screen sees the values as they are now.
                RentCar rentCar = (RentCar) adapter.getItem(position);
                RentTerm rentTerm = new RentTerm(rentCarWay, rentCarStartDate, rentCarEndDate, carTaking, carReturn);
                switch (view.getId()) {
                    // Ordering requires login; without it a dialog offers to go to LoginActivity
                    // instead of opening the order form.
                    case R.id.item_rent_car_now:
                        //登录判断
                        if (SharedPreferencesUtils.getInstance(RentCarActivity.this).isLogin()) {
                            mIntent.setClass(RentCarActivity.this, SubmitRentCarOrderActivity.class);
                            mIntent.putExtra("rent_car_info", rentCar);
                            // The term sent to the order form is set to "日租" here, whatever
                            // rentCarWay holds.
                            rentTerm.setType("日租");
                            mIntent.putExtra("rent_term_info", rentTerm);
                            startActivity(mIntent);
                        } else {
                            new AlertDialog.Builder(RentCarActivity.this)
                                    .setCancelable(false)
                                    .setTitle("温馨提示")
                                    .setMsg("为了您更好的使用，请先登录！")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("去登录", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Opens LoginActivity and then calls
                                            // MyApplication.removeAll().
                                            mIntent.setClass(RentCarActivity.this, LoginActivity.class);
                                            startActivity(mIntent);
                                            MyApplication.removeAll();
                                        }
                                    }).show();
                        }

                        break;
                    // Tapping the row's rent_item_gp area opens RentCarDetailActivity with the car
                    // and current term.
                    case R.id.rent_item_gp:
                        mIntent.setClass(RentCarActivity.this, RentCarDetailActivity.class);
                        mIntent.putExtra("rent_car_info", rentCar);
                        mIntent.putExtra("rent_term_info", rentTerm);
                        startActivity(mIntent);
                        break;
                }
            }
        });

        atyRentCarRecycler.getRefreshableView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RentCar rentCar = (RentCar) adapter.getItem(position);
                // Row taps do something only while the remote special list is shown; they open the
                // remote detail screen with the car's order id.
                if (loadStatus == 5) {
                    mIntent.setClass(RentCarActivity.this, RemoteCarDetailActivity.class);
                    mIntent.putExtra("remote_car_order_id", rentCar.getOrderId());//远程租车详情ID
                    startActivity(mIntent);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled type picker leaves the current filter and list untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1020) {
                loadStatus = 2;
                loadMode = 0;
                pageNum = 1;
                // The type screen must return a RentCarType under "car_type_list"; its id becomes
                // the filter kept for refresh and load-more.
                RentCarType rentCarType = (RentCarType) data.getSerializableExtra("car_type_list");
                carTypeId = rentCarType.getId();
                presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, carTypeId, null, 1, null, null, null, "1", lat, lng);
            }
        }
    }

    @Override
    public void doOperation(Context context) {
        // First load: status 0 with the intent's brand and no pickup or return filter, because
        // both choices are still 0.
        loadStatus = 0;
        presenter.getRentCarList(pageNum, pageSize, null, null, null, null, carBrand, 1, null, null, null, "1", lat, lng);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Home delivery and take-car are exclusive: checking one clears the other, and
            // carTaking becomes 1 or 2; 0 means no choice and is sent as an empty string.
            case R.id.aty_home_delivery_box:
                atyHomeDeliveryBox.setChecked(true);
                atyTakeCarBox.setChecked(false);
                carTaking = 1;
                // While the remote list is shown the choice is stored but no query runs, so it
                // applies only to the next local query.
                if (loadStatus == 5) {
                    return;
                }
                loadMode = 0;
                pageNum = 1;
                // Starts a fresh unfiltered local query from page 1, keeping only the pickup and
                // return choices; e.g. carTaking 1 and carReturn 0 send "1" and "".
                presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, null, null, 1, null, null, null, "1", lat, lng);

                break;
            case R.id.aty_take_car_box:
                atyHomeDeliveryBox.setChecked(false);
                atyTakeCarBox.setChecked(true);
                carTaking = 2;
                if (loadStatus == 5) {
                    return;
                }
                loadMode = 0;
                pageNum = 1;
                presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, null, null, 1, null, null, null, "1", lat, lng);
                break;
            // Come-to-store and owner-own are the return pair and follow the same rule through
            // carReturn: 1 or 2, empty when 0.
            case R.id.aty_come_to_car_box:
                atyComeToCarBox.setChecked(true);
                atyOwnCarBox.setChecked(false);
                carReturn = 1;
                if (loadStatus == 5) {
                    return;
                }
                loadMode = 0;
                pageNum = 1;
                presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, null, null, 1, null, null, null, "1", lat, lng);

                break;
            case R.id.aty_own_car_box:
                atyComeToCarBox.setChecked(false);
                atyOwnCarBox.setChecked(true);
                carReturn = 2;
                if (loadStatus == 5) {
                    return;
                }
                loadMode = 0;
                pageNum = 1;
                presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, null, null, 1, null, null, null, "1", lat, lng);
                break;

            case R.id.aty_support_remote_car_box:
                // Status 6 makes refresh and load-more re-read the check box, so unchecking later
                // drops the "1" remote flag from those queries.
                loadStatus = 6;
                if (atySupportRemoteCarBox.isChecked()) {
                    //1：支持远程租车
                    presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "",
                            carReturn == 0 ? "" : carReturn + "", "1", null, null, 1, null, null, null, "1", lat, lng);
                } else {

                    presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "",
                            carReturn == 0 ? "" : carReturn + "", null, null, null, 1, null, null, null, "1", lat, lng);
                }


                break;

            case R.id.aty_rent_car_way:
                // The chosen way only updates the label and rentCarWay, which is read when a
                // RentTerm is built; it starts no query.
                new ActionSheetDialog.Builder(this)
                        .setTitle("请选择")
                        .addSheetItem(rentCarTitles)
                        .setCancelable(false)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int which, String msg) {
                                rentCarWay = msg;
                                atyRentCarWay.setText(rentCarWay);
                            }
                        }).show();
                break;
            case R.id.aty_select_rent_car_date_btn:
                // Picks the rental start to the minute, within a ten-year range; cancelling leaves
                // the previous value.
                new DatePickerDialog.Builder(this)
                        .setTitle("选择租车时间")
                        .setYearLimit(10)
                        .setType(DateType.TYPE_YMDHM)
                        .setCancelListener(null)
                        .setSureListener(new OnSureListener() {
                            @Override
                            public void onSure(Date date) {
                                // Stored in milliseconds and shown through
                                // ToolUtils.millionToDate.
                                rentCarStartDate = date.getTime();
                                atySelectRentCarDateBtn.setText(ToolUtils.millionToDate(rentCarStartDate));
                            }
                        }).show();
                break;
            case R.id.aty_select_return_car_date_btn:
                // Same picker for the return time; nothing here checks it against the start time.
                new DatePickerDialog.Builder(this)
                        .setTitle("选择还车时间")
                        .setYearLimit(10)
                        .setType(DateType.TYPE_YMDHM)
                        .setCancelListener(null)
                        .setSureListener(new OnSureListener() {
                            @Override
                            public void onSure(Date date) {
                                rentCarEndDate = date.getTime();
                                atySelectReturnCarDateBtn.setText(ToolUtils.millionToDate(rentCarEndDate));
                            }
                        }).show();

                break;


        }
    }


    @Override
    public void getRentCarListSuccess(List<RentCar> rentCars, String msg) {
        // Only the latest page is held here; the adapter keeps the accumulated rows when
        // appending.
        rentCarList = rentCars;

        //本地数据
        for (int i = 0; i < rentCarList.size(); i++) {
            // Local results are tagged with type 0, while the remote special results are tagged
            // with 1.
            rentCarList.get(i).setType(0);
        }

        if (loadMode == 0) {
            rentCarAdapter.setNewData(rentCarList);
        } else {
            rentCarAdapter.addData(rentCarList);
        }

        // Footer state comes from this page alone: 0 items shows empty, 1 to 9 items shows
        // finished with pageSize 10, and a full page of 10 allows load-more.
        if (rentCarList.size() == 0) {
            mFooterView.isEmpty();
        } else if (rentCarList.size() < pageSize) {
            mFooterView.isFinish();
        } else {
            mFooterView.isHasMore();
        }
    }

    @Override
    public void getRentCarListFailure(String msg) {
        // A failed request shows the error state in the footer as well as the server message in a
        // toast.
        mFooterView.isLoadWrror("请求错误");
        toast(msg);
    }

    /**
     * 远程租车列表
     *
     * @param rentCars
     * @param msg
     */
    @Override
    public void getRemoteCarListSuccess(List<RentCar> rentCars, String msg) {
        // Same flow as the local list, except each car is tagged with type 1.
        rentCarList = rentCars;

        for (int i = 0; i < rentCarList.size(); i++) {
            rentCarList.get(i).setType(1);
        }

        if (loadMode == 0) {
            rentCarAdapter.setNewData(rentCarList);
        } else {
            rentCarAdapter.addData(rentCarList);
        }

        if (rentCarList.size() == 0) {
            mFooterView.isEmpty();
        } else if (rentCarList.size() < pageSize) {
            mFooterView.isFinish();
        } else {
            mFooterView.isHasMore();
        }
    }

    @Override
    public void getRemoteCarListFailure(String error) {
        // A failed remote request shows the error state in the footer as well as the message in a
        // toast.
        mFooterView.isLoadWrror("请求错误");
        toast(error);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Refresh always restarts at page 1 and replaces the list, repeating whichever query
        // loadStatus records.
        loadMode = 0;
        pageNum = 1;
        switch (loadStatus) {
            // Status 0 repeats the default query with the current pickup and return choices, but
            // without carBrand.
            case 0:
                presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, null, null, 1, null, null, null, "1", lat, lng);
                break;
            case 1:
                presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, null, carBrand, 1, null, null, null, "1", lat, lng);
                break;
            case 2:
                presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, carTypeId, null, 1, null, null, null, "1", lat, lng);
                break;
            case 3:
                presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, null, null, 1, null, null, null, "1", lat, lng);
                break;
            case 4:
                presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, null, null, 2, null, null, null, "1", lat, lng);
                break;
            // Reads HomeFragment's coordinates at call time, unlike lat and lng, which are fixed
            // at construction.
            case 5:
                presenter.getRemoteCarList(pageNum, pageSize, HomeFragment.latitude, HomeFragment.longitude);
                break;
            case 6:
                if (atySupportRemoteCarBox.isChecked()) {
                    //1：支持远程租车
                    presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                            "1", null, null, 1, null, null, null, "1", lat, lng);
                } else {

                    presenter.getRentCarList(pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                            null, null, null, 1, null, null, null, "1", lat, lng);
                }
                break;
        }
    }

    @Override
    public void onLoading() {
        // Appends the next page of the same query; pageNum is pre-incremented in each branch, so a
        // failed request still leaves it advanced.
        loadMode = 1;
        switch (loadStatus) {
            case 0:
                presenter.getRentCarList(++pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, null, null, 1, null, null, null, "1", lat, lng);
                break;
            case 1:
                presenter.getRentCarList(++pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, null, carBrand, 1, null, null, null, "1", lat, lng);
                break;
            case 2:
                presenter.getRentCarList(++pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, carTypeId, null, 1, null, null, null, "1", lat, lng);
                break;
            case 3:
                presenter.getRentCarList(++pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, null, null, 1, null, null, null, "1", lat, lng);
                break;
            case 4:
                presenter.getRentCarList(++pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                        null, null, null, 2, null, null, null, "1", lat, lng);
                break;
            case 5:
                presenter.getRemoteCarList(++pageNum, pageSize, HomeFragment.latitude, HomeFragment.longitude);
                break;
            // The remote-support flag is taken from the check box at each load, matching
            // onRefresh.
            case 6:
                if (atySupportRemoteCarBox.isChecked()) {
                    //1：支持远程租车
                    presenter.getRentCarList(++pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                            "1", null, null, 1, null, null, null, "1", lat, lng);
                } else {

                    presenter.getRentCarList(++pageNum, pageSize, carTaking == 0 ? "" : carTaking + "", carReturn == 0 ? "" : carReturn + "",
                            null, null, null, 1, null, null, null, "1", lat, lng);
                }
                break;
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Also ends the pull-to-refresh animation whenever the base class hides the progress
        // indicator.
        atyRentCarRecycler.onRefreshComplete();
    }

    @Override
    public int bindLayout() {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_rent_car;
    }
}
