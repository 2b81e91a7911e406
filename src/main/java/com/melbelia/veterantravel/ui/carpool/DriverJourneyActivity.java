/*
 * Shows a driver's journey from a serialized WaitReceiveOrder passed in the launching intent:
 * driver details and addresses in text views, start and end markers on a map, and a driving route
 * drawn once an asynchronous route search returns. initView stores the order in waitReceiveOrder,
 * and doOperation, the route callback and the phone-permission callback all read that field
 * afterwards, so initView must run first. The activity's own lifecycle callbacks forward to the
 * MapView. Tapping the phone button asks for call permission before dialing the driver.
 */
package com.melbelia.veterantravel.ui.carpool;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.WaitReceiveOrder;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class DriverJourneyActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.aty_map_view)
    MapView atyMapView;
    @BindView(R.id.aty_driver_image)
    CircleImageView atyDriverImage;
    @BindView(R.id.aty_driver_name)
    TextView atyDriverName;
    @BindView(R.id.aty_start_date)
    TextView atyStartDate;
    @BindView(R.id.aty_residue_seat)
    TextView atyResidueSeat;
    @BindView(R.id.aty_origin_location)
    TextView atyOriginLocation;
    @BindView(R.id.aty_destination_location)
    TextView atyDestinationLocation;

    /**
     * Set once in initView and null before that. Every later method dereferences it without a null
     * check.
     */
    private WaitReceiveOrder waitReceiveOrder;
    private RouteSearch.DriveRouteQuery query;
    private AMap aMap;
    /**
     * The last route line drawn, kept so that a new route result can remove it before adding
     * another.
     */
    private Polyline polyline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // atyMapView must already be bound when super.onCreate returns, or this throws a
        // NullPointerException. The saved state is passed on so the map can restore itself.
        atyMapView.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        atyMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause, and destroyed before the activity's
        // own destroy. This is the reverse of onResume, where super runs first.
        atyMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        atyMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        // If the intent lacks this extra, the cast yields null and the next statement throws.
        waitReceiveOrder = (WaitReceiveOrder) getIntent().getSerializableExtra("driver_journey_info");

        // Falls back to the default avatar drawable when the image fails to load.
        Glide.with(this)
                .load(waitReceiveOrder.getDriverUser().getAvatar())
                .error(R.drawable.sfclb_morentoux_icon)
                .into(atyDriverImage);
        atyDriverName.setText(waitReceiveOrder.getDriverUser().getName());
        atyStartDate.setText(waitReceiveOrder.getStartTime());
        // Appends a one-character unit suffix to the count; for example, getNum() of 3 is shown as
        // "3座".
        atyResidueSeat.setText(waitReceiveOrder.getNum() + "座");
        atyOriginLocation.setText(waitReceiveOrder.getStartAddress());
        atyDestinationLocation.setText(waitReceiveOrder.getEndAddress());

        aMap = atyMapView.getMap();
        //默认放大级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // Re-centers on the current location at zoom 12, replacing the zoom of 16 set just above.
        // The start marker therefore ends up in view.
        atyMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(waitReceiveOrder
                .getCurrentAddressLat(), waitReceiveOrder.getCurrentAddressLong()), 12f));

        //添加起始点覆盖物
        atyMapView.getMap().clear();
        // clear() above removes all existing overlays and would also erase a route line drawn
        // earlier. Because of that, the markers here must be placed before any route is added.
        atyMapView.getMap().addMarker(new MarkerOptions().position(new LatLng(waitReceiveOrder.getCurrentAddressLat(), waitReceiveOrder
                .getCurrentAddressLong())).icon(BitmapDescriptorFactory.fromResource(R.drawable.czym_start_box)));

        atyMapView.getMap().addMarker(new MarkerOptions().position(new LatLng(waitReceiveOrder.getDestinationLat(), waitReceiveOrder
                .getDestinationLong())).icon(BitmapDescriptorFactory.fromResource(R.drawable.czym_end_box)));

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_driver_journey;
    }

    @Override
    public void doOperation(Context context) {
        // The search is asynchronous, so its result comes back through onDriveRouteSearched on
        // this activity rather than as a return value.
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        // The route runs from the order's current location to its destination, the same two points
        // the markers use.
        LatLonPoint fromPoint = latLngToLatLonPoint(new LatLng(waitReceiveOrder.getCurrentAddressLat(), waitReceiveOrder
                .getCurrentAddressLong()));
        LatLonPoint endPoint = latLngToLatLonPoint(new LatLng(waitReceiveOrder.getDestinationLat(),
                waitReceiveOrder.getDestinationLong()));

        query = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(fromPoint, endPoint),
                2, null, null, "");//第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(query);//异步路径规划驾车模式查询
    }

    @OnClick({R.id.aty_driver_phone, R.id.aty_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aty_driver_phone:
                // Request code 1002 must match the case in permissionSuccess, which dials only
                // after CALL_PHONE is granted.
                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1002);
                break;
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode){
            case 1002:
               // Dials the driver's mobile number taken from the order.
               ToolUtils.dialPhoneNumber(this,waitReceiveOrder.getDriverUser().getMobile());
                break;

        }
    }

    /**
     * Converts the map library's LatLng into the search library's LatLonPoint, copying only
     * latitude and longitude.
     */
    private LatLonPoint latLngToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * The listener interface requires bus, ride and walk callbacks. Only drive searches are issued
     * here, so these stay empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int resultCode) {
        // Only result code 1000 with a path draws a route; anything else is only logged.
        if (resultCode == 1000 && !driveRouteResult.getPaths().isEmpty()) {
            // 创建规划路线覆盖物
            DrivePath path = driveRouteResult.getPaths().get(0);
            // Only the first path is drawn. Its points are the current location, then each step's
            // polyline points in order, then the destination. For example, two steps of 3 and 4
            // points give 1 + 3 + 4 + 1 = 9 points, so the line joins both markers.
            List<LatLng> mLatLngList = new ArrayList<>();
            // Removes the previous route so that repeated results replace the drawn line instead
            // of stacking on it.
            if (polyline != null) {
                polyline.remove();
            }
            mLatLngList.add(new LatLng(waitReceiveOrder.getCurrentAddressLat(), waitReceiveOrder.getCurrentAddressLong()));
            for (final DriveStep driveStep : path.getSteps()) {
                final ArrayList<LatLng> mList = convertArrList(driveStep.getPolyline());
                mLatLngList.addAll(mList);
            }
            mLatLngList.add(new LatLng(waitReceiveOrder.getDestinationLat(), waitReceiveOrder.getDestinationLong()));

            PolylineOptions options = new PolylineOptions()
                    .addAll(mLatLngList)
                    .width(10f)
                    .setDottedLine(false)
                    .color(ContextCompat.getColor(this, R.color.dark_blue));
            // Stored so that the next successful result can remove it.
            polyline = aMap.addPolyline(options);
        } else {
            // Failures are only logged, and the map keeps its markers and any earlier route.
            Log.e(TAG, "未知错误，请稍后重试");
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Keeps the point order. An empty list yields an empty list.
     */
    public ArrayList<LatLng> convertArrList(List<LatLonPoint> shapes) {
        ArrayList<LatLng> lineShapes = new ArrayList<LatLng>();
        for (LatLonPoint point : shapes) {
            LatLng latLngTemp = convertToLatLng(point);
            lineShapes.add(latLngTemp);
        }
        return lineShapes;
    }

    public LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
