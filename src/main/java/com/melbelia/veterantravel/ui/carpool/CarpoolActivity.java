/*
 * Drives a carpool booking screen where the user picks an origin and a destination through a
 * separate place picker, a passenger count, a departure time, optional travel requirements and
 * whether to pool. From these it asks the presenter for a fare estimate and finally submits the
 * order. The form state lives in fields such as originPoint, destinationPoint, num, isCity,
 * isPedestal and distance. Click handling, picker results, the location callback and the route
 * callback all write them, and getJourneyFee and the submit case read them. A one-shot location
 * fix fills the origin until the user picks one, and once both ends are named an AMapNavi driving
 * route supplies the distance for the fare. An existing order is checked from doOperation, on
 * every resume and about every 30 seconds by a timer, and the answer switches the layout between
 * the booking form and the order card.
 */
package com.melbelia.veterantravel.ui.carpool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Function;
import com.melbelia.veterantravel.bean.HaveCarpoolOrder;
import com.melbelia.veterantravel.bean.HaveCarpoolStaus;
import com.melbelia.veterantravel.bean.PoiLocation;
import com.melbelia.veterantravel.mvp.presenter.CarpoolPresenter;
import com.melbelia.veterantravel.mvp.view.CarpoolView;
import com.melbelia.veterantravel.ui.home.HomeFragment;
import com.melbelia.veterantravel.ui.map.SelectPoiLocationActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.TravelDemandPopupWindow;
import com.frame.android.widget.ActionSheetDialog;
import com.frame.android.widget.Toolbar;
import com.frame.android.widget.dateSelect.DatePickerDialog;
import com.frame.android.widget.dateSelect.bean.DateType;
import com.frame.android.widget.dateSelect.listener.OnSureListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 拼车页面
 */
