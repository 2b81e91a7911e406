/*
 * Runs the home screen: a top bar with the city and contact, message and red-packet entries, an
 * image banner, a two-tab grid for self-drive or carpool, and an AMap map that shows either
 * rentable cars or service outlets as markers. HomePresenter fetches the banner, car and outlet
 * lists and reports back through the HomeView callbacks, which refill adapters or redraw markers.
 * Granting location request 1001 leads through permissionSuccess to init and setUpMap, which start
 * a single high-accuracy fix. onLocationChanged then stores the position in static fields, centres
 * the map and asks for nearby cars. The field position records the chosen map tab, and both marker
 * taps and onResume reloads depend on it.
 */
package com.melbelia.veterantravel.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cc.shinichi.library.tool.utility.ui.ToastUtil;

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
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.MyApplication;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.bean.BannerBean;
import com.melbelia.veterantravel.bean.Function;
import com.melbelia.veterantravel.bean.Libaolist;
import com.melbelia.veterantravel.bean.MarkerPoint;
import com.melbelia.veterantravel.bean.Network;
import com.melbelia.veterantravel.bean.Phone;
import com.melbelia.veterantravel.bean.PoiLocation;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.bean.RentTerm;
import com.melbelia.veterantravel.bean.TitleBean;
import com.melbelia.veterantravel.mvp.presenter.HomePresenter;
import com.melbelia.veterantravel.mvp.view.HomeView;
import com.melbelia.veterantravel.ui.carpool.CarpoolActivity;
import com.melbelia.veterantravel.ui.login.LoginActivity;
import com.melbelia.veterantravel.ui.map.SelectPoiLocationActivity;
import com.melbelia.veterantravel.ui.more.MessageActivity;
import com.melbelia.veterantravel.ui.net.NetworkActivity;
import com.melbelia.veterantravel.ui.net.NetworkDetailActivity;
import com.melbelia.veterantravel.ui.rentcar.RentCarActivity;
import com.melbelia.veterantravel.ui.rentcar.RentCarDetailActivity;
import com.melbelia.veterantravel.ui.user.RedActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.ContactNumberDialog;
import com.melbelia.veterantravel.widget.CustomTopBar;
import com.melbelia.veterantravel.widget.banner.BannerAdapter;
import com.melbelia.veterantravel.widget.banner.BannerView;
import com.frame.android.widget.AlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements LocationSource so the map's location layer gets positions through activate and
 * deactivate, and AMapLocationListener so the location client can deliver fixes to
 * onLocationChanged.
 */
public class HomeFragment extends BaseFragment<HomePresenter, Object> implements HomeView<Object>, LocationSource, AMapLocationListener {
    @BindView(R.id.atyHomeCustomTopBar)
    CustomTopBar atyHomeCustomTopBar;
    @BindView(R.id.atyHomeBanner)
    BannerView atyHomeBanner;
    @BindView(R.id.atyHomeFunctionGrid)
    GridView atyHomeFunctionGrid;
    @BindView(R.id.llExpectLayout)
    RelativeLayout llExpectLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields must not be used.
     */
    Unbinder unbinder;

    /**
     * Renders gridList. The item whose checked flag is set is drawn in the accent colour, so both
     * flags must be flipped together on a tap.
     */
    private CommonAdapter gridAdapter;
    private List<TitleBean> gridList;
    /**
     * Holds the image value of each BannerBean, in response order. It is cleared and rebuilt on
     * every banner success.
     */
    private List<String> bannerList;
    private BannerAdapter bannerAdapter;
    private SpannableStringBuilder builder;


    @BindView(R.id.aty_map_view)
    MapView atyMapView;
    @BindView(R.id.aty_map_function_grid)
    GridView atyMapFunctionGrid;
    @BindView(R.id.aty_select_network_center)
    TextView atySelectNetworkCenter;
    @BindView(R.id.aty_network_list)
    TextView atyNetworkList;

