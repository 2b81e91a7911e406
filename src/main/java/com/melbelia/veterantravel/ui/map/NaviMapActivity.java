/*
 * Finds the user's position once, then asks the AMap navigation engine for a driving route from
 * there to the point given in the extras, and shows both ends on a map with the route's length and
 * estimated time in a status line. Control runs as a chain: doOperation marks the end point and
 * asks for the location permission, permissionSuccess starts the location client, the first good
 * fix in onLocationChanged sets the start point and gets the navigation engine, onInitNaviSuccess
 * requests the route, and onCalculateRouteSuccess formats the result. Each activity lifecycle call
 * is forwarded to the map view, and onDestroy releases the location client and the engine.
 */
package com.melbelia.veterantravel.ui.map;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.CurBaseActivity;
import com.melbelia.veterantravel.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the driving route from the user's current location to a car or service point (extras
 * "end_lat"/"end_lng"): both ends on the map and the route's length and driving time as text.
 */
public class NaviMapActivity extends CurBaseActivity implements AMapLocationListener, AMapNaviListener {
    /** Request code of the location permission. */
    private static final int REQUEST_LOCATION = 1001;
    /** Route strategy handed to calculateDriveRoute, the same one the carpool screen uses. */
    private static final int DRIVE_STRATEGY = 2;
    /**
     * The route gives its length only, so the driving time is estimated from it at an average
     * city speed of 30 km/h (500 metres a minute).
     */
    private static final int METRES_PER_MINUTE = 500;

    /**
     * Map widget whose own lifecycle methods are called from this activity's onCreate, onResume,
     * onPause, onSaveInstanceState and onDestroy.
     */
    private MapView atyNaviMapView;
    /**
     * Single status line that shows progress, then a failure message or the route summary.
     */
    private TextView atyRouteInfo;

    private AMap aMap;
    /**
     * Created only once the permission is granted; null means location has not been started, which
     * the permission callbacks and onDestroy test.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Stays null until the first good fix; once it is set, onLocationChanged ignores every later
     * fix.
     */
    private AMapNavi mAMapNavi;
    /**
     * Route inputs in the list form calculateDriveRoute takes: the start holds one point from the
     * fix, the end holds one point from the extras, and the waypoint list stays empty, so the
     * route has no stops between.
     */
    private final List<NaviLatLng> mStartList = new ArrayList<>();
    private final List<NaviLatLng> mEndList = new ArrayList<>();
    private final List<NaviLatLng> mWayPointList = new ArrayList<>();
    /**
     * Destination from the extras; when an extra is missing, getDoubleExtra returns 0, so that
     * coordinate becomes 0.
     */
    private double endLat;
    private double endLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has run inside super.onCreate, so the map view is there by now.
        atyNaviMapView.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_navi_map;
    }

    @Override
    public void initView(View mRootView) {
        atyNaviMapView = (MapView) findViewById(R.id.aty_navi_map_view);
        atyRouteInfo = (TextView) findViewById(R.id.aty_route_info);
        aMap = atyNaviMapView.getMap();

        endLat = getIntent().getDoubleExtra("end_lat", 0);
        endLng = getIntent().getDoubleExtra("end_lng", 0);
        // The end list is filled here, before any route can be requested, because the request has
        // to wait for both a fix and the engine.
        mEndList.add(new NaviLatLng(endLat, endLng));
    }

    @Override
    public void doOperation(Context mContext) {
        LatLng end = new LatLng(endLat, endLng);
        // The end marker and camera are set first, so the map shows the destination at zoom 13
        // even if location or routing fails later.
        aMap.addMarker(new MarkerOptions().position(end).title("终点"));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(end, 13));
        atyRouteInfo.setText("正在定位…");
        // Location starts only from permissionSuccess, so nothing past this point runs without the
        // grant.
        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after super and only while no client exists, so a grant that has already started
        // location keeps its status text instead of getting the no-permission message.
        if (requestCode == REQUEST_LOCATION && mLocationClient == null) {
            atyRouteInfo.setText("没有定位权限，无法规划路线");
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // The null check stops a repeated grant from creating a second location client.
        if (requestCode == REQUEST_LOCATION && mLocationClient == null) {
            mLocationClient = ToolUtils.startOnceLocation(getApplicationContext(), this);
        }
    }

    /** The first good fix is the route's start; the route is asked for once the engine is ready. */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null fix is ignored, and once the engine exists every later fix is ignored too, so the
        // start point and start marker are set once.
        if (location == null || mAMapNavi != null) {
            return;
        }
        // A failed fix leaves mAMapNavi null, so a later good fix can still start the route.
        if (location.getErrorCode() != 0) {
            atyRouteInfo.setText("定位失败，无法规划路线");
            return;
        }
        LatLng start = new LatLng(location.getLatitude(), location.getLongitude());
        aMap.addMarker(new MarkerOptions().position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.gx_dizhi_icon)));
        // Cleared first so the start list holds exactly one point.
        mStartList.clear();
        mStartList.add(new NaviLatLng(location.getLatitude(), location.getLongitude()));
        atyRouteInfo.setText("正在规划路线…");
        // The listener is added right after getting the engine; the route request is made in
        // onInitNaviSuccess rather than here.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    public void onInitNaviFailure() {
        atyRouteInfo.setText("路线规划失败");
    }

    @Override
    public void onInitNaviSuccess() {
        // A false return from calculateDriveRoute is treated as a failure straight away.
        if (!mAMapNavi.calculateDriveRoute(mStartList, mEndList, mWayPointList, DRIVE_STRATEGY)) {
            atyRouteInfo.setText("路线规划失败");
        }
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // The path is read from the engine rather than from routeIds; a null path leaves the
        // status line showing the planning message.
        AMapNaviPath path = mAMapNavi.getNaviPath();
        if (path == null) {
            return;
        }
        int metres = path.getAllLength();
        // Under 1000 m the length is shown in whole metres, so 800 gives 800米; otherwise it is
        // shown in kilometres to one decimal, so 2500 gives 2.5公里.
        String distance = metres < 1000 ? metres + "米"
                : String.format(Locale.CHINA, "%.1f公里", metres / 1000.0);
        // Minutes are rounded up and are never below 1: 800 m gives ceil(1.6) = 2, 2500 m gives 5,
        // and 0 m gives 1.
        int minutes = Math.max(1, (int) Math.ceil(metres / (double) METRES_PER_MINUTE));
        // From 60 minutes on, the time is shown as hours and remaining minutes: 45000 m gives 90
        // minutes, shown as 1小时30分钟.
        String time = minutes < 60 ? minutes + "分钟" : (minutes / 60) + "小时" + (minutes % 60) + "分钟";
        atyRouteInfo.setText("全程约" + distance + "，预计用时" + time);
    }

    /**
     * Route results are handled only in the int[] overloads; this override and the other empty
     * ones below exist because AMapNaviListener declares them.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        atyRouteInfo.setText("路线规划失败");
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayPointIndex) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] cameras) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo startCamera, AMapNaviCameraInfo endCamera, int status) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] serviceAreas) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross modelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] lanes, byte[] laneBackground, byte[] laneRecommended) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo lane) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void notifyParallelRoad(int type) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] facilities) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo facility) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo congestion) {
    }

    @Override
    public void onPlayRing(int type) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData notifyData) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        atyNaviMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        atyNaviMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        atyNaviMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Released before the map view and super; the field is nulled so the client cannot be used
        // again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if (mAMapNavi != null) {
            // Present only if a good fix arrived.
            mAMapNavi.destroy();
        }
        atyNaviMapView.onDestroy();
        super.onDestroy();
    }
}
