/*
 * Shows a carpool order that a driver has already taken while the passenger waits. The order
 * arrives in the launching Intent, the presenter is asked for its detail, and the detail callback
 * fills the driver and trip views. A map is centred on a single high-accuracy location fix. The
 * presenter answers through the paired Success/Failure callbacks. carpoolDetail starts empty and
 * is replaced when the detail loads, and the pay, call and chat actions read from it. The map's
 * location layer gets fixes through activate/deactivate and onLocationChanged, and the lifecycle
 * methods pass their events on to the MapView and the location client.
 */
package com.melbelia.veterantravel.ui.carpool;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.bumptech.glide.Glide;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.CarpoolDetail;
import com.melbelia.veterantravel.bean.Friend;
import com.melbelia.veterantravel.bean.HaveCarpoolOrder;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.mvp.presenter.WaitCarpoolDriverPresenter;
import com.melbelia.veterantravel.mvp.view.WaitCarpoolDriverView;
import com.melbelia.veterantravel.ui.chat.ChatActivity;
import com.melbelia.veterantravel.ui.pay.PayMoneyActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.widget.CircleImageView;
import com.frame.android.widget.Toolbar;

/**
 * 等待司机时的订单详情页面
 */
public class WaitCarpoolDriverActivity extends BaseActivity<WaitCarpoolDriverPresenter, Object>
        implements WaitCarpoolDriverView<Object>, LocationSource, AMapLocationListener {

    /**
     * The view fields are set by WaitCarpoolDriverActivity_ViewBinding from the layout ids, and
     * unbind sets them back to null.
     */
    Toolbar atyWaitCarpoolToolbar;      // 标题栏
    MapView atyMapView;                 // 地图控件
    CircleImageView atyDriverImage;     // 司机头像
    TextView atyDriverName;             // 司机姓名
    TextView atyPlateNumbers;           // 车牌号码
    TextView atyCarBrand;               // 车的品牌
    TextView atyCarColor;               // 车的颜色
    TextView atyOrderDate;              // 下单时间
    TextView atyCarpoolNumber;          // 乘车人数
    TextView atyStartLocation;          // 上车地点
    TextView atyEndLocation;            // 目标地点
    TextView atyOrderPrice;             // 订单金额
    TextView atyPayPrice;               // 实付金额

    /**
     * Read from the Intent extra "carpool_order_info"; its getId is sent when cancelling, while
     * getOrderSn is sent when loading the detail.
     */
    private HaveCarpoolOrder haveCarpoolOrder;      // 顺风车已成功抢单
    /**
     * Holds an empty CarpoolDetail until carpoolOrderDetailSuccess replaces it with the loaded
     * one; the click handlers and the call-permission callback read whatever it holds at that
     * moment.
     */
    private CarpoolDetail carpoolDetail;            // 我的行程顺风车明细

    /**
     * aMap is fetched once in init, mListener is handed in by the map through activate and cleared
     * in deactivate, and mLocationClient is created in setUpMap and nulled in deactivate.
     */
    private AMap aMap;
    private LatLng latlng;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate with the saved state before its map is used, so atyMapView
        // has to be bound already when super.onCreate returns.
        atyMapView.onCreate(savedInstanceState); //初始化地图
    }
    @Override
    public void initView(View v) {
        presenter = new WaitCarpoolDriverPresenter(this);
        // Stored here so that doOperation and the cancel button can read the order number and id.
        haveCarpoolOrder = (HaveCarpoolOrder) getIntent().getSerializableExtra("carpool_order_info");
        carpoolDetail = new CarpoolDetail();
        // Builds the map and starts the one-shot location request.
        init();
    }

    @Override
    public void initListener() {
        super.initListener();
        atyWaitCarpoolToolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling sends the logged-in user id and session id plus the order's getId,
                // not the getOrderSn used for the detail request.
                presenter.cancelCarpoolOrder(SharedPreferencesUtils.getInstance(WaitCarpoolDriverActivity.this).getLoginInfo().getUserId(),
                        SharedPreferencesUtils.getInstance(WaitCarpoolDriverActivity.this).getLoginInfo().getSessionid(),
                        haveCarpoolOrder.getId());
            }
        });
    }

    /**
     * 取消抢单的接口回调
     */
    @Override
    public void cancelCarpoolOrderSuccess(String result, String msg) {
        toast(msg);
        // A successful cancel closes the page after showing the server message.
        finish();
    }

    @Override
    public void cancelCarpoolOrderFailure(String msg) {
        toast(msg);
    }

    @Override
    public void doOperation(Context context) {
        // Asks for the order detail by order number; the result comes back in
        // carpoolOrderDetailSuccess or carpoolOrderDetailFailure.
        presenter.carpoolOrderDetail(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                haveCarpoolOrder.getOrderSn());
    }

    /**
     * 顺风车已成功抢单的订单详情的接口回调
     */
    @Override
    public void carpoolOrderDetailSuccess(CarpoolDetail carpoolDetail, String msg) {
        // Kept in the field so that later pay, call and chat clicks use the loaded order.
        this.carpoolDetail = carpoolDetail;
        // If the driver avatar cannot be loaded, the default avatar drawable is shown instead.
        Glide.with(WaitCarpoolDriverActivity.this).load(carpoolDetail.getDriverUser().getAvatar()).error(R.drawable.sfclb_morentoux_icon).into(atyDriverImage);
        atyDriverName.setText(carpoolDetail.getDriverUser().getName());
        atyPlateNumbers.setText(carpoolDetail.getDriverUser().getPlateNumber());
        atyCarBrand.setText(carpoolDetail.getDriverUser().getCarBrand());
        atyCarColor.setText(carpoolDetail.getDriverUser().getCarColour());
        atyOrderDate.setText(carpoolDetail.getCreateTime());
        // Prefixes the count, so a rideNum of 2 shows as "乘车人数2".
        atyCarpoolNumber.setText("乘车人数" + carpoolDetail.getRideNum());
        atyStartLocation.setText(carpoolDetail.getCurrentAddress());
        atyEndLocation.setText(carpoolDetail.getDestination());
        // The order amount is shown as ToolUtils.formatDecimal's text with "元" appended;
        // atyPayPrice is not filled here and works only as the pay button.
        atyOrderPrice.setText(ToolUtils.formatDecimal(carpoolDetail.getOrderAmount()) + "元");
    }

    @Override
    public void carpoolOrderDetailFailure(String msg) {
        toast(msg);
    }

    /**
     * Called by the view binding for three ids: pay, call driver and chat with driver.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aty_pay_price:    // 立即支付
                // Builds the payment request from the detail's id and amount and sends it to
                // PayMoneyActivity with type "pay_carpool_money".
                OrderInfo orderInfo = new OrderInfo(carpoolDetail.getId(), carpoolDetail.getOrderAmount());
                mIntent.setClass(this, PayMoneyActivity.class);
                mIntent.putExtra("intente_type", "pay_carpool_money");
                mIntent.putExtra("pay_order_info", orderInfo);
                startActivity(mIntent);
                break;
            case R.id.aty_driver_phone: // 拨打司机电话
                // Request code 1002 is what permissionSuccess checks before it dials.
                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1002);
                break;
            case R.id.aty_contact_driver: // 联系司机
                // A null or empty HuanXinId means the driver has no chat account, so only a toast
                // is shown.
                if (carpoolDetail.getDriverUser().getHuanXinId() == null || "".equals(carpoolDetail.getDriverUser().getHuanXinId())) {
                    toast("该订单暂无聊天账号");
                } else {
                    // The driver's HuanXinId and name go to ChatActivity as a Friend, with
                    // "is_chat_list" set to false.
                    Friend friend = new Friend();
                    friend.setUserId(carpoolDetail.getDriverUser().getHuanXinId());
                    friend.setNickName(carpoolDetail.getDriverUser().getName());
                    mIntent.setClass(this, ChatActivity.class);
                    mIntent.putExtra("chat_id", friend);
                    mIntent.putExtra("is_chat_list", false);
                    startActivity(mIntent);
                }
                break;
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // Only request 1002 dials, using the driver mobile from the current carpoolDetail.
        if (requestCode == 1002) {
            ToolUtils.dialPhoneNumber(this, carpoolDetail.getDriverUser().getMobile());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_wait_carpool_driver;
    }

    /**
     * 初始化aMap对象
     */
    private void init() {
        // The null check makes the map and location setup run only once per activity.
        if (aMap == null) {
            aMap = atyMapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // The client is created only if none exists, set to a single high-accuracy fix, and
        // reports to onLocationChanged.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            //单次定位，设置为高精度定位模式
            option.setOnceLocation(true);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Sets the location style to a 2000 ms interval and a zero-width accuracy circle border.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this as the LocationSource makes the map call activate and deactivate.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);      //设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix or a nonzero error code leaves the map unchanged; an error is only logged
        // with its code and info.
        if (aMapLocation != null)
            if (aMapLocation.getErrorCode() == 0) {
                // Passing the fix to the map's listener draws the my-location marker.
                mListener.onLocationChanged(aMapLocation);  //显示系统图标
                //得到自己的坐标，并设置放大倍数为zoom
                latlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Animates to the fix at zoom level 16 over 1000 ms, with no completion callback.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16), 1000, null);
            } else {
                //定位失败
                Log.e("AMapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Stores the listener that onLocationChanged feeds and asks the client for a fix.
        mListener = onLocationChangedListener;
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // Drops the listener, stops and destroys the client, and nulls it, so setUpMap would
        // create a new one.
        mListener = null;
        if (mLocationClient != null){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the resume, pause and destroy events passed on to it.
        atyMapView.onResume();
        // 恢复时开始定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map is paused together with the activity.
        atyMapView.onPause();
        // 暂停时停止定位
        mLocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        // 销毁定位客户端
        mLocationClient.onDestroy();
        // The map is destroyed before super.onDestroy.
        atyMapView.onDestroy();
        super.onDestroy();
    }
}