    private CommonAdapter mapNameAdapter;
    /**
     * The two map tabs. After a tap, exactly the tapped index has select set to true.
     */
    private List<Function> mapNameList;
    private List<Marker> markers = new ArrayList<>();
    /**
     * Holds the marker added last by addMarker or addMarkercar. Each point in a loop overwrites
     * it.
     */
    private Marker marker;

    private AMap aMap;
    /**
     * Given by the map in activate and cleared in deactivate. Each successful fix is forwarded to
     * it so the map's location dot moves.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    /**
     * Set only in onLocationChanged. addMarker and addMarkercar place the own-position marker
     * here; addMarker needs at least one successful fix first, addMarkercar skips it until then.
     */
    private LatLng latlng;
    /**
     * Index of the selected map tab: 0 for cars, 1 for service outlets. It picks which list a
     * tapped marker is matched against and what onResume reloads.
     */
    private int position = 0;
    /**
     * Public static location fields, overwritten on each successful fix. Until the first fix, the
     * default latitude and longitude below serve as the query point for car lists.
     */
    public static String province = "";
    public static String city = "";
    public static String address = "";
    public static double latitude = 25.071696;
    public static double longitude = 102.729560;
    public static String adCode = "";

    /**
     * Both lists are replaced whole by the presenter success callbacks. The marker click listener
     * searches whichever one matches the current tab.
     */
    private List<RentCar> rentCarList;
    private List<Network> networkList;
    /**
     * Read from SharedPreferences each time the contact dialog opens. Permission codes 1003 and
     * 1004 are only requested from that dialog, so it is set before permissionSuccess reads it.
     */
    private Phone phone;


    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the layout the base class inflates. The map view then
        // gets its onCreate with the saved state, as its lifecycle requires.
        unbinder = ButterKnife.bind(this, view);
        atyMapView.onCreate(savedInstanceState);// 此方法必须重写
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // 此方法必须重写
        atyMapView.onCreate(savedInstanceState);
        presenter = new HomePresenter(this);
        // Shows the city stored in SharedPreferences until a location fix replaces it in
        // onLocationChanged.
        city = SharedPreferencesUtils.getInstance(getActivity()).getCity();
        atyHomeCustomTopBar.setLeftText(city);
        rentCarList = new ArrayList<>();
        networkList = new ArrayList<>();
        // Index 0 is the rental page and index 1 the carpool page. The self-driving button, the
        // carpool panel and map tab index 2 all look up their target here.
        mClasses = new Class[]{RentCarActivity.class, CarpoolActivity.class};

        // Self-drive starts checked at index 0 and carpool sits unchecked at index 1. The tab
        // click listener relies on these two positions.
        gridList = new ArrayList<>();
        TitleBean titleBean = new TitleBean();
        titleBean.setTitle("自驾");
        titleBean.setChecked(true);
        gridList.add(titleBean);

        TitleBean titleBean2 = new TitleBean();
        titleBean2.setTitle("拼车");
        titleBean2.setChecked(false);
        gridList.add(titleBean2);

