/*
 * Shows one rental outlet, identified by the "network_id" intent extra, together with the cars it
 * offers. doOperation sends two presenter requests, one for the outlet's details and one for its
 * car list. Their replies come back through the NetworkDetailView callbacks, and each callback
 * fills its own part of the screen. The detail reply is kept in data and phone, which the image
 * viewer and the dial action read later, so neither has anything to show or dial until that reply
 * arrives. Distance is measured from the position HomeFragment holds when initView runs.
 */
package com.melbelia.veterantravel.ui.net;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.NetworkDetail;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.bean.RentTerm;
import com.melbelia.veterantravel.mvp.presenter.NetworkDetailPresenter;
import com.melbelia.veterantravel.mvp.view.NetworkDetailView;
import com.melbelia.veterantravel.ui.home.HomeFragment;
import com.melbelia.veterantravel.ui.rentcar.RentCarDetailActivity;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.widget.StatusLayout;
import com.hitomi.tilibrary.transfer.TransferConfig;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class NetworkDetailActivity extends BaseActivity<NetworkDetailPresenter, Object> implements NetworkDetailView<Object> {

    @BindView(R.id.aty_scroll_view)
    NestedScrollView atyScrollView;
    @BindView(R.id.aty_network_name)
    TextView atyNetworkName;
    @BindView(R.id.aty_network_open_time)
    TextView atyNetworkOpenTime;
    @BindView(R.id.aty_network_address)
    TextView atyNetworkAddress;
    @BindView(R.id.aty_network_distance)
    TextView atyNetworkDistance;
    @BindView(R.id.aty_network_phone)
    TextView atyNetworkPhone;
    @BindView(R.id.aty_network_image1)
    ImageView atyNetworkImage1;
    @BindView(R.id.aty_network_image2)
    ImageView atyNetworkImage2;
    @BindView(R.id.aty_network_car_recycler)
    RecyclerView atyNetworkCarRecycler;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;

    private BaseQuickAdapter adapter;
    private List<RentCar> list;
    /**
     * Outlet id read from the intent in initView and sent with both presenter requests.
     */
    private String networkId = "";
    /**
     * Filled from the detail reply and dialled once the call permission is granted.
     */
    private String phone = "";
    /**
     * Holds the straight-line distance in metres as text; sumDistance writes it and the detail
     * callback parses it back to a number for display.
     */
    private String distance = "";
    /**
     * Public and static, so shared across instances; these literal values are replaced by
     * HomeFragment's coordinates in initView.
     */
    public static double longitude = 102.72956;// 经度
    public static double latitude = 25.071696;// 纬度

    /**
     * One page of up to 100 cars is requested; a reply shorter than pageSize marks the list as
     * complete.
     */
    int pageNum = 1;
    int pageSize = 100;
    /**
     * With 0 each reply replaces the adapter's data; any other value appends to it.
     */
    private int loadMode = 0;
    NetworkDetail data = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_network_detail;
    }

    @Override
    public void initView(View view) {
        presenter = new NetworkDetailPresenter(this);
        addStatusLayout(R.id.status_layout);
        networkId = getIntent().getStringExtra("network_id");

        longitude = HomeFragment.longitude;
        latitude = HomeFragment.latitude;
        // Scrolls back to the top so the outlet header shows first, since the car list below sits
        // in the same scroll view.
        atyScrollView.smoothScrollTo(0, 0);
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<RentCar, BaseViewHolder>(R.layout.item_network_car, list) {
            @Override
            protected void convert(BaseViewHolder helper, RentCar item) {
                // Only the first photo is shown, and only when the photo list exists and is
                // non-empty.
                if (item.getCarPhoto() != null && item.getCarPhoto().size() != 0) {
                    Glide.with(NetworkDetailActivity.this).
                            load(item.getCarPhoto().get(0).getImage()).
                            into((ImageView) helper.getView(R.id.item_car_image));
                }
                helper.setText(R.id.item_car_name, item.getAttachedModel());
                helper.setText(R.id.item_car_info, item.getCarModel() + "\t/\t" + item.getGearType() + "\t/\t乘坐" + item.getSeating() + "人");
                // A price of exactly "0.00" hides that rent type's label; the comparison is on the
                // string, so "0" or "0.0" would still show it.
                if ("0.00".equals(item.getRentPrice())) {
                    helper.setVisible(R.id.item_car_hour_rent, false);
                } else {
                    helper.setText(R.id.item_car_hour_rent, "时租");
                }
                if ("0.00".equals(item.getDayPrice())) {
                    helper.setVisible(R.id.item_car_day_rent, false);
                } else {
                    helper.setText(R.id.item_car_day_rent, "日租");
                }
                if ("0.00".equals(item.getMonthPrice())) {
                    helper.setVisible(R.id.item_car_month_rent, false);
                } else {
                    helper.setText(R.id.item_car_month_rent, "月租");
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        atyNetworkCarRecycler.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list moves with the outer NestedScrollView rather than
        // scrolling on its own.
        atyNetworkCarRecycler.setNestedScrollingEnabled(false);
        atyNetworkCarRecycler.setAdapter(adapter);
        // mFooterView comes from the base class and shows whether more cars can be loaded.
        adapter.addFooterView(mFooterView);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyNetworkCarRecycler.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped car and an empty RentTerm are passed to RentCarDetailActivity,
                // reusing the base class's mIntent.
                RentCar bean = (RentCar) adapter.getItem(position);
                RentTerm bean1 = new RentTerm();
                mIntent.setClass(NetworkDetailActivity.this, RentCarDetailActivity.class);
                mIntent.putExtra("rent_car_info", bean);
                mIntent.putExtra("rent_term_info", bean1);
                startActivity(mIntent);

            }
        });

    }


    @Override
    public void doOperation(Context context) {
        // The two requests go out together, and their replies may arrive in either order.
        presenter.getNetworkDetail(networkId);
        presenter.getNetworkCarList(networkId, pageNum, pageSize);
    }


    @OnClick(R.id.aty_network_phone)
    public void onViewClicked() {
        // Request code 1002 is matched in permissionSuccess, which places the call.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1002);
    }

    @OnClick({R.id.aty_network_image1, R.id.aty_network_image2})
    public void onClick(View view) {
        // The image URLs come from the detail reply, so taps before it arrives are ignored.
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.aty_network_image1:
                // The same URL is given as both thumbnail and original to the full-screen viewer.
                transferee.apply(TransferConfig.build()
                        .bindImageView(atyNetworkImage1, data.getImage1(), data.getImage1())
                )
                        .show();
                break;
            case R.id.aty_network_image2:
                transferee.apply(TransferConfig.build()
                        .bindImageView(atyNetworkImage2, data.getImage2(), data.getImage2())
                )
                        .show();
                break;
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1002:
                ToolUtils.dialPhoneNumber(this, phone);
                break;
        }
    }

    @Override
    public void getNetworkDetailSuccess(NetworkDetail data, String message) {
        this.data = data;
        phone = data.getMobile();
        atyNetworkName.setText(data.getName());
        atyNetworkOpenTime.setText(data.getBusinessTime());
        atyNetworkAddress.setText(data.getAddress());
        // Example: if AMap reports 2345.6 metres, distance becomes "2345.6", and 2.3456 is passed
        // to formatDecimal before "km" is appended.
        sumDistance(new LatLng(latitude, longitude), new LatLng(data.getLatitude(), data.getLongitude()));
        atyNetworkDistance.setText(ToolUtils.formatDecimal(Double.parseDouble(distance) / 1000) + "km");
        atyNetworkPhone.setText(phone);
        Glide.with(this).load(data.getImage1()).into(atyNetworkImage1);
        Glide.with(this).load(data.getImage2()).into(atyNetworkImage2);
    }

    @Override
    public void getNetworkDetailFailure(String msg) {
        toast(msg);
        // Only a detail failure switches the page to the error state; a car list failure calls
        // isFinished instead.
        statusLayout.isError();
    }

    @Override
    public void getNetworkCarListSuccess(List<RentCar> list, String message) {
        // Example: a reply of 37 cars is fewer than 100, so the footer shows the list as finished;
        // a reply of exactly 100 would offer more.
        if (loadMode == 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (list.size() < pageSize) {
            mFooterView.isFinish();
        } else {
            mFooterView.isHasMore();
        }
    }

    @Override
    public void getNetworkCarListFailure(String msg) {
        toast(msg);
        statusLayout.isFinished();
    }

    // Straight-line distance in meters between the two points
    private void sumDistance(LatLng starPoi, LatLng endPoi) {
        // calculateLineDistance returns a float, which is turned into text by concatenating an
        // empty string.
        distance = AMapUtils.calculateLineDistance(starPoi, endPoi) + "";
    }

}
