/*
 * Shows the user's current position and the positions of vehicles on an AMap map. initView creates
 * the presenter and gets the map, and doOperation asks the presenter for vehicle positions using
 * the saved login's user id and type. The presenter answers through showData, which redraws the
 * vehicle markers. Each onStart requests coarse location permission; on grant, init sets up a
 * one-shot high-accuracy location client and the map's location layer, and onLocationChanged
 * stores the fix in static fields, moves the camera and adds a position marker. The lifecycle
 * methods forward to the MapView and start, stop or destroy the location client.
 */
package com.melbelia.veterantravel.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.MarkPosition;
import com.melbelia.veterantravel.mvp.presenter.CarLocationPresenter;
import com.melbelia.veterantravel.mvp.view.CarLocationView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 根据当前位置显示车辆位置
 */
public class CarLocationActivity extends BaseActivity<CarLocationPresenter, List<MarkPosition>>
        implements CarLocationView<List<MarkPosition>>,
        LocationSource, AMapLocationListener {

    MapView atyMapView; //地图

    private AMap aMap;

    /**
     * Set by activate and cleared by deactivate when the map turns its location layer on or off.
     */
    private OnLocationChangedListener mListener;

    private AMapLocationClient mLocationClient;

    /**
     * Static, so the values are shared by every instance and readable from other classes; each
     * successful fix overwrites them.
     */
    public static String province = "", city = "", address = "", adCode = "";  //省、城市、地址、区号

    /**
     * These defaults stay in effect until the first successful fix, and a failed fix leaves the
     * previous values.
     */
    public static double latitude = 25.071696, longitude = 102.72956;//纬度、经度 默认值为云南昆明

    /**
     * Null until a fix arrives; addMarker only draws the user's own marker once this is set.
     */
    private LatLng latlng;//经纬度

    private List<MarkPosition> carPositionList;//车辆位置列表

    /**
     * Overwritten for each vehicle, so it ends up holding only the last marker added.
     */
    private Marker marker;//覆盖物

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，实现地图生命周期管理
        atyMapView.onCreate(savedInstanceState);
    }


    @Override
    public void initView(View view) {
        presenter = new CarLocationPresenter(this);
        carPositionList = new ArrayList<>();
        // The map is fetched here so showData can draw even if permission has not been granted
        // yet.
        if (aMap == null) {
            aMap = atyMapView.getMap();
        }
    }

    @Override
    public void doOperation(Context context) {
        // Requires stored login info; its user id and type select which vehicles the presenter
        // reports.
        presenter.carPosition(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserType());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen can trigger init again through
        // permissionSuccess.
        requestPermission(new String[] {
                android.Manifest.permission.ACCESS_COARSE_LOCATION
        }, 1001);
    }

    @Override
    public void permissionSuccess(int type) {
        super.permissionSuccess(type);
        switch (type) {
            // 1001 matches the request code used in onStart; other codes are ignored.
            case 1001:
                init();
                break;
        }
    }

    /**
     * 获取车辆位置成功
     */
    @Override
    public void showData(List<MarkPosition> positionList, String message) {
        super.showData(positionList, message);
        // Kept so init can redraw the vehicles after it clears the map.
        this.carPositionList = positionList;
        // An empty list leaves the map unchanged.
        if (positionList.size() > 0) {
            List<MarkPosition> list = new ArrayList<>();
            for (int i = 0; i < positionList.size(); i++) {
                // Copies only latitude, longitude and plate, the three values addMarker uses.
                list.add(new MarkPosition(positionList.get(i).getVS_LAT(), positionList.get(i).getVS_LONG(), positionList.get(i).getV_PLATES()));
            }
            addMarker(list);
        }
    }

    /**
     * 添加覆盖物
     */
    private void addMarker(List<MarkPosition> list) {
        // clear removes every marker, including the user's own, which is why it is added again
        // below from latlng. For example, three vehicles with a known fix give four markers.
        aMap.clear();
        atyMapView.invalidate();
        if (latlng != null) {
            aMap.addMarker(new MarkerOptions().position(latlng).icon(BitmapDescriptorFactory.fromResource(R.drawable.gx_dizhi_icon)));
        }
        //车辆位置
        for (int i = 0; i < list.size(); i++) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(list.get(i).getVS_LAT(), list.get(i).getVS_LONG()));
            markerOptions.draggable(false);
            markerOptions.title(list.get(i).getV_PLATES());
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.home_car_icon));
            this.marker = this.aMap.addMarker(markerOptions);
        }
    }

    /**
     * 初始化地图
     */
    private void init() {
        // First run: the map is fetched and set up. In the else branch, the map is cleared, its
        // location layer re-enabled and set up again, and stored vehicles are redrawn.
        if (aMap == null) {
            aMap = atyMapView.getMap();
            setUpMap();
        } else {
            //清除所有图标
            aMap.clear();
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);
            // getMap on the same MapView is called again before setUpMap restyles it.
            aMap = atyMapView.getMap();
            setUpMap();
            if (carPositionList != null && carPositionList.size() > 0) {
                addMarker(carPositionList);
            }
        }
    }

    /**
     * 地图设置
     */
    private  void setUpMap() {
        // The client is built only once. Later calls only restyle the map. Because of
        // setOnceLocation, each startLocation yields a single fix.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //初始化AMapLocationClientOption对象
            AMapLocationClientOption mLocationOption = null;
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //设置为仅第一次定位
            mLocationOption.setOnceLocation(true);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);
        // 连续定位间隔 2 秒
        myLocationStyle.interval(2000);
        //精度圈边框宽度为0
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this as the location source makes the map call activate and deactivate.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
//       true，表示显示定位层级并且可以触发定位,
//       false，表示隐藏定位层级并且不可以触发定位,
        aMap.setMyLocationEnabled(true);
    }

    /**
     *定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is ignored; error code 0 means success.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //省名
                province = amapLocation.getProvince();
                //city名
                city = amapLocation.getCity();
                //address
                address = amapLocation.getAddress();
                //纬度
                latitude = amapLocation.getLatitude();
                //经度
                longitude = amapLocation.getLongitude();
                //区号
                adCode = amapLocation.getAdCode();
                latlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // 地图移动，输入参数：1.目标经纬度 2.缩放级别 3.动画时长（毫秒）
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 12), 1000, null);
                // No clear here, so each successful fix adds another position marker until
                // addMarker clears the map.
                aMap.addMarker(new MarkerOptions().position(latlng).icon(BitmapDescriptorFactory.fromResource(R.drawable.gx_dizhi_icon)));
            } else {
                // Failures are only logged; the static position fields keep their previous values.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AMapErr", errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The client can be null before setUpMap runs or after deactivate.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            // After destroying the client it is set to null, so the next setUpMap builds a new
            // one.
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        atyMapView.onResume();
        // Restarts the one-shot location when the screen becomes visible again.
        if(mLocationClient != null){
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        atyMapView.onPause();
        //暂停时停止定位
        if(mLocationClient != null){
            // Stops location updates while the screen is not in the foreground.
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        //当前activity销毁时，销毁定位
        if(mLocationClient != null){
            // The client is destroyed before the MapView and before super.onDestroy.
            mLocationClient.onDestroy();
        }
        atyMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_car_location;
    }
}