public class CarpoolActivity extends BaseActivity<CarpoolPresenter, Object>
        implements CarpoolView<Object>, LocationSource, AMapLocationListener {

    @BindView(R.id.aty_carpool_toolbar)
    Toolbar atyCarpoolToolbar;
    @BindView(R.id.aty_order_state)
    TextView atyOrderState;
    @BindView(R.id.aty_order_date)
    TextView atyOrderDate;
    @BindView(R.id.aty_start_location)
    TextView atyStartLocation;
    @BindView(R.id.aty_end_location)
    TextView atyEndLocation;
    @BindView(R.id.ll_journey)
    CardView llJourney;
    @BindView(R.id.aty_map_view)
    MapView atyMapView;
    @BindView(R.id.aty_inside_city)
    TextView atyInsideCity;
    @BindView(R.id.aty_push_city)
    TextView atyPushCity;
    @BindView(R.id.aty_origin_point)
    TextView atyOriginPoint;
    @BindView(R.id.aty_destination_point)
    TextView atyDestinationPoint;
    @BindView(R.id.aty_customer_number)
    TextView atyCustomerNumber;
    @BindView(R.id.aty_start_date)
    TextView atyStartDate;
    @BindView(R.id.aty_travel_demand)
    TextView atyTravelDemand;
    @BindView(R.id.aty_car_sharing)
    CheckBox atyCarSharing;
    @BindView(R.id.aty_no_car_sharing)
    CheckBox atyNoCarSharing;
    @BindView(R.id.aty_carpool_fee)
    TextView atyCarpoolFee;
    @BindView(R.id.aty_submit)
    TextView atySubmit;
    @BindView(R.id.ll_travel_info)
    LinearLayout llTravelInfo;

    /**
     * Obtained once from the map view in init; setUpMap then registers this activity as its
     * location source.
     */
    private AMap aMap;
    /**
     * Rebuilt on each tap of the travel-demand field and kept in a field so the affirm callback
     * can read its selection and dismiss it.
     */
    private TravelDemandPopupWindow popupWindow;

    /**
     * Created by setUpMap in once-location mode, started again by activate and every onResume,
     * stopped by onPause; deactivate destroys it and sets the field to null.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Set by the map in activate and cleared in deactivate; onLocationChanged hands each
     * successful fix to it so the map can draw the location dot.
     */
    private OnLocationChangedListener mListener;

    /**
     * Besides the two tabs, every endpoint pick recomputes this from the area codes, so a pick
     * overrides the tab the user chose.
     */
    private String isCity = "1";                       // 是否同城（1：同城，2：跨城）
    /**
     * The empty instances made in initView are replaced by the picker results in onActivityResult.
     */
    private PoiLocation startLocation;
    private PoiLocation endLocation;
    private String originPoint = "";                   // 出发地
    private String destinationPoint = "";              // 目的地
    private String originPointId = "";                 // 出发地编码
    private String destinationPointId = "";            // 目的地编码
    /**
     * The same-city list is offered when isCity is "1" and the cross-city list for any other
     * value; the picked string becomes num.
     */
    private String[] customerNum1 = {"1", "2", "3", "4"};    // 同城乘车人数
    private String[] customerNum2 = {"1", "2", "3"};    // 跨城乘车人数
    /**
     * An empty value blocks both the fee request and submission.
     */
    private String num = "";                        // 乘车人数
    private String startDate = "";                  // 出行时间
    private List<Function> list;
    private String demand = "";                     // 出行要求
    /**
     * Starts at 0 and is only replaced when a driving route succeeds, so any fee request made
     * before that sends 0.
     */
    private Double distance = 0d;                   // 两地距离
    private String isPedestal = "1";                // 是否垫底（1：垫底，2：不垫底）
    /**
     * Built from the area codes by onActivityResult and compared with each other to choose isCity.
     */
    private String startCode = "";                  // 出发地城市编码
    private String endCode = "";                    // 目的地城市编码

    /**
     * Fetched by twoPlaceDistance with getInstance, destroyed when the user opens an endpoint
     * picker and again in onDestroy.
     */
    private AMapNavi mAMapNavi = null;
    /**
     * One-element start and end lists for calculateDriveRoute, cleared and refilled on each
     * twoPlaceDistance call; the waypoint list is never filled, so the route is computed with no
     * stops.
     */
    private List<NaviLatLng> mStartList = new ArrayList<>();
    private List<NaviLatLng> mEndList = new ArrayList<>();
    private List<NaviLatLng> mWayPointList = new ArrayList<>();

    /**
     * Set to null when the presenter reports no order; the order-state tap reads its status to
     * choose the next screen.
     */
    private HaveCarpoolOrder haveCarpoolOrder;      // 已存在的拼车订单
    /**
     * Becomes true after either endpoint is picked and is never reset, so later location fixes
     * stop overwriting the origin.
     */
    private boolean isSelectOther = false;
    /**
     * Boxed values that stay null until a location fix or a pick sets them; twoPlaceDistance only
     * runs once both endpoint names are set.
     */
    private Double startLat;
    private Double startLng;
    private Double endLat;
    private Double endLng;

    /**
     * Position of the latest fix that the camera was moved to.
     */
    private LatLng latlng;
    /**
     * Seconds left before the next order check; the timer decrements it and sets it back to 30
     * after each check.
     */
    private int recLen = 30;
    private Timer timer;

    /**
     * The AMap MapView needs the activity lifecycle forwarded to it; passing the saved state here
     * lets it restore, and onResume, onPause and onDestroy forward the rest.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        atyMapView.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_carpool;
    }

    @Override
    public void initView(View view) {
        // The presenter is created before init and before any handler in this class can call it.
        presenter = new CarpoolPresenter(this);
        // Shows the city name held in the static field of HomeFragment.
        atyCarpoolToolbar.setRightText(HomeFragment.city);

        // Sets up the map and starts a one-shot location fix that may later fill in the origin.
        init();

        startLocation = new PoiLocation();
        endLocation = new PoiLocation();
        haveCarpoolOrder = new HaveCarpoolOrder();

        // The three requirements offered in the popup, all initially unchecked; the same list
        // object is handed to each new popup.
        list = new ArrayList<>();
        list.add(new Function("有宠物", false));
        list.add(new Function("有大件行李", false));
        list.add(new Function("需走高速，高速费由我承担", false));
    }

    @Override
    public void doOperation(Context context) {
        // 是否存在拼车订单的验证
        presenter.isHaveCarpoolOrder(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new timer is started on each onStart and cancelled again in onStop.
        startTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void startTimer() {
        // TimerTask runs on a background thread, so each tick is posted to the UI thread, where
        // recLen, the views and the presenter are used. With a 1000 ms delay and period, recLen
        // falls from 30 to 0 on the 30th tick, about 30 seconds after start; the check then runs
        // and the count restarts at 30.
        timer = new Timer();
        // 每秒倒计时一次，倒计时结束时重新查询拼车订单
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        recLen--;
                        Log.e(TAG, "recLen = " + recLen);
                        if (recLen <= 0) {
                            // 是否存在拼车订单的验证
                            presenter.isHaveCarpoolOrder(SharedPreferencesUtils.getInstance(CarpoolActivity.this).getLoginInfo().getUserId(),
                                    SharedPreferencesUtils.getInstance(CarpoolActivity.this).getLoginInfo().getSessionid());
                            recLen = 30;
                        }
                    }
                });
            }
        }, 1000, 1000);    // 1秒钟以后开始，每隔1秒执行一次
    }

    @Override
    public void isHaveCarpoolOrderSuccess(HaveCarpoolOrder haveCarpoolOrder, String extra) {
        if (haveCarpoolOrder != null) {
            llJourney.setVisibility(View.VISIBLE);
            atySubmit.setVisibility(View.GONE);
            llTravelInfo.setVisibility(View.GONE);

            this.haveCarpoolOrder = haveCarpoolOrder;
            atyOrderDate.setText(haveCarpoolOrder.getStartTime());
            // HaveCarpoolStaus.of maps the raw status code to the text shown to the user.
            atyOrderState.setText(HaveCarpoolStaus.of(haveCarpoolOrder.getStatus()).status);

            if ("2".equals(haveCarpoolOrder.getStatus())) {
                if (timer != null) {
                    timer.cancel();
                }
            }

            atyStartLocation.setText(haveCarpoolOrder.getStartAddress());
            atyEndLocation.setText(haveCarpoolOrder.getEndAddress());

            atyOriginPoint.setClickable(false);
            atyDestinationPoint.setClickable(false);
        } else {
            // With no order the submit button returns and the endpoints can be picked again;
            // llTravelInfo is not changed here and becomes visible once both endpoints are named.
            llJourney.setVisibility(View.GONE);
            atySubmit.setVisibility(View.VISIBLE);
            this.haveCarpoolOrder = null;

            atyOriginPoint.setClickable(true);
            atyDestinationPoint.setClickable(true);
        }
    }

    @Override
    public void isHaveCarpoolOrderFailure(String message) {
        toast(message);
    }

    /**
     * One handler for all tappable fields, dispatched by view id; each branch updates the form
     * state, and branches that can change the fare call getJourneyFee.
     */
    @OnClick({R.id.aty_inside_city, R.id.aty_push_city, R.id.aty_origin_point, R.id.aty_order_state, R.id.aty_destination_point,
            R.id.aty_customer_number, R.id.aty_start_date, R.id.aty_travel_demand, R.id.aty_submit,
            R.id.aty_car_sharing, R.id.aty_no_car_sharing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aty_inside_city:
                atyInsideCity.setBackgroundResource(R.drawable.sfcck_selet_box);
                atyPushCity.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                atyOriginPoint.setHint("出发地");
                atyDestinationPoint.setHint("目的地");
                // Only the tab sets isCity here, and num is not cleared, so a count picked from
                // the same-city list stays when the trip later becomes cross-city.
                isCity = "1";
                break;
            case R.id.aty_push_city:
                atyInsideCity.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                atyPushCity.setBackgroundResource(R.drawable.sfcck_selet_box);
                atyOriginPoint.setHint("城市-出发地");
                atyDestinationPoint.setHint("城市-目的地");

                isCity = "2";
                break;
            case R.id.aty_order_state:
                // Status "1" opens the waiting-for-driver screen with only the order id, status
                // "2" opens the driver screen with the whole order object.
                if ("1".equals(haveCarpoolOrder.getStatus())) {
                    mIntent.setClass(this, WaitDriverReceiveOrderActivity.class);
                    mIntent.putExtra("carpool_order_id", haveCarpoolOrder.getId());
                } else if ("2".equals(haveCarpoolOrder.getStatus())) {
                    mIntent.setClass(this, WaitCarpoolDriverActivity.class);
                    mIntent.putExtra("carpool_order_info", haveCarpoolOrder);
                }
                startActivity(mIntent);
                break;
            case R.id.aty_origin_point:
                // Request code 1013 marks an origin pick in onActivityResult; the navigation
                // instance is destroyed so the next twoPlaceDistance fetches it again via
                // getInstance.
                mIntent.setClass(this, SelectPoiLocationActivity.class);
                mIntent.putExtra("intente_type", "origin_point");
                startActivityForResult(mIntent, 1013);
                if (mAMapNavi != null) {
                    mAMapNavi.destroy();
                }

                break;
            case R.id.aty_destination_point:
                // Request code 1014 marks a destination pick, handled like the origin.
                mIntent.setClass(this, SelectPoiLocationActivity.class);
                mIntent.putExtra("intente_type", "destination_point");
                startActivityForResult(mIntent, 1014);
                if (mAMapNavi != null) {
                    mAMapNavi.destroy();
                }
                break;
            case R.id.aty_customer_number:
                // Same-city trips offer one to four passengers and cross-city trips one to three;
                // picking an item stores it in num, shows it and requests a new fee.
                if ("1".equals(isCity)) {
                    new ActionSheetDialog.Builder(this)
                            .setTitle("选择乘车人数")
                            .setCancelable(false)
                            .addSheetItem(customerNum1)
                            .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, String item) {
                                    num = item;
                                    atyCustomerNumber.setText(num);
                                    getJourneyFee();
                                }
                            }).show();
                } else {
                    new ActionSheetDialog.Builder(this)
                            .setTitle("选择乘车人数")
                            .setCancelable(false)
                            .addSheetItem(customerNum2)
                            .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, String item) {
                                    num = item;
                                    atyCustomerNumber.setText(num);
                                    getJourneyFee();
                                }
                            }).show();
                }
                break;
            case R.id.aty_start_date:
                // The picked date is turned into the string stored in startDate by
                // ToolUtils.millionToDate, and that string is what submit sends.
                new DatePickerDialog.Builder(this)
                        .setTitle("出行时间")
                        .setYearLimit(10)   // 限制年数差
                        .setType(DateType.TYPE_YMDHM)    // 显示类型设置，显示年月日时分
                        .setCancelListener(null)
                        .setSureListener(new OnSureListener() {
                            @Override
                            public void onSure(Date date) {// 时间选择器回调
                                Date currDate = new Date();

                                // Compares epoch milliseconds, so any time earlier than the
                                // current moment is refused and the time and label are left
                                // unchanged.
                                if (date.getTime() < currDate.getTime()) {
                                    toast("出行时间不能少于当前时间");
                                } else {
                                    startDate = ToolUtils.millionToDate(date.getTime());
                                    atyStartDate.setText(startDate);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.aty_travel_demand:
                // A fresh popup is built for each tap over the shared requirements list and shown
                // centered over the demand field.
                popupWindow = new TravelDemandPopupWindow(this, list);
                popupWindow.showAtLocation(atyTravelDemand, Gravity.CENTER, 0, 0);
                popupWindow.setCallBackListener(new TravelDemandPopupWindow.CallBackListener() {
                    @Override
                    public void affirm() {
                        String result = popupWindow.getDemand();
                        // An empty result clears demand and restores the placeholder label.
                        if ("".equals(result)) {
                            demand = "";
                            atyTravelDemand.setText("出行要求");
                        } else {
                            // Keeps all but the last character of the result; a result of length 5
                            // yields its first 4 characters, which are both shown and sent on
                            // submit.
                            demand = result.substring(0, result.length() - 1);
                            atyTravelDemand.setText(demand);
                        }
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.aty_submit:
                // Checks run in this order and stop at the first missing value, so only one toast
                // appears; demand may be empty and is not checked.
                if ("".equals(originPoint)) {
                    toast("请选择出发地");
                    return;
                }

                if ("".equals(destinationPoint)) {
                    toast("请选择目的地");
                    return;
                }

                if ("".equals(num)) {
                    toast("请选择乘车人数");
                    return;
                }

                if ("".equals(startDate)) {
                    toast("请选择出行时间");
                    return;
                }

                // Longitude is passed before latitude for both ends, and distance, isCity and
                // isPedestal go as they currently stand.
                presenter.submitCarpoolOrder(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                        SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), originPoint, startLng,
                        startLat, originPointId, destinationPoint, endLng, endLat, destinationPointId,
                        num, startDate, demand, isCity, distance, isPedestal);
                break;
            case R.id.aty_car_sharing:
                // The two boxes act as a radio pair: a tap always checks the tapped box and
                // unchecks the other, even if it was already checked, so both are never left
                // unchecked.
                atyCarSharing.setChecked(true);
                atyNoCarSharing.setChecked(false);
                isPedestal = "1";
                getJourneyFee();
                break;
            case R.id.aty_no_car_sharing:
                atyCarSharing.setChecked(false);
                atyNoCarSharing.setChecked(true);
                isPedestal = "2";
                getJourneyFee();
                break;
        }
    }

    /**
     * 拼车费用预估
     */
    private void getJourneyFee() {
        // Asks for a fare only once origin, destination and passenger count are set; start date
        // and demand play no part. It runs after every change that can alter the fare and again
        // when a new route distance arrives.
        if (!"".equals(originPoint) && !"".equals(destinationPoint) && !"".equals(num)) {
            presenter.getCarpoolJourneyFee(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                    SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), isCity, distance, isPedestal,
                    num);
        }
    }

    @Override
    public void getCarpoolJourneyFeeSuccess(String data, String extra) {
        // The fee string passes through ToolUtils.formatDecimal and is shown after a yen sign and
        // a tab.
        atyCarpoolFee.setText("¥\t" + ToolUtils.formatDecimal(data));
    }

    @Override
    public void getCarpoolJourneyFeeFailure(String message) {
        toast(message);
    }

    @Override
    public void submitCarpoolOrderSuccess(String data, String extra) {
        // 提交拼车订单成功，跳转到等待司机接单
        mIntent.setClass(this, WaitDriverReceiveOrderActivity.class);
        // On success the presenter hands back the new order id as data, which the waiting screen
        // receives.
        mIntent.putExtra("carpool_order_id", data);
        startActivity(mIntent);
    }

    @Override
    public void submitCarpoolOrderFailure(String message) {
        toast(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the form untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else {
            switch (requestCode) {
                case 1013:
                    // Origin pick: stores the title, area code and coordinates, and marks that the
                    // user chose an endpoint so location fixes stop overriding it.
                    isSelectOther = true;
                    startLocation = (PoiLocation) data.getSerializableExtra("poi_location_info");
                    originPoint = startLocation.getTitle();
                    originPointId = startLocation.getAdCode();
                    Log.e(TAG, "originPointId = " + originPointId);
                    startLat = startLocation.getLatitude();
                    startLng = startLocation.getLongitude();

                    atyOriginPoint.setText(originPoint);

                    // 由行政区编码得到城市编码，判断是否同城
                    if (!"".equals(originPointId)) {
                        // Swaps the last two characters of the area code for "00"; for example
                        // "123456" becomes "123400". Both codes are rebuilt because either
                        // endpoint may have changed since the last pick.
                        startCode = originPointId.substring(0, originPointId.length() - 2) + "00";
                    }

                    if (!"".equals(destinationPointId)) {
                        endCode = destinationPointId.substring(0, destinationPointId.length() - 2) + "00";
                    }

                    // Equal derived codes select "1" and any difference selects "2", replacing
                    // whatever tab was chosen.
                    if (startCode.equals(endCode)) {
                        isCity = "1";
                    } else {
                        isCity = "2";
                    }

                    // Route and travel info only appear once both endpoints have names, because
                    // the route needs both coordinate pairs.
                    if (!"".equals(originPoint) && !"".equals(destinationPoint)) {
                        llTravelInfo.setVisibility(View.VISIBLE);
                        // 计算两地之间的距离
                        twoPlaceDistance();
                    }

                    // Runs right away with the previous distance; the route callback calls it
                    // again once the new length is known.
                    getJourneyFee();
                    break;
                case 1014:
                    // Destination pick mirrors the origin case, rebuilding both codes, isCity, the
                    // route and the fare.
                    isSelectOther = true;
                    endLocation = (PoiLocation) data.getSerializableExtra("poi_location_info");
                    destinationPoint = endLocation.getTitle();
                    destinationPointId = endLocation.getAdCode();
                    Log.e(TAG, "destinationPointId = " + destinationPointId);
                    endLat = endLocation.getLatitude();
                    endLng = endLocation.getLongitude();

                    atyDestinationPoint.setText(destinationPoint);

                    if (!"".equals(originPointId)) {
                        startCode = originPointId.substring(0, originPointId.length() - 2) + "00";
                    }

                    if (!"".equals(destinationPointId)) {
                        endCode = destinationPointId.substring(0, destinationPointId.length() - 2) + "00";
                    }

                    if (startCode.equals(endCode)) {
                        isCity = "1";
                    } else {
                        isCity = "2";
                    }

                    // 计算行驶距离
                    if (!"".equals(originPoint) && !"".equals(destinationPoint)) {
                        llTravelInfo.setVisibility(View.VISIBLE);
                        // 计算两地之间的距离
                        twoPlaceDistance();
                    }

                    getJourneyFee();
                    break;
            }
        }
    }

    /**
     * 计算两地之间的距离
     */
    private void twoPlaceDistance() {
        // The route is computed asynchronously: once the engine reports that it is ready,
        // calculateDriveRoute runs with strategy value 2, and onCalculateRouteSuccess(int[]) reads
        // the path length into distance and requests a fresh fare.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mStartList.clear();
        mEndList.clear();
        // 起点经纬度
        mStartList.add(new NaviLatLng(startLat, startLng));

        // 终点经纬度
        mEndList.add(new NaviLatLng(endLat, endLng));

        mAMapNavi.addAMapNaviListener(new AMapNaviListener() {
            @Override
            public void onInitNaviFailure() {

            }

            @Override
            public void onInitNaviSuccess() {
                // Route calculation waits for the navigation engine to report that it is ready.
                mAMapNavi.calculateDriveRoute(mStartList, mEndList, mWayPointList, 2);
            }

            @Override
            public void onStartNavi(int i) {

            }

            @Override
            public void onTrafficStatusUpdate() {

            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onGetNavigationText(int i, String s) {

            }

            @Override
            public void onGetNavigationText(String s) {

            }

            @Override
            public void onEndEmulatorNavi() {

            }

            @Override
            public void onArriveDestination() {

            }

            @Override
            public void onCalculateRouteFailure(int i) {

            }

            @Override
            public void onReCalculateRouteForYaw() {

            }

            @Override
            public void onReCalculateRouteForTrafficJam() {

            }

            @Override
            public void onArrivedWayPoint(int i) {

            }

            @Override
            public void onGpsOpenStatus(boolean b) {

            }

            @Override
            public void onNaviInfoUpdate(NaviInfo naviInfo) {

            }

            @Override
            public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

            }

            @Override
            public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

            }

            @Override
            public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

            }

            @Override
            public void showCross(AMapNaviCross aMapNaviCross) {

            }

            @Override
            public void hideCross() {

            }

            @Override
            public void showModeCross(AMapModelCross aMapModelCross) {

            }

            @Override
            public void hideModeCross() {

            }

            @Override
            public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

            }

            @Override
            public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

            }

            @Override
            public void hideLaneInfo() {

            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {
                // getAllLength gives an int, boxed here into the Double field that fee requests
                // send.
                distance = Double.valueOf(mAMapNavi.getNaviPath().getAllLength());
                getJourneyFee();
            }

            @Override
            public void notifyParallelRoad(int i) {

            }

            @Override
            public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

            }

            @Override
            public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

            }

            @Override
            public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

            }

            @Override
            public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

            }

            @Override
            public void onPlayRing(int i) {

            }

            @Override
            public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

            }

            @Override
            public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

            }

            @Override
            public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

            }
        });
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Runs the setup only while aMap is null, so the map and the location client are
        // configured once.
        if (aMap == null) {
            aMap = atyMapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {

        // Once-location mode stops the client after a single fix; activate and onResume call
        // startLocation again to get further fixes.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);

            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }

        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle;
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        // Rotating location type with a 2000 ms interval for the map's own location dot.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);
        myLocationStyle.interval(2000);
        //设置边框的边的宽度，单位是像素。
        myLocationStyle.strokeWidth(0f);
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this activity as the location source leads the map to call activate, which
        // uses mLocationClient, so the client is created above first.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 显示默认定位按钮
        aMap.setMyLocationEnabled(true);// 显示定位蓝点并启动定位
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is success and any other code is only logged. A successful fix always goes
        // to the map listener; until the user picks an endpoint it also overwrites the origin
        // name, area code and coordinates and moves the camera to zoom 16 over 1000 ms.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                if (!isSelectOther) {
                    originPoint = aMapLocation.getPoiName();
                    originPointId = aMapLocation.getAdCode();

                    startLat = aMapLocation.getLatitude();
                    startLng = aMapLocation.getLongitude();

                    atyOriginPoint.setText(originPoint);

                    latlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16), 1000, null);
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AMapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Stores the map's listener and asks the client for a new fix.
        mListener = onLocationChangedListener;
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clears the listener, stops and destroys the client and sets the field to null.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    protected void onResume() {
        // Each time the screen returns, for example from an order screen, location restarts and
        // the order check runs again.
        super.onResume();

        atyMapView.onResume();
        mLocationClient.startLocation();

        // 是否存在拼车订单的验证
        presenter.isHaveCarpoolOrder(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause to the map view and stops location updates until the next resume.
        atyMapView.onPause();
        mLocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client and map view, then stops and destroys the navigation
        // instance and cancels the timer.
        mLocationClient.onDestroy();
        atyMapView.onDestroy();
        super.onDestroy();

        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
            mAMapNavi = null;
        }

        if (timer != null) {
            timer.cancel();
        }
    }

}