        gridAdapter = new CommonAdapter<TitleBean>(getActivity(), R.layout.item_function_text, gridList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, TitleBean item, int position) {
                helper.setText(R.id.item_function_text, item.getTitle());
                if (item.isChecked()) {
                    helper.setTextColor(R.id.item_function_text, ContextCompat.getColor(getActivity(), R.color.cF7734C));
                } else {
                    helper.setTextColor(R.id.item_function_text, ContextCompat.getColor(getActivity(), R.color.c333333));
                }
            }
        };
        atyHomeFunctionGrid.setAdapter(gridAdapter);

        bannerList = new ArrayList<>();
        bannerAdapter = new BannerAdapter(getActivity());
        bannerAdapter.setData(bannerList);
        atyHomeBanner.setAdapter(bannerAdapter);

        mapNameList = new ArrayList<>();
        mapNameList.add(new Function("地图选车", true));
        mapNameList.add(new Function("服务网点", false));
        // A selected tab gets white text on the filled orange-shaped background. An unselected one
        // gets accent-coloured text on a transparent background.
        mapNameAdapter = new CommonAdapter<Function>(getActivity(), R.layout.item_function_text2, mapNameList) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, Function item, int position) {
                if (item.isSelect()) {
                    helper.setText(R.id.item_function_text, item.getFunctionName());
                    helper.setTextColor(R.id.item_function_text, ContextCompat.getColor(getActivity(), R.color.white));
                    helper.setBackground(R.id.item_function_text, ContextCompat.getDrawable(getActivity(), R.drawable.shape_f7734c_soid_10));
                } else {
                    helper.setText(R.id.item_function_text, item.getFunctionName());
                    helper.setTextColor(R.id.item_function_text, ContextCompat.getColor(getActivity(), R.color.cF7734C));
                    helper.setBackgroundColor(R.id.item_function_text, ContextCompat.getColor(getActivity(), R.color.transparent));
                }
            }
        };
        atyMapFunctionGrid.setAdapter(mapNameAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for coarse location with code 1001, and a grant runs init. onResume asks again, so
        // init can run more than once; its second branch handles an existing map.
        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
    }

    @Override
    public void initListener() {
        super.initListener();


        // The contact dialog cannot be cancelled by touching outside. Each number button requests
        // CALL_PHONE with its own code, so permissionSuccess knows which number to dial.
        atyHomeCustomTopBar.setRightClick1(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = SharedPreferencesUtils.getInstance(getActivity()).getPhone();
                new ContactNumberDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setServiceButton("客服电话：" + phone.getPhone(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1003);
                            }
                        })
                        .setContactButton("紧急联系电话：" + phone.getEmergencyTel(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1004);
                            }
                        })
                        .setCancelButton("取消", null)
                        .show();
            }
        });

        // The message page and the red-packet page both need a login. Without one, toLogin offers
        // a dialog instead.
        atyHomeCustomTopBar.setRightClick2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtils.getInstance(getActivity()).isLogin()) {
                    mIntent.setClass(getActivity(), MessageActivity.class);
                    startActivity(mIntent);
                } else {
                    toLogin();
                }
            }
        });
        atyHomeCustomTopBar.setRightClick3(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtils.getInstance(getActivity()).isLogin()) {
                    mIntent.setClass(getActivity(), RedActivity.class);
                    startActivity(mIntent);
                } else {
                    toLogin();
                }
            }
        });


        // Index 1 checks carpool and shows the carpool panel. Any other index checks self-drive
        // and hides the panel. notifyDataSetChanged then recolours both items.
        atyHomeFunctionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (i == 1) {
                    gridList.get(1).setChecked(true);
                    gridList.get(0).setChecked(false);
                    llExpectLayout.setVisibility(View.VISIBLE);
                } else {
                    Log.e("luow", " mClasses[i]=" + mClasses[i]);
                    gridList.get(0).setChecked(true);
                    gridList.get(1).setChecked(false);
                    llExpectLayout.setVisibility(View.GONE);
                }
                gridAdapter.notifyDataSetChanged();
            }
        });

        // The carpool panel opens the carpool page, the class kept for it in mClasses.
        llExpectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.setClass(getActivity(), mClasses[1]);
                startActivity(mIntent);
            }
        });

        // Stores the tapped index in position and marks only that tab selected. Index 0 requests
        // the first page of 20 cars around the current latitude and longitude. Index 1 shows the
        // outlet buttons and fetches outlets. Other indices hide those buttons.
        atyMapFunctionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                position = i;
                for (int j = 0; j < mapNameList.size(); j++) {
                    if (i == j) {
                        mapNameList.get(j).setSelect(true);
                    } else {
                        mapNameList.get(j).setSelect(false);
                    }
                }
                mapNameAdapter.notifyDataSetChanged();
                if (i == 2) {
                    Log.e("luow", " mClasses[0]=" + mClasses[0]);
                    mIntent.setClass(getActivity(), mClasses[0]);
                    startActivity(mIntent);
                } else {
                    if (i == 0) {
                        presenter.getMapCarList(1, 20, latitude, longitude);
                    }
                    if (i == 1) {
                        atyNetworkList.setVisibility(View.VISIBLE);
                        atySelectNetworkCenter.setVisibility(View.VISIBLE);
                        presenter.getServiceList();
                    } else {
                        atyNetworkList.setVisibility(View.GONE);
                        atySelectNetworkCenter.setVisibility(View.GONE);
                    }
                }

            }
        });

        // Matches a tapped marker to a list entry by latitude alone; longitude is not compared.
        // The own-position marker can match nothing, so tapping it does nothing.
        atyMapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Double markerLatitude = marker.getOptions().getPosition().latitude;
                if (position == 0) {
                    for (int i = 0; i < rentCarList.size(); i++) {
                        if (markerLatitude == rentCarList.get(i).getLatitude()) {
                            // An audit status of "1" means the car can be rented, shown with the
                            // car icon in addMarkercar. The car opens in the detail page with a
                            // fresh RentTerm; otherwise a toast says the car is out on rental.
                            if (rentCarList.get(i).getAuditStatus().equals("1")) {
                                RentTerm rentTerm = new RentTerm();
                                mIntent.setClass(getActivity(), RentCarDetailActivity.class);
                                mIntent.putExtra("rent_car_info", (Serializable) rentCarList.get(i));
                                mIntent.putExtra("rent_term_info", rentTerm);
                                startActivity(mIntent);

                            } else {
                                ToastUtil.getInstance()._short(getContext(), "该车租赁中，请选择其他车辆");
                            }
                            // The car loop stops at the first matching car. The outlet loop below
                            // keeps going after a match.
                            break;
                        }
                    }
                } else if (HomeFragment.this.position == 1) {
                    for (int i = 0; i < networkList.size(); i++) {
                        if (markerLatitude == networkList.get(i).getLatitude()) {
                            mIntent.setClass(getActivity(), NetworkDetailActivity.class);
                            mIntent.putExtra("network_id", networkList.get(i).getId());
                            startActivity(mIntent);
                        }
                    }
                }
                // Marks the click as handled, so the map does not also apply its default marker
                // behaviour.
                return true;

            }

        });

    }

    /**
     * A non-cancelable prompt. Choosing to log in starts LoginActivity and then calls
     * MyApplication.removeAll.
     */
    private void toLogin() {
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle("温馨提示")
                .setMsg("为了您更好的使用，请先登录！")
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent.setClass(getActivity(), LoginActivity.class);
                        startActivity(mIntent);
                        MyApplication.removeAll();
                    }
                }).show();
    }

    @Override
    public void doOperation(Context context) {
        // Requests the banner here. onResume also requests it, so the banner can load twice when
        // the screen first appears.
        presenter.homeBanner();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_home;
    }


    @Override
    public void getHomeBannerSuccess(List<BannerBean> list, String message) {
        // Rebuilds the image list in the order the beans arrive; an empty response leaves the
        // banner with no images. Setting the adapter again makes the banner view take the new
        // data.
        bannerList.clear();
        for (int i = 0; i < list.size(); i++) {
            bannerList.add(list.get(i).getImage());
        }
        bannerAdapter.setData(bannerList);
        atyHomeBanner.setAdapter(bannerAdapter);
    }

    @Override
    public void getHomeBannerFailure(String message) {

    }

    @Override
    public void getMapCarListSuccess(List<RentCar> list, String message) {
        // Keeps the new list so marker taps match the cars now drawn. Each car becomes a
        // MarkerPoint that carries its audit status, which addMarkercar uses to pick the icon.
        rentCarList = list;
        List<MarkerPoint> points = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            points.add(new MarkerPoint(list.get(i).getLatitude(), list.get(i).getLongitude(), list.get(i).getId(), list.get(i).getAuditStatus()));
        }
        addMarkercar(points, 1);
    }

    @Override
    public void getMapCarListFailure(String message) {
        toast(message);
    }

    @Override
    public void getServiceListSuccess(List<Network> list, String message) {
        // Outlets carry an empty status. addMarker with type 2 gives every outlet the service
        // icon.
        networkList = list;
        List<MarkerPoint> points = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            points.add(new MarkerPoint(list.get(i).getLatitude(), list.get(i).getLongitude(), list.get(i).getId(), ""));
        }
        addMarker(points, 2);

    }

    @Override
    public void getServiceListFailure(String message) {

    }

    @Override
    public void getLibaoSuccess(Libaolist libaolist, String message) {

    }


    /**
     * Clears every overlay, then redraws the own-position marker and one marker per point, titled
     * with its index. Type 1 uses the car icon and any other type the service icon. aMap is not
     * checked for null, so the map must already be set up by init.
     */
    private void addMarker(List<MarkerPoint> points, int type) {
        aMap.clear();
        atyMapView.invalidate();
        aMap.addMarker(new MarkerOptions()
                .position(latlng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.gx_dizhi_icon)));
        for (int i = 0; i < points.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(points.get(i).getLatitude(), points.get(i).getLongitude()));
            markerOption.draggable(false);
            markerOption.title(String.valueOf(i));
            if (type == 1) {
                markerOption.icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.home_car_icon));
            } else {
                markerOption.icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.home_fuwu_icon));
            }
            marker = aMap.addMarker(markerOption);
        }
    }

    /**
     * Returns early while the map is not set up, for example when a car list requested by onResume
     * arrives before location permission is granted.
     */
    private void addMarkercar(List<MarkerPoint> points, int type) {
        if (aMap == null) {
            return;
        }
        aMap.clear();
        atyMapView.invalidate();
        // Before the first successful fix there is no own position, so only the car markers are
        // drawn.
        if (latlng != null) {
            aMap.addMarker(new MarkerOptions()
                    .position(latlng)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.gx_dizhi_icon)));
        }
        for (int i = 0; i < points.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(points.get(i).getLatitude(), points.get(i).getLongitude()));
            markerOption.draggable(false);
            markerOption.title(String.valueOf(i));
            // Example: points with statuses "1" and "0" get titles "0" and "1". The first gets the
            // car icon and the second the no-car icon.
            if (points.get(i).getAuditStatus().equals("1")) {
                markerOption.icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.home_car_icon));
            } else {
                markerOption.icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.home_nocar_icon));
            }
            marker = aMap.addMarker(markerOption);
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // Request codes: 1001 location starts the map and location setup, 1003 dials the service
        // number, and 1004 dials the emergency number. Any other code is ignored.
        switch (requestCode) {
            case 1001:
                init();
                break;
            case 1003:
                ToolUtils.dialPhoneNumber(getActivity(), phone.getPhone());
                break;
            case 1004:
                ToolUtils.dialPhoneNumber(getActivity(), phone.getEmergencyTel());
                break;
        }
    }

    /**
     * Filled in initView with two page classes. It must be set before any of the click handlers
     * that index it can run.
     */
    private Class<?>[] mClasses;

    @OnClick({R.id.aty_select_network_center, R.id.aty_network_list, R.id.iv_self_driving})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens POI selection tagged service_centre. The chosen place comes back through
            // onActivityResult with request 1005.
            case R.id.aty_select_network_center:
                mIntent.setClass(getActivity(), SelectPoiLocationActivity.class);
                mIntent.putExtra("intente_type", "service_centre");
                startActivityForResult(mIntent, 1005);
                break;
            // Opens the outlet list page tagged network_list, without waiting for a result.
            case R.id.aty_network_list:
                mIntent.setClass(getActivity(), NetworkActivity.class);
                mIntent.putExtra("intente_type", "network_list");
                startActivity(mIntent);
                break;
            case R.id.iv_self_driving:
                Log.e("luow", " mClasses[0]=" + mClasses[0]);
                mIntent.setClass(getActivity(), mClasses[0]);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful result for request 1005. It jumps the camera, without
        // animation, to the chosen POI at zoom 12; the outlet markers are not reloaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {
            PoiLocation poiLocation = (PoiLocation) data.getSerializableExtra("poi_location_info");
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiLocation.getLatitude(), poiLocation.getLongitude()), 12));
        }
    }

    //<editor-fold desc="地图相关">

    private void init() {
        // On the first call, takes the map from the view and sets it up. On later calls, clears
        // the overlays, re-enables the location source and layer, takes the map again and sets it
        // up again.
        if (aMap == null) {
            aMap = atyMapView.getMap();
            setUpMap();
        } else {
            aMap.clear();
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap = atyMapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {

        // The location client is built only while none exists. deactivate sets it to null, so a
        // later setUpMap builds a new one.
        if (mLocationClient == null) {
            // 初始化定位
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //地图设置定位监听
            mLocationClient.setLocationListener(this);
            //单次定位，高精度模式
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //地图设置定位参数
            mLocationClient.setLocationOption(locationOption);
            // 启动定位
            mLocationClient.startLocation();
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);//连续定位，定位蓝点依照设备方向旋转并跟随设备移动
        myLocationStyle.interval(2000);
        myLocationStyle.strokeWidth(0);//不显示精度圈边框
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // Registering this fragment makes the map call activate and deactivate. Enabling the
        // location layer just below is what triggers activate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 means the fix succeeded. Failures are only logged and change no
        // state.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                province = amapLocation.getProvince();
                city = amapLocation.getCity();
                atyHomeCustomTopBar.setLeftText(city);
                address = amapLocation.getAddress();
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                adCode = amapLocation.getAdCode();
                // Storing the fix here lets addMarker and addMarkercar redraw the own-position
                // marker after each clear.
                latlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                if (mListener != null) {
                    mListener.onLocationChanged(amapLocation);
                }
                // Animates to zoom 11 over 1000 ms with no completion callback.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 11), 1000, null);
                //添加标记
                aMap.addMarker(new MarkerOptions()
                        .position(latlng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.gx_dizhi_icon)));
                // Asks for cars around the new fix. The response clears the map and redraws the
                // own marker with the cars.
                presenter.getMapCarList(1, 20, latitude, longitude);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AMapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Keeps the map's listener for forwarding fixes. It also starts the client, which must
        // already exist from setUpMap.
        mListener = listener;
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client and drops both references. The next setUpMap then starts
        // from a fresh client.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the map view, then restarts any existing client to get a new fix.
        atyMapView.onResume();
        //开始激活定位
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
        // Asks for location again; a grant runs init again. It then reloads the banner and the
        // current tab's data. Tab 0 fetches cars at the last known or default coordinates. Tab 1
        // shows the outlet buttons and fetches outlets.
        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
        presenter.homeBanner();
        if (position == 0) {
            presenter.getMapCarList(1, 20, latitude, longitude);
        }
        if (position == 1) {
            atyNetworkList.setVisibility(View.VISIBLE);
            atySelectNetworkCenter.setVisibility(View.VISIBLE);
            presenter.getServiceList();
        } else {
            atyNetworkList.setVisibility(View.GONE);
            atySelectNetworkCenter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the map view and stops locating. The client is kept so onResume can restart it.
        atyMapView.onPause();
        //停止定位
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        //销毁定位服务
        if (null != mLocationClient) {
            // Destroys the location client before the base class runs its own teardown.
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the map view and then unbinds the views, after the base class has handled the
        // view teardown.
        atyMapView.onDestroy();
        unbinder.unbind();
    }
    //</editor-fold>
}
