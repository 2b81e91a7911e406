/*
 * Centres a map on the last known position, asks for the coarse location permission, and then
 * loads and marks the first 20 cars around the user. Once the permission is granted, a one-shot
 * location starts, and its callback moves the camera on a good fix and loads the cars. If no
 * location client has started by the time the permission result is handled, the cars load around
 * the position copied from HomeFragment. getMapCarListSuccess replaces rentCarList and redraws
 * every marker, giving each car marker its list index as its title so the click listener can find
 * the car again. The map view's lifecycle calls are forwarded from the activity's own.
 */
package com.melbelia.veterantravel.ui.home;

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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.BannerBean;
import com.melbelia.veterantravel.bean.Libaolist;
import com.melbelia.veterantravel.bean.Network;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.bean.RentTerm;
import com.melbelia.veterantravel.mvp.presenter.HomePresenter;
import com.melbelia.veterantravel.mvp.view.HomeView;
import com.melbelia.veterantravel.ui.home.HomeFragment;
import com.melbelia.veterantravel.ui.rentcar.RentCarDetailActivity;
import com.melbelia.veterantravel.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Map of the cars near the user, opened from the home screen. It loads the same map car list as
 * the home tab's car map (the first 20 cars around the user's location) and marks each car; a
 * free car's marker opens its detail, a rented one says it is taken.
 */
public class MapCarActivity extends BaseActivity<HomePresenter, Object> implements HomeView<Object>, AMapLocationListener {
    /** Request code of the location permission. */
    private static final int REQUEST_LOCATION = 1001;

    private MapView atyMapCarView;
    private TextView atyMapCarCount;

    /**
     * Taken from the map view in initView; every marker, camera and click call below goes through
     * it, so initListener and doOperation need it to be set first.
     */
    private AMap aMap;
    /**
     * Non-null once a location has been started. The null checks use it to avoid starting a second
     * client and to skip the fallback load.
     */
    private AMapLocationClient mLocationClient;
    /** The user's position: the home tab's last known one until this screen's own fix arrives. */
    private double latitude = HomeFragment.latitude;
    private double longitude = HomeFragment.longitude;
    /**
     * Set only by a fix with error code 0; only then is the user's own marker drawn.
     */
    private boolean located;
    /**
     * Replaced, not cleared, on each load. Because the map is cleared before redrawing, the marker
     * titles always index the current list.
     */
    private List<RentCar> rentCarList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has run inside super.onCreate, so the map view is there by now.
        atyMapCarView.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_map_car;
    }

    @Override
    public void initView(View mRootView) {
        atyMapCarView = (MapView) findViewById(R.id.aty_map_car_view);
        atyMapCarCount = (TextView) findViewById(R.id.aty_map_car_count);
        presenter = new HomePresenter(this);
        aMap = atyMapCarView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(true);
    }

    @Override
    public void initListener() {
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Car markers carry their index in rentCarList as the title; the user's own
                // marker has none.
                String title = marker.getOptions().getTitle();
                if (title == null) {
                    // Returning true marks the click as handled, so the map's default marker
                    // handling does not run for the user's own marker either.
                    return true;
                }
                // A marker titled "3" picks rentCarList.get(3).
                RentCar rentCar = rentCarList.get(Integer.parseInt(title));
                // Only an audit status of "1" counts as free to rent; any other value, null
                // included, is treated as rented.
                if ("1".equals(rentCar.getAuditStatus())) {
                    mIntent.setClass(MapCarActivity.this, RentCarDetailActivity.class);
                    mIntent.putExtra("rent_car_info", rentCar);
                    mIntent.putExtra("rent_term_info", new RentTerm());
                    startActivity(mIntent);
                } else {
                    toast("该车租赁中，请选择其他车辆");
                }
                return true;
            }
        });
    }

    @Override
    public void doOperation(Context mContext) {
        // Zoom 11 at the copied position shows the area before any fix or car list arrives.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 11));
        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }

    /** Without the location permission the cars around the last known position are shown. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When a location client is already running, this load is skipped because its fix will
        // load the cars itself.
        if (requestCode == REQUEST_LOCATION && mLocationClient == null) {
            // Page 1 with a page size of 20, the same request the location callback makes.
            presenter.getMapCarList(1, 20, latitude, longitude);
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // The null check keeps a repeated grant from starting a second location client.
        if (requestCode == REQUEST_LOCATION && mLocationClient == null) {
            mLocationClient = ToolUtils.startOnceLocation(getApplicationContext(), this);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null callback changes nothing and loads nothing.
        if (location == null) {
            return;
        }
        // Error code 0 is a good fix: the stored position is replaced and the camera animates
        // there over 1000 ms. Any other code keeps the previous position.
        if (location.getErrorCode() == 0) {
            located = true;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 11), 1000, null);
        }
        // A failed fix still loads the cars, around the last known position.
        presenter.getMapCarList(1, 20, latitude, longitude);
    }

    @Override
    public void getMapCarListSuccess(List<RentCar> list, String msg) {
        // A null list is treated as no cars, so the count reads 0 and only the user's marker, if
        // any, is drawn.
        rentCarList = list == null ? new ArrayList<RentCar>() : list;
        // Clearing removes every old marker, including the user's, which is why that marker is
        // added again below.
        aMap.clear();
        if (located) {
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.gx_dizhi_icon)));
        }
        // Each car's title is its index as a string, e.g. the third car gets "2"; the click
        // listener parses it back. Free cars and rented cars get different icons by the same audit
        // status test.
        for (int i = 0; i < rentCarList.size(); i++) {
            RentCar rentCar = rentCarList.get(i);
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(rentCar.getLatitude(), rentCar.getLongitude()))
                    .draggable(false)
                    .title(String.valueOf(i))
                    .icon("1".equals(rentCar.getAuditStatus())
                            ? BitmapDescriptorFactory.fromResource(R.drawable.home_car_icon)
                            : BitmapDescriptorFactory.fromResource(R.mipmap.home_nocar_icon)));
        }
        // The count is the number of cars returned, at most the 20 asked for.
        atyMapCarCount.setText("附近共有" + rentCarList.size() + "辆车");
    }

    @Override
    public void getMapCarListFailure(String msg) {
        // A failed load keeps the markers from the previous load on the map.
        toast(msg);
    }

    @Override
    public void getHomeBannerSuccess(List<BannerBean> bannarList, String msg) {
    }

    @Override
    public void getHomeBannerFailure(String msg) {
    }

    @Override
    public void getServiceListSuccess(List<Network> networkList, String msg) {
    }

    @Override
    public void getServiceListFailure(String msg) {
    }

    @Override
    public void getLibaoSuccess(Libaolist libaolist, String msg) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView needs the activity's resume and pause forwarded to start and stop its
        // rendering.
        atyMapCarView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        atyMapCarView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same bundle, which onCreate passes back to it.
        atyMapCarView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and released before the map view, so no fix arrives after
        // the map is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        atyMapCarView.onDestroy();
        super.onDestroy();
    }
}
